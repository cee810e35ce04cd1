package chart.styles;

import ais.ThemeSet;

/**
 * Display category안티 알리아스 적용 여부 설정
 * */
final public class FillAntiAlias {

    /**
     * Sets the anti-alias flag of the fill stroke only.
     */
    public static void setAntiAlias(ThemeSet themeSet, boolean antiAlias) {
        themeSet.getStrokes().getDusk().setAntiAlias(antiAlias);
    }
}
