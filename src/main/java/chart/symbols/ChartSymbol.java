/*
 * Holds a symbol's name, icon bitmap and screen position, with setters that return the same object
 * for chaining; the icon size getters report 0 while no icon is set.
 */
package chart.symbols;

import android.graphics.Bitmap;
import android.graphics.PointF;

public class ChartSymbol {
    // 심볼이 표시될 화면상의 위치.
    public final PointF position = new PointF();
    public String name;
    // 심볼이미지
    public Bitmap icon;

    public ChartSymbol() {}

    public Bitmap getIcon() {
        return icon;
    }

    public int getIconHeight() {
        if (icon != null) {
            return icon.getHeight();
        } else {
            return 0;
        }
    }

    public String getName() {
        return name;
    }

    public PointF getPosition() {
        return position;
    }

    public int getIconWidth() {
        if (icon != null) {
            return icon.getWidth();
        } else {
            return 0;
        }
    }

    public ChartSymbol setIcon(Bitmap icon) {
        this.icon = icon;
        return this;
    }

    public ChartSymbol setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Writes into the existing final PointF instead of replacing it, so a PointF obtained earlier
     * from getPosition sees the new coordinates.
     */
    public ChartSymbol setPosition(float x, float y) {
        this.position.x = x;
        this.position.y = y;
        return this;
    }
}
