/*
 * Writes a stroke width into the dusk slot of a ThemeSet's strokes.
 */
package chart.styles;

import ais.ThemeSet;

/**
 * 도형 채움영역의 경계선 너비
 * */
final public class FillStrokeWidth {

    public static void setStrokeWidth(ThemeSet themeSet, float width) {
        themeSet.getStrokes().getDusk().setStrokeWidth(width);
    }
}
