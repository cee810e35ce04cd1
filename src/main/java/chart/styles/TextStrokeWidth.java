/*
 * Writes a stroke width into the night slot of a ThemeSet's strokes.
 */
package chart.styles;

import ais.ThemeSet;

/**
 * 글자의 굵기 설정
 * */
final public class TextStrokeWidth {

    public static void setStrokeWidth(ThemeSet themeSet, float strokeWidth) {
        themeSet.getStrokes().getNight().setStrokeWidth(strokeWidth);
    }
}
