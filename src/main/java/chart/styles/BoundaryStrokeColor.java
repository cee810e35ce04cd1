/*
 * Writes a color into the day slot of a ThemeSet's strokes.
 */
package chart.styles;

import ais.ThemeSet;

/**
 * 도형의 경계선 색상 설정
 * */
final public class BoundaryStrokeColor {

    public static void setStrokeColor(ThemeSet themeSet, int color) {
        themeSet.getStrokes().getDay().setColor(color);
    }
}
