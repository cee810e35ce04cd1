/*
 * Four priority levels from None to High; all() lists them in order.
 */
package app.model;

public enum Priority {
    None,
    Low,
    Normal,
    High;

    public static Priority[] all() {
        return new Priority[]{None, Low, Normal, High};
    }
}
