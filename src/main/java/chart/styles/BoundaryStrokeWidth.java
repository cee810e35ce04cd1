/*
 * Writes a stroke width into the day slot of a ThemeSet's strokes.
 */
package chart.styles;

import ais.ThemeSet;

/**
 * 도형의 경계선 굵기 설정
 * */
final public class BoundaryStrokeWidth {

    public static void setStrokeWidth(ThemeSet themeSet, float strokeWidth) {
        themeSet.getStrokes().getDay().setStrokeWidth(strokeWidth);
    }
}
