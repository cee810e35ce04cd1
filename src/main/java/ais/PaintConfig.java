/*
 * Holds a color, a fill style and an anti-alias setting, and either pushes them onto an existing
 * Paint or builds a new one.
 */
package ais;

import android.graphics.Color;
import android.graphics.Paint;

public class PaintConfig {
    public int color = Color.RED;
    public Paint.Style style = Paint.Style.FILL;

    public PaintConfig applyTo(Paint paint) {
        if (paint != null) {
            // Reset runs first so that settings this class does not manage, such as stroke width,
            // go back to their defaults instead of carrying over from earlier use.
            paint.reset();
            paint.setColor(color);
            paint.setStyle(style);
            paint.setAntiAlias(antiAlias);
        }
        // Returns this so calls can be chained; a null paint is skipped without error.
        return this;
    }

    public PaintConfig copyFrom(PaintConfig paintConfig) {
        color = paintConfig.color;
        style = paintConfig.style;
        antiAlias = paintConfig.antiAlias;
        return this;
    }

    public boolean antiAlias = false;

    public int getColor() {
        return color;
    }

    public Paint.Style getStyle() {
        return style;
    }

    public boolean isAntiAlias() {
        return antiAlias;
    }

    public void setAntiAlias(boolean antiAlias) {
        this.antiAlias = antiAlias;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setColorHex(String colorString) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // leaves the color unchanged.
        this.color = Color.parseColor(colorString);
    }

    public void setStyle(Paint.Style style) {
        this.style = style;
    }

    public Paint createPaint() {
        Paint dPaint = new Paint();
        // Uses the configured style, as applyTo does.
        dPaint.setStyle(style);
        dPaint.setColor(color);
        dPaint.setAntiAlias(antiAlias);
        return dPaint;
    }
}
