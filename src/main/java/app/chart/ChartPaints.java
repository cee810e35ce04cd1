/*
 * Builds a shared set of android.graphics.Paint objects and DashPathEffect patterns for chart
 * drawing, and keeps all of them in static fields. The constructor runs the steps in a fixed
 * order. initDimensions first sets sizes through ByteUtil.toPx. initDashEffects then builds dash
 * patterns, some from those sizes. The paint initializers run last, and many of them read a size
 * or a dash, so each step depends on fields set by an earlier one. Some paint colors come from
 * Resources2 arrays at position colorIndex. getPaint maps integer keys to the current paints, and
 * getInstance and getDefaultInstance hand out one lazily created instance.
 */
package app.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import util.ByteUtil;

/**
 * All paint, dash and size fields are static. Every constructor run therefore reassigns them for
 * all callers, including code that reached them through an earlier instance.
 */
public class ChartPaints {

    /**
     * Keys accepted by getPaint. A key's name does not always match the paint it returns; for
     * example, PAINT_KEY_BAND yields tintPaint and PAINT_KEY_TICK yields bandPaint, so check the
     * switch before picking a key.
     */
    public static final int PAINT_KEY_CLEAR = 1000;
    public static final int PAINT_KEY_GRID = 1001;
    public static final int PAINT_KEY_AXIS = 1002;
    public static final int PAINT_KEY_RULE = 1003;
    public static final int PAINT_KEY_WIDE = 1004;
    public static final int PAINT_KEY_BORDER = 1005;
    public static final int PAINT_KEY_RULE_ALT = 1006;
    public static final int PAINT_KEY_BORDER_ALT = 1007;
    public static final int PAINT_KEY_SHADE = 1008;
    public static final int PAINT_KEY_LINE = 1009;

    public static final int PAINT_KEY_OVERLAY = 1010;
    public static final int PAINT_KEY_STROKE = 1011;
    public static final int PAINT_KEY_TINT = 1012;
    public static final int PAINT_KEY_BAND = 1013;
    public static final int PAINT_KEY_DOTTED = 1014;
    public static final int PAINT_KEY_TICK = 1015;
    public static final int PAINT_KEY_TEXT_OUTLINE = 1016;

    /**
     * A second block of keys, also resolved by getPaint, that lie outside the 1000–1016 range.
     */
    public static final int PAINT_KEY_RED = 3001;
    public static final int PAINT_KEY_ORANGE = 3002;
    public static final int PAINT_KEY_GREEN = 3003;
    public static final int PAINT_KEY_SHADOW = 3004;
    public static final int PAINT_KEY_THIN = 3005;

    public static final int COLOR_SCHEME_THIRD = 3;
    public static final int COLOR_SCHEME_SECOND = 2;
    public static final int COLOR_SCHEME_FIRST = 1;

    /**
     * Index into the Resources2 color arrays. It is read only while the paints are built, so
     * changing it afterwards leaves existing paint colors as they are until the matching init
     * method runs again.
     */
    public static int colorIndex = 1;
    /**
     * Sizes filled by initDimensions and read later by initDashEffects and the paint initializers.
     * Until initDimensions runs they hold the float default 0.
     */
    public static float baseSize;
    public static float gapSize;
    public static float thinStroke;
    public static float dashUnitY;
    public static float dashUnitX;
    public static float textSize;
    public static float strokeDotted;
    public static float lineWidthSmall;
    public static float strokeNormal;
    public static float mediumStroke;
    public static float strokeMedium;
    public static float strokeWide;

    public static final float SCALE_FACTOR = 2.0f;

    /**
     * Dash patterns built in initDashEffects. Each array alternates on and off lengths. Paints
     * that take one hold a reference to the same object, so replacing a field here does not change
     * paints that were already built.
     */
    public static DashPathEffect dashLong;
    public static DashPathEffect dashMedium;
    public static DashPathEffect dashDot;
    public static DashPathEffect dashMediumAlt;
    public static DashPathEffect dashWideGap;
    public static DashPathEffect dashFine;
    public static DashPathEffect dashGap;
    public static DashPathEffect dashSpaced;
    public static DashPathEffect dashSpacedAlt;
    public static DashPathEffect dashStroke;
    public static DashPathEffect dashComplex;

    public static Paint clearFillPaint;
    public static Paint gridPaint;
    public static Paint wideLinePaint;
    public static Paint axisPaint;
    public static Paint ruleLinePaint;
    public static Paint borderPaint;
    public static Paint dashedPaintAlt;
    public static Paint gridAccentPaint;
    public static Paint gridAccentPaintAlt;
    public static Paint ruleLinePaintAlt;
    public static Paint thinPaint;
    public static Paint textPaint;

    public static Paint overlayPaint;
    public static Paint overlayStrokePaint;
    public static Paint overlayOutlinePaint;
    public static Paint tintPaint;
    public static Paint bandPaint;
    public static Paint dottedPaint;
    public static Paint textOutlinePaint;

    public static Paint tickPaint;
    public static Paint minorTickPaint;


    public static Paint dashedPaint;
    public static Paint highlightPaint;
    public static Paint highlightDashPaint;
    public static Paint labelBoldPaint;
    public static Paint markerPaint;

    public static Paint shadePaint;
    public static Paint outlinePaint;

    public static Paint redPaint;
    public static Paint orangePaint;
    public static Paint greenPaint;
    public static Paint shadowPaint;
        public Context context;

        /**
         * Lazily created shared instance, set by whichever of the two accessors is called first.
         */
        public static ChartPaints instance;

    /**
     * Creates the shared instance with a null context if none exists yet. If getInstance ran
     * first, its instance is returned and no new one is made.
     */
    public static ChartPaints getDefaultInstance() {
        if (instance == null) {
            instance = new ChartPaints(null);
        }
        return instance;
    }

    /**
     * The context only matters on the first call. Once instance is set, the argument is ignored
     * and the existing object is returned.
     */
    public static ChartPaints getInstance(Context context) {
            if (instance == null) {
                instance = new ChartPaints(context);
            }
            return instance;
        }

    /**
     * The context is stored but not read by any of the steps that follow.
     */
    public ChartPaints(Context context) {
        this.context = context;
        // Must stay first, because the dash effects and many stroke widths below read these sizes.
        initDimensions();
        // Must run before the paint initializers that call setPathEffect. Otherwise those paints
        // would receive whatever the dash fields held, which is null on the first construction.
        initDashEffects();
        initFillPaint();
        initGridPaint();
        initAxisPaint();
        initTickPaint();
        initMinorTickPaint();
        initDashedPaints();
        initDashedPaintAlt();
        initGridAccentPaintAlt();
        initGridAccentPaint();
        initMarkerPaint();
        initHighlightPaints();
        initRuleWidePaint();
        initRuleThinPaint();
        initRuleMidPaint();
        initStrokePaint();
        initRulePaint();
        initOrangePaint();
        initGreenPaint();
        initShadowPaint();
        initDividerPaint();
        initBorderPaint();
        initShadePaintAlt();
        initLabelPaint();
        initTextPaints();
        initOverlayPaint();
        initOverlayOutlinePaint();
        initTintPaint();
        initShadePaint();
        initBandPaint();
        initDottedPaint();
    }

    /**
     * Stroke paint whose color is taken from Resources2.accentColors at colorIndex, with a fixed
     * width of 3 that is not scaled through ByteUtil.toPx.
     */
    public final void initGridPaint() {
        gridPaint = new Paint();
        gridPaint.setColor(Resources2.accentColors[colorIndex]);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(3);
        gridPaint.setAntiAlias(true);
    }

    public final void initBorderPaint() {
        borderPaint = new Paint();
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeNormal);
        borderPaint.setAntiAlias(true);
    }

    public final void initAxisPaint() {
        axisPaint = new Paint();
        axisPaint.setColor(Color.BLACK);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(1);
        axisPaint.setAntiAlias(true);
    }

    /**
     * Translucent yellow fill with alpha 0x88, which is 136 of 255, so whatever is underneath
     * stays partly visible.
     */
    public final void initOverlayPaint() {
        overlayPaint = new Paint();
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setColor(0x88FFFF00);
    }

    /**
     * Assigns wideLinePaint, not a field named after this method. Its width comes from
     * mediumStroke and its dash pattern from dashFine, so both must already be set.
     */
    public final void initRuleThinPaint() {
        wideLinePaint = new Paint();
        wideLinePaint.setColor(Color.BLACK);
        wideLinePaint.setStyle(Paint.Style.STROKE);
        wideLinePaint.setStrokeWidth(mediumStroke);
        wideLinePaint.setPathEffect(dashFine);
        wideLinePaint.setAntiAlias(true);
    }

    public final void initLabelPaint() {
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Black text paint plus a white stroked copy of it. Both use textSize, so drawing the outline
     * and the fill at the same position makes the glyph shapes line up.
     */
    public final void initTextPaints() {
        // text paint
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);

        // text outline paint (for label halo or outline)
        textOutlinePaint = new Paint();
        textOutlinePaint.setTextSize(textSize);
        textOutlinePaint.setAntiAlias(true);
        textOutlinePaint.setColor(Color.WHITE);
        textOutlinePaint.setStyle(Paint.Style.STROKE);
        // The width uses ByteUtil.toPx like the other sizes, but it is computed here instead of in
        // initDimensions.
        textOutlinePaint.setStrokeWidth(ByteUtil.toPx(0.1f)); // stroke thickness for outline
    }

    public final void initDividerPaint() {
        thinPaint = new Paint();
        thinPaint.setColor(Color.BLACK);
        thinPaint.setStyle(Paint.Style.STROKE);
        thinPaint.setStrokeWidth(thinStroke);
        thinPaint.setAntiAlias(true);
    }

    public final void initGridAccentPaint() {
        gridAccentPaint = new Paint();
        gridAccentPaint.setColor(Resources2.accentColors[colorIndex]);
        gridAccentPaint.setStyle(Paint.Style.STROKE);
        gridAccentPaint.setStrokeWidth(3);
        gridAccentPaint.setAntiAlias(true);
    }

    public final void initGridAccentPaintAlt() {
        gridAccentPaintAlt = new Paint();
        gridAccentPaintAlt.setColor(Resources2.accentColors[colorIndex]);
        gridAccentPaintAlt.setStyle(Paint.Style.STROKE);
        gridAccentPaintAlt.setStrokeWidth(3);
        gridAccentPaintAlt.setAntiAlias(true);
    }

    /**
     * initDashedPaints and initDashedPaintAlt build two separate Paint objects with identical
     * settings: the Resources2.secondaryColors color, strokeNormal width and the dashStroke
     * pattern.
     */
    public final void initDashedPaints() {
        dashedPaint = new Paint();
        dashedPaint.setColor(Resources2.secondaryColors[colorIndex]);
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setStrokeWidth(strokeNormal);
        dashedPaint.setPathEffect(dashStroke);
        dashedPaint.setAntiAlias(true);
    }

    public final void initMinorTickPaint() {
        minorTickPaint = new Paint();
        minorTickPaint.setColor(Resources2.secondaryColors[colorIndex]);
        minorTickPaint.setStyle(Paint.Style.STROKE);
        minorTickPaint.setStrokeWidth(3);
        minorTickPaint.setAntiAlias(true);
    }

    public final void initDashedPaintAlt() {
        dashedPaintAlt = new Paint();
        dashedPaintAlt.setColor(Resources2.secondaryColors[colorIndex]);
        dashedPaintAlt.setStyle(Paint.Style.STROKE);
        dashedPaintAlt.setStrokeWidth(strokeNormal);
        dashedPaintAlt.setPathEffect(dashStroke);
        dashedPaintAlt.setAntiAlias(true);
    }

    /**
     * Builds three paints colored from Resources2.highlightColors at colorIndex: a solid stroke, a
     * dashed stroke and a bold text paint.
     */
    public final void initHighlightPaints() {
        highlightPaint = new Paint();
        highlightPaint.setStrokeWidth(2);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setColor(Resources2.highlightColors[colorIndex]);

        highlightDashPaint = new Paint();
        highlightDashPaint.setStrokeWidth(2);
        highlightDashPaint.setStyle(Paint.Style.STROKE);
        highlightDashPaint.setAntiAlias(true);
        highlightDashPaint.setColor(Resources2.highlightColors[colorIndex]);
        // The dash pattern is built here rather than taken from a shared field. It is toPx(1.5) on
        // and toPx(1.0) off, starting 1.0 into the pattern.
        highlightDashPaint.setPathEffect(
                new DashPathEffect(new float[]{ByteUtil.toPx(1.5f), ByteUtil.toPx(1.0f)}, 1.0f));

        // The text size here is set on its own, separately from textSize.
        labelBoldPaint = new Paint();
        labelBoldPaint.setTextSize(ByteUtil.toPx(2.8f));
        labelBoldPaint.setAntiAlias(true);
        labelBoldPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelBoldPaint.setColor(Resources2.highlightColors[colorIndex]);
    }

    /**
     * Uses dashSpacedAlt, which has the same on and off lengths as dashSpaced but is a separate
     * object.
     */
    public final void initDottedPaint() {
        dottedPaint = new Paint();
        dottedPaint.setColor(Color.BLACK);
        dottedPaint.setStrokeWidth(strokeDotted);
        dottedPaint.setStyle(Paint.Style.STROKE);
        dottedPaint.setPathEffect(dashSpacedAlt);
    }

    public final void initShadowPaint() {
        shadowPaint = new Paint();
        // Alpha 0x20, which is 32 of 255, gives a faint dark fill.
        shadowPaint.setColor(0x2000_0000); // translucent black
        shadowPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Despite the name, the paint is black. It uses lineWidthSmall for width and dashWideGap for
     * its pattern.
     */
    public final void initRulePaint() {
        redPaint = new Paint();
        redPaint.setColor(Color.BLACK);
        redPaint.setStyle(Paint.Style.STROKE);
        redPaint.setStrokeWidth(lineWidthSmall);
        redPaint.setPathEffect(dashWideGap);
        redPaint.setAntiAlias(true);
    }

    public final void initOrangePaint() {
        orangePaint = new Paint();
        orangePaint.setColor(0xFFEE3322); // Orange-Red
        orangePaint.setStyle(Paint.Style.STROKE);
        orangePaint.setStrokeWidth(2.0f);
        orangePaint.setAntiAlias(true);
    }

    public final void initGreenPaint() {
        greenPaint = new Paint();
        greenPaint.setColor(0xFF00DD00); // Green
        greenPaint.setStyle(Paint.Style.STROKE);
        greenPaint.setStrokeWidth(2.0f);
        greenPaint.setAntiAlias(true);
    }

    /**
     * Stores ruleLinePaint, which getPaint returns for PAINT_KEY_RULE. It shares the dashGap
     * pattern with ruleLinePaintAlt but uses a fixed width of 3 instead of strokeMedium.
     */
    public final void initRuleWidePaint() {
        ruleLinePaint = new Paint();
        ruleLinePaint.setColor(Color.BLACK);
        ruleLinePaint.setStyle(Paint.Style.STROKE);
        ruleLinePaint.setStrokeWidth(3);
        ruleLinePaint.setPathEffect(dashGap);
        ruleLinePaint.setAntiAlias(true);
    }

    public final void initRuleMidPaint() {
        ruleLinePaintAlt = new Paint();
        ruleLinePaintAlt.setColor(Color.BLACK);
        ruleLinePaintAlt.setStyle(Paint.Style.STROKE);
        ruleLinePaintAlt.setStrokeWidth(strokeMedium);
        ruleLinePaintAlt.setPathEffect(dashGap);
        ruleLinePaintAlt.setAntiAlias(true);
    }

    /**
     * Stores outlinePaint, which getPaint returns for PAINT_KEY_RULE_ALT. It uses strokeWide and
     * the dashSpaced pattern.
     */
    public final void initStrokePaint() {
        outlinePaint = new Paint();
        outlinePaint.setColor(Color.BLACK);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(strokeWide);
        outlinePaint.setPathEffect(dashSpaced);
        outlinePaint.setAntiAlias(true);
    }

    /**
     * Returns whatever the static field holds at call time, so a later constructor run changes
     * what the same key yields. The lock is on this instance, while the fields it reads are
     * static.
     */
    public synchronized Paint getPaint(int key) {
        switch (key) {
            case PAINT_KEY_GRID:
                return gridPaint;
            case PAINT_KEY_CLEAR:
                return clearFillPaint;
            case PAINT_KEY_RULE:
                return ruleLinePaint;
            case PAINT_KEY_RULE_ALT:
                return outlinePaint;
            case PAINT_KEY_AXIS:
                return axisPaint;
            case PAINT_KEY_WIDE:
                return wideLinePaint;
            case PAINT_KEY_BORDER:
                return ruleLinePaintAlt;
            case PAINT_KEY_LINE:
                return textPaint;
            case PAINT_KEY_STROKE:
                return overlayStrokePaint;
            case PAINT_KEY_BAND:
                return tintPaint;
            case PAINT_KEY_TICK:
                return bandPaint;
            case PAINT_KEY_BORDER_ALT:
                return borderPaint;
            case PAINT_KEY_DOTTED:
                return dottedPaint;
            case PAINT_KEY_TEXT_OUTLINE:
                return textOutlinePaint;
            case PAINT_KEY_SHADE:
                return shadePaint;

            case PAINT_KEY_TINT:
                return overlayOutlinePaint;
            case PAINT_KEY_OVERLAY:
                return overlayPaint;

            case ChartPaints.PAINT_KEY_RED:
                return redPaint;
            case ChartPaints.PAINT_KEY_ORANGE:
                return orangePaint;
            case ChartPaints.PAINT_KEY_GREEN:
                return greenPaint;
            case ChartPaints.PAINT_KEY_SHADOW:
                return shadowPaint;
            case ChartPaints.PAINT_KEY_THIN:
                return thinPaint;
            // Every key constant declared above has a case, so null comes back only for a number
            // that matches none of them.
            default:
                return null;
        }
    }

    /**
     * Stores shadePaint, which getPaint returns for PAINT_KEY_SHADE. It is a purple-toned fill
     * with alpha 0x88.
     */
    public final void initShadePaintAlt() {
        shadePaint = new Paint();
        shadePaint.setColor(0x88985797);
        shadePaint.setStyle(Paint.Style.FILL);
        shadePaint.setAntiAlias(true);
    }

    /**
     * Each pair is an on length then an off length, with a phase of 1.0 so the pattern starts
     * slightly into its first dash. dashComplex is the exception and starts at phase 0.
     */
    public final void initDashEffects() {
        float m25 = ByteUtil.toPx(5f), m15 = ByteUtil.toPx(3f);
        dashLong = new DashPathEffect(new float[]{m25, m15}, 1.0f);

        float m040 = ByteUtil.toPx(3.18f), m14 = ByteUtil.toPx(1.76f);
        dashMedium = new DashPathEffect(new float[]{m040, m14}, 1.0f);

        float m02 = ByteUtil.toPx(0.64f), m03 = ByteUtil.toPx(0.64f);
        dashDot = new DashPathEffect(new float[]{m02, m03}, 1.0f);

        float m041 = ByteUtil.toPx(3.18f), m115 = ByteUtil.toPx(1.76f);
        dashMediumAlt = new DashPathEffect(new float[]{m041, m115}, 1.0f);

        // This and dashGap depend on dashUnitX and dashUnitY, so they are only meaningful after
        // initDimensions. For example, dashWideGap is 4 × dashUnitX on and 2 × dashUnitY off.
        float m5 = dashUnitX * 4, m22 = dashUnitY * 2;
        dashWideGap = new DashPathEffect(new float[]{m5, m22}, 1.0f);

        float m31 = ByteUtil.toPx(0.38f), m32 = ByteUtil.toPx(0.42f);
        dashFine = new DashPathEffect(new float[]{m31, m32}, 1.0f);

        // Same off length as dashWideGap but half the on length (2 × dashUnitX), so the dashes are
        // shorter and the gaps stay the same.
        float m6 = dashUnitX * 2, m7 = dashUnitY * 2;
        dashGap = new DashPathEffect(new float[]{m6, m7}, 1.0f);

        float m114 = ByteUtil.toPx(1.76f), m71 = ByteUtil.toPx(0.55999994f);
        dashSpaced = new DashPathEffect(new float[]{m114, m71}, 1.0f);

        float m116 = ByteUtil.toPx(1.76f), m72 = ByteUtil.toPx(0.55999994f);
        dashSpacedAlt = new DashPathEffect(new float[]{m116, m72}, 1.0f);

        float m12 = ByteUtil.toPx(1.20f), m73 = ByteUtil.toPx(0.55999994f);
        dashStroke = new DashPathEffect(new float[]{m12, m73}, 1.0f);

        // Six intervals form three dash and gap pairs: 17 on, 2 off, 5.1 on, 3.1 off, 29.9 on, 2.9
        // off. Each is passed through toPx, and the phase is 0.
        dashComplex =
                new DashPathEffect(
                        new float[]{
                                ByteUtil.toPx(17f), ByteUtil.toPx(2f), ByteUtil.toPx(5.1f),
                                ByteUtil.toPx(3.1f), ByteUtil.toPx(29.9f), ByteUtil.toPx(2.9f)
                        },
                        0.0f);
    }

    /**
     * Every size is passed through the same ByteUtil.toPx call, so their ratios stay fixed. For
     * example, strokeWide (0.32) is always 1.6 times strokeNormal (0.20) before toPx is applied.
     */
    public final void initDimensions() {
        baseSize = ByteUtil.toPx(3.2f);
        gapSize = ByteUtil.toPx(1.5f);
        lineWidthSmall = ByteUtil.toPx(0.46f);
        dashUnitY = ByteUtil.toPx(0.88f);
        dashUnitX = ByteUtil.toPx(1.28f);
        thinStroke = ByteUtil.toPx(0.33f);
        mediumStroke = ByteUtil.toPx(0.16f);
        strokeMedium = ByteUtil.toPx(0.24f);
        strokeNormal = ByteUtil.toPx(0.20f);
        strokeWide = ByteUtil.toPx(0.32f);
        strokeDotted = ByteUtil.toPx(0.29f);
        textSize = ByteUtil.toPx(2.7f);
    }

    /**
     * Fill paint whose color comes from Palette.argb with all four arguments 0. getPaint returns
     * it for PAINT_KEY_CLEAR.
     */
    public final void initFillPaint() {
        clearFillPaint = new Paint();
        clearFillPaint.setColor(Palette.argb(0, 0, 0, 0));
        clearFillPaint.setStyle(Paint.Style.FILL);
        clearFillPaint.setStrokeWidth(0);
    }

    /**
     * A fixed stroke width of 1, colored from Resources2.tickColors at colorIndex.
     */
    public final void initTickPaint() {
        tickPaint = new Paint();
        tickPaint.setStrokeWidth(1);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(Resources2.tickColors[colorIndex]);
    }

    /**
     * Colored from Resources2.markerColors at colorIndex, with a fixed stroke width of 3.
     */
    public final void initMarkerPaint() {
        markerPaint = new Paint();
        markerPaint.setColor(Resources2.markerColors[colorIndex]);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3);
        markerPaint.setAntiAlias(true);
    }

    /**
     * Stores overlayStrokePaint, which getPaint returns for PAINT_KEY_STROKE. It fills and strokes
     * in a purple tone with alpha 0x33, which is 51 of 255.
     */
    public final void initOverlayOutlinePaint() {
        overlayStrokePaint = new Paint();
        overlayStrokePaint.setColor(0x33C045D1);
        overlayStrokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Stores overlayOutlinePaint, which getPaint returns for PAINT_KEY_TINT. It is a stroke-only
     * green with alpha 0xCC.
     */
    public final void initTintPaint() {
        overlayOutlinePaint = new Paint();
        overlayOutlinePaint.setColor(0xCC99FF33);
        overlayOutlinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Stores tintPaint, which getPaint returns for PAINT_KEY_BAND.
     */
    public final void initShadePaint() {
        tintPaint = new Paint();
        tintPaint.setColor(0x55FF0000); // Red with transparency
        tintPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Stores bandPaint, an opaque fill that getPaint returns for PAINT_KEY_TICK.
     */
    public final void initBandPaint() {
        bandPaint = new Paint();
        bandPaint.setColor(0xFFA0522D); // Sienna
        bandPaint.setStyle(Paint.Style.FILL);
    }
}
