/*
 * Builds the paint sets the chart overlay draws with. style() fills every brightness slot of a new
 * ThemeSet's stroke, fill, text and outline-text parts from one colour, stroke width and optional
 * dash, and dim() supplies the night colour. The three nested theme classes call style() in their
 * field initialisers, so each ChartConstants instance owns fresh ThemeSets, reached through its
 * fields or the same-named accessors. Static fields hold a shared text size and dash effects, and
 * dash() makes a new effect on each call.
 */
package theme;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;

import ais.PaintConfig;
import ais.PaintStyle;
import ais.TextStyle;
import ais.ThemeSet;
import app.util.DisplayUtils;

/**
 * The styles ShipOverlayRenderer draws vessels, own ship and aids to navigation with, one ThemeSet
 * per drawn part. Each ThemeSet holds the same colour for the day, dusk and night brightness; at
 * night the colours are dimmed to half.
 */
public class ChartConstants {

    /** Text size, line dash, text style and highlight dash of chart.styles' theme paints. */
    public static float textSize = DisplayUtils.mmToPixels(2.5f);
    /**
     * dash() returns a new object per call, so linePathEffect and HIGHLIGHT_PATH_EFFECT are
     * distinct effects with the same 10/6 pattern; linePathEffect is not final and can be
     * reassigned.
     */
    public static PathEffect linePathEffect = dash();
    public static final Paint.Style TEXT_STYLE = Paint.Style.FILL;
    public static final PathEffect HIGHLIGHT_PATH_EFFECT = dash();

    /**
     * Each theme object runs its style() calls when it is constructed, so creating a
     * ChartConstants builds every ThemeSet below anew, and two instances share no paints.
     */
    public final TargetTheme targetTheme = new TargetTheme();
    public final OwnShipTheme ownShipTheme = new OwnShipTheme();
    public final AtonTheme atonTheme = new AtonTheme();

    public TargetTheme targetTheme() {
        return targetTheme;
    }

    public OwnShipTheme ownShipTheme() {
        return ownShipTheme;
    }

    public AtonTheme atonTheme() {
        return atonTheme;
    }

    /**
     * A style with the given colour for strokes, fills and text, the stroke width in pixels and an
     * optional dash.
     */
    public static ThemeSet style(int color, float strokeWidth, PathEffect dash) {
        ThemeSet set = new ThemeSet();
        // Slot order is day, dusk, night, and the four arrays below use the same order, so index i
        // sets one brightness across all parts. Only night is dimmed: Color.rgb(255, 140, 0)
        // becomes rgb(127, 70, 0) there.
        int[] colors = {color, color, dim(color)};
        PaintStyle[] strokes = {set.strokes.day, set.strokes.dusk, set.strokes.night};
        PaintConfig[] fills = {set.colors.day, set.colors.dusk, set.colors.night};
        TextStyle[] texts = {set.text.day, set.text.dusk, set.text.night};
        TextStyle[] halos = {set.secondaryText.day, set.secondaryText.dusk, set.secondaryText.night};
        for (int i = 0; i < 3; i++) {
            strokes[i].setColor(colors[i]);
            strokes[i].setStrokeWidth(strokeWidth);
            // The same dash object, or null, goes to all three strokes, so they share one path
            // effect.
            strokes[i].setPathEffect(dash);
            strokes[i].setAntiAlias(true);
            fills[i].setColor(colors[i]);
            fills[i].setStyle(Paint.Style.FILL);
            fills[i].setAntiAlias(true);
            texts[i].setColor(colors[i]);
            // Text size is computed afresh from 2.5 mm here rather than read from the static
            // textSize, so reassigning textSize does not change these paints.
            texts[i].setTextSize(DisplayUtils.mmToPixels(2.5f));
            texts[i].setAntiAlias(true);
            // The secondary text is white, stroked 4 px wide at the same size, and it stays white
            // at night because it does not use colors[i].
            halos[i].setColor(Color.WHITE);
            halos[i].setTextSize(DisplayUtils.mmToPixels(2.5f));
            halos[i].setStyle(Paint.Style.STROKE);
            halos[i].setStrokeWidth(4f);
            halos[i].setAntiAlias(true);
        }
        return set;
    }

    public static int dim(int color) {
        // Halves each colour channel with integer division and keeps alpha, so channels fall into
        // 0–127: Color.argb(80, 255, 0, 0) becomes argb(80, 127, 0, 0).
        return Color.argb(Color.alpha(color), Color.red(color) / 2, Color.green(color) / 2, Color.blue(color) / 2);
    }

    public static PathEffect dash() {
        // Intervals alternate between on and off: 10 units drawn, 6 skipped, starting at phase 0.
        return new DashPathEffect(new float[]{10f, 6f}, 0f);
    }

    /**
     * Styles for other vessels. pulseOn and pulseOff share red and width and differ only in alpha,
     * 255 against 80. The danger, concern and caution labels and hulls reuse the same colours but
     * are separate ThemeSets.
     */
    public static class TargetTheme {
        public final ThemeSet pulseOn = style(Color.RED, 3f, null);
        public final ThemeSet pulseOff = style(Color.argb(80, 255, 0, 0), 3f, null);
        public final ThemeSet unknownStyle = style(Color.GRAY, 2f, null);
        public final ThemeSet knownStyle = style(Color.BLACK, 2f, null);
        /**
         * The only dashed style in TargetTheme; it gets its own dash() instance.
         */
        public final ThemeSet safeTheme = style(Color.rgb(0, 128, 0), 2f, dash());
        public final ThemeSet selectionTheme = style(Color.MAGENTA, 3f, null);
        public final ThemeSet dangerLabel = style(Color.RED, 2f, null);
        public final ThemeSet concernLabel = style(Color.rgb(255, 140, 0), 2f, null);
        public final ThemeSet cautionLabel = style(Color.rgb(230, 200, 0), 2f, null);
        public final ThemeSet bracketTheme = style(Color.MAGENTA, 2f, null);
        public final ThemeSet nameLabelTheme = style(Color.BLACK, 1f, null);
        public final ThemeSet speedLabelTheme = style(Color.BLUE, 1f, null);
        public final ThemeSet fishingHull = style(Color.rgb(0, 160, 255), 2f, null);
        public final ThemeSet leisureHull = style(Color.rgb(160, 0, 255), 2f, null);
        public final ThemeSet defaultHull = style(Color.rgb(0, 200, 0), 2f, null);
        public final ThemeSet dangerHull = style(Color.RED, 2f, null);
        public final ThemeSet concernHull = style(Color.rgb(255, 140, 0), 2f, null);
        public final ThemeSet cautionHull = style(Color.rgb(230, 200, 0), 2f, null);

        public ThemeSet pulseOn() { return pulseOn; }
        public ThemeSet pulseOff() { return pulseOff; }
        public ThemeSet unknownStyle() { return unknownStyle; }
        public ThemeSet knownStyle() { return knownStyle; }
        public ThemeSet safeTheme() { return safeTheme; }
        public ThemeSet selectionTheme() { return selectionTheme; }
        public ThemeSet dangerLabel() { return dangerLabel; }
        public ThemeSet concernLabel() { return concernLabel; }
        public ThemeSet cautionLabel() { return cautionLabel; }
        public ThemeSet bracketTheme() { return bracketTheme; }
        public ThemeSet nameLabelTheme() { return nameLabelTheme; }
        public ThemeSet speedLabelTheme() { return speedLabelTheme; }
        public ThemeSet fishingHull() { return fishingHull; }
        public ThemeSet leisureHull() { return leisureHull; }
        public ThemeSet defaultHull() { return defaultHull; }
        public ThemeSet dangerHull() { return dangerHull; }
        public ThemeSet concernHull() { return concernHull; }
        public ThemeSet cautionHull() { return cautionHull; }
    }

    /**
     * Own-ship styles. Body, leader line, arc and vector share rgb(255, 0, 128), and only
     * leaderLine and arcTheme are dashed. The three alert styles are 3 px wide, like the body.
     */
    public static class OwnShipTheme {
        public final ThemeSet ownShipBody = style(Color.rgb(255, 0, 128), 3f, null);
        public final ThemeSet leaderLine = style(Color.rgb(255, 0, 128), 2f, dash());
        public final ThemeSet centerDot = style(Color.BLACK, 2f, null);
        public final ThemeSet arcTheme = style(Color.rgb(255, 0, 128), 2f, dash());
        public final ThemeSet ownDanger = style(Color.RED, 3f, null);
        public final ThemeSet ownCaution = style(Color.rgb(230, 200, 0), 3f, null);
        public final ThemeSet ownConcern = style(Color.rgb(255, 140, 0), 3f, null);
        public final ThemeSet vectorTheme = style(Color.rgb(255, 0, 128), 2f, null);

        public ThemeSet ownShipBody() { return ownShipBody; }
        public ThemeSet leaderLine() { return leaderLine; }
        public ThemeSet centerDot() { return centerDot; }
        public ThemeSet arcTheme() { return arcTheme; }
        public ThemeSet ownDanger() { return ownDanger; }
        public ThemeSet ownCaution() { return ownCaution; }
        public ThemeSet ownConcern() { return ownConcern; }
        public ThemeSet vectorTheme() { return vectorTheme; }
    }

    /**
     * Aid-to-navigation styles: a green fill and a black outline, both 2 px wide.
     */
    public static class AtonTheme {
        public final ThemeSet atonFill = style(Color.rgb(0, 160, 0), 2f, null);
        public final ThemeSet atonStroke = style(Color.BLACK, 2f, null);

        public ThemeSet atonFill() { return atonFill; }
        public ThemeSet atonStroke() { return atonStroke; }
    }
}
