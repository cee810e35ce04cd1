/*
 * Keeps one PaintConfig for each map brightness mode and picks one from the DisplaySettings
 * singleton on every call, so a single theme follows brightness changes without being rebuilt.
 * applyPaint and getCurrent share that choice, and merge fills all three modes from another theme.
 */
package ais;

import android.graphics.Paint;

public class ColorTheme {

    public final PaintConfig day = new PaintConfig();
    public final PaintConfig night = new PaintConfig();
    public final PaintConfig dusk = new PaintConfig();

    public ColorTheme applyPaint(Paint paint) {
        PaintConfig config;
        switch (DisplaySettings.getInstance().mapBrightness) {
            case DAY:
                config = day;
                break;
            case NIGHT:
                config = night;
                break;
            case DUSK:
                config = dusk;
                break;
            // For any brightness other than the three modes, the paint is left as it was, and this
            // is still returned so calls can chain.
            default:
                return this;
        }

        config.applyTo(paint);

        return this;
    }

    public PaintConfig getCurrent() {

        switch (DisplaySettings.getInstance().mapBrightness) {
            case DAY:
                return day;

            case NIGHT:
                return night;

            case DUSK:
                return dusk;

            default:
                // Callers get null for any other brightness.
                return null;
        }
    }

    public ColorTheme merge(ColorTheme other) {

        day.copyFrom(other.getDay());
        night.copyFrom(other.getNight());
        dusk.copyFrom(other.getDusk());

        return this;
    }

    public PaintConfig getDay() {
        return day;
    }

    public PaintConfig getDusk() {
        return dusk;
    }

    public PaintConfig getNight() {
        return night;
    }
}
