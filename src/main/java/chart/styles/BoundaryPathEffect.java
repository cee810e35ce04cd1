/*
 * Writes a path effect into the day slot of a ThemeSet's strokes.
 */
package chart.styles;

import ais.ThemeSet;
import android.graphics.PathEffect;

/**
 * 도형의 경계선 페턴 설정
 * */
final public class BoundaryPathEffect {

    public static void setPathEffect(ThemeSet themeSet, PathEffect effect) {
        themeSet.getStrokes().getDay().setPathEffect(effect);
    }
}
