/*
 * Four outcomes of a load; all() lists them in declaration order.
 */
package app.model;

public enum LoadState {
    LOADING,
    FAIL,
    EMPTY,
    SUCCESS;

    public static LoadState[] all() {
        return new LoadState[]{LOADING, FAIL, EMPTY, SUCCESS};
    }
}
