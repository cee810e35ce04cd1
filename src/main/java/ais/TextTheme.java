/*
 * Holds a TextStyle for each of day, night and dusk, and works out which one is live from
 * DisplaySettings' current mapBrightness whenever applyPaint or getCurrent runs. merge copies all
 * three styles from another TextTheme.
 */
package ais;

import android.graphics.Paint;

public class TextTheme {

    public final TextStyle day = new TextStyle();
    public final TextStyle night = new TextStyle();
    public final TextStyle dusk = new TextStyle();


    public TextTheme applyPaint(Paint paint) {

        TextStyle style;
        switch (DisplaySettings.getInstance().mapBrightness) {
            case DAY:
                style = day;
                break;
            case NIGHT:
                style = night;
                break;
            case DUSK:
                style = dusk;
                break;
            // For a brightness outside the three cases, no style is applied.
            default:
                return this;
        }

        style.applyTo(paint);

        return this;
    }

    public TextStyle getCurrent() {

        switch (DisplaySettings.getInstance().mapBrightness) {
            case DAY:
                return day;

            case NIGHT:
                return night;

            case DUSK:
                return dusk;

            // This null reaches callers of ThemeSet's getCurrentText and getCurrentSecondaryText.
            default:
                return null;
        }
    }

    public TextTheme merge(TextTheme other) {

        // The final fields stay the same objects; each mode takes its values only from the
        // matching mode of other.
        day.copyFrom(other.getDay());
        night.copyFrom(other.getNight());
        dusk.copyFrom(other.getDusk());

        return this;
    }

    public TextStyle getDay() {
        return day;
    }

    public TextStyle getDusk() {
        return dusk;
    }

    public TextStyle getNight() {
        return night;
    }
}
