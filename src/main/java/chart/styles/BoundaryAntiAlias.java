package chart.styles;

import ais.ThemeSet;

/**
 * 디스플레이 항목 경계선의 안티 알리아스 설정
 * */
final public class BoundaryAntiAlias {

    /**
     * Touches only the boundary stroke's anti-alias flag, not the text or color flags.
     */
    public static void setAntiAlias(ThemeSet themeSet, boolean antiAlias) {
        themeSet.getStrokes().getDay().setAntiAlias(antiAlias);
    }
}
