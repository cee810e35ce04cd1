package app.country;

/**
 * Which action button of a swiped row is open in SwipeActionCallback.
 */
public enum SwipeState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
