package chart.styles;

import ais.ThemeSet;

/**
 * 글자의 안티 알리아스 적용 여부 설정
 * */
final public class TextAntiAlias {

    /**
     * Sets only the text stroke's anti-alias flag. Text paint anti-alias is set elsewhere.
     */
    public static void setAntiAlias(ThemeSet themeSet, boolean antiAlias) {
        themeSet.getStrokes().getNight().setAntiAlias(antiAlias);
    }
}
