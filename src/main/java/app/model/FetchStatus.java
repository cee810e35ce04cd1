/*
 * Two-state fetch progress flag; all() returns both in declaration order.
 */
package app.model;

public enum FetchStatus {
    Loading,
    Loaded;

    public static FetchStatus[] all() {
        return new FetchStatus[]{Loading, Loaded};
    }
}
