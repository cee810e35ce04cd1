package chart.styles;

import ais.ThemeSet;

/**
 * 도형 채움영역의 경계선 색상 설정
 * */
final public class FillStrokeColor {

    /**
     * Changes only the fill group's stroke color, an ARGB int such as Color.BLACK.
     */
    public static void setStrokeColor(ThemeSet themeSet, int color) {
        themeSet.getStrokes().getDusk().setColor(color);
    }
}
