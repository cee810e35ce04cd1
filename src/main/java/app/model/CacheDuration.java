/*
 * Lists preset cache lifetimes and maps each one to a whole number of hours.
 */
package app.model;

import kotlin.NoWhenBranchMatchedException;

public enum CacheDuration {
    OneHour,
    ThreeHour,
    SixHour,
    HalfDay,
    OneDay,
    Custom;

    public static CacheDuration[] all() {
        return new CacheDuration[]{OneHour, ThreeHour, SixHour, HalfDay, OneDay, Custom};
    }

    /**
     * Custom maps to 0 hours; the default branch cannot be reached with these six constants.
     */
    public final int hours() {
        switch (this) {
            case OneHour:
                return 1;
            case ThreeHour:
                return 3;
            case SixHour:
                return 6;
            case HalfDay:
                return 12;
            case OneDay:
                return 24;
            case Custom:
                return 0;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
