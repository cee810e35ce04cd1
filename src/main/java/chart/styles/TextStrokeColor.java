/*
 * Writes a color into the night slot of a ThemeSet's strokes.
 */
package chart.styles;

import ais.ThemeSet;

/**
 * 글자의 색상 설정
 * */
final public class TextStrokeColor {

    public static void setStrokeColor(ThemeSet themeSet, int color) {
        themeSet.getStrokes().getNight().setColor(color);
    }
}
