/*
 * Uses the same brightness switch as the colour theme, but for PaintStyle objects. The mode is
 * read from DisplaySettings on each call; applyPaint pushes the matching style onto a Paint,
 * getCurrent returns it, and merge copies each mode from another theme.
 */
package ais;

import android.graphics.Paint;

public class StrokeTheme {

    public final PaintStyle day = new PaintStyle();
    public final PaintStyle night = new PaintStyle();
    public final PaintStyle dusk = new PaintStyle();

    public StrokeTheme applyPaint(Paint paint) {

        PaintStyle style;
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
            // For brightness values outside the three cases, this returns early and applyTo is
            // never called.
            default:
                return this;
        }

        style.applyTo(paint);

        return this;
    }

    public PaintStyle getCurrent() {

        switch (DisplaySettings.getInstance().mapBrightness) {
            case DAY:
                return day;

            case NIGHT:
                return night;

            case DUSK:
                return dusk;

            // ThemeSet.getCurrentStroke passes this null straight through.
            default:
                return null;
        }
    }

    public StrokeTheme merge(StrokeTheme other) {

        // The style fields are final, so merging goes through copyFrom on the existing objects
        // rather than replacing them.
        day.copyFrom(other.getDay());
        night.copyFrom(other.getNight());
        dusk.copyFrom(other.getDusk());

        return this;
    }

    public PaintStyle getDay() {
        return day;
    }

    public PaintStyle getDusk() {
        return dusk;
    }

    public PaintStyle getNight() {
        return night;
    }
}
