package chart.styles;

import ais.ThemeSet;
import android.graphics.Color;
import chart.constants.ChartConstants;

/**
 * 배치한 심볼의 스타일
 * */
public class SymbolStyles {
    /**
     * Three independent ThemeSets. The constructor gives them the same colors and text settings,
     * and they differ only in stroke width and path effect.
     */
    public ThemeSet primaryStyle;
    public ThemeSet highlightStyle;
    public ThemeSet haloStyle;

    public SymbolStyles() {
        primaryStyle    = new ThemeSet();
        highlightStyle  = new ThemeSet();
        haloStyle       = new ThemeSet();

        // The three init methods write disjoint slots (boundary, text, fill), so the order of
        // these calls does not matter.
        initStrokePaints();
        initTextPaints();
        initFillPaints();
    }

    public ThemeSet getPrimary() {
        return primaryStyle;
    }

    public ThemeSet getHalo() {
        return haloStyle;
    }

    public ThemeSet getHighlight() {
        return highlightStyle;
    }

    /**
     * This is final because it runs from the constructor, where an override would run before a
     * subclass's own fields are set. Each call rewrites every boundary slot, so calling it again
     * restores these defaults.
     */
    public final void initStrokePaints() {
        BoundaryStrokeColor.setStrokeColor(primaryStyle, Color.BLACK);
        BoundaryAntiAlias.setAntiAlias(primaryStyle, true);
        BoundaryStrokeWidth.setStrokeWidth(primaryStyle, 2f);
        primaryStyle.getText().getBoundary().setTextStyle(ChartConstants.TEXT_STYLE);
        primaryStyle.getText().getBoundary().setTextColor(Color.BLACK);
        primaryStyle.getText().getBoundary().setTextAntiAlias(true);
        primaryStyle.getColors().getBoundary().setColor(Color.YELLOW);
        primaryStyle.getColors().getBoundary().setAntiAlias(true);

        BoundaryStrokeColor.setStrokeColor(highlightStyle, Color.BLACK);
        BoundaryAntiAlias.setAntiAlias(highlightStyle, true);
        BoundaryStrokeWidth.setStrokeWidth(highlightStyle, 2f);
        // Only the highlight style gets a path effect. Primary and halo keep plain strokes.
        highlightStyle.getStrokes().getBoundary().setPathEffect(ChartConstants.HIGHLIGHT_PATH_EFFECT);
        highlightStyle.getText().getBoundary().setTextStyle(ChartConstants.TEXT_STYLE);
        highlightStyle.getText().getBoundary().setTextColor(Color.BLACK);
        highlightStyle.getText().getBoundary().setTextAntiAlias(true);
        highlightStyle.getColors().getBoundary().setColor(Color.YELLOW);
        highlightStyle.getColors().getBoundary().setAntiAlias(true);

        BoundaryStrokeColor.setStrokeColor(haloStyle, Color.BLACK);
        BoundaryAntiAlias.setAntiAlias(haloStyle, true);
        // The halo is twice the primary width. A 4f stroke reaches 2 units to each side of the
        // path and a 2f stroke reaches 1, so the halo shows 1 unit around it.
        BoundaryStrokeWidth.setStrokeWidth(haloStyle, 4f);
        // The explicit null keeps the halo boundary free of a path effect, unlike highlight.
        BoundaryPathEffect.setPathEffect(haloStyle, null);
        haloStyle.getText().getBoundary().setTextStyle(ChartConstants.TEXT_STYLE);
        haloStyle.getText().getBoundary().setTextColor(Color.BLACK);
        haloStyle.getText().getBoundary().setTextAntiAlias(true);
        haloStyle.getColors().getBoundary().setColor(Color.YELLOW);
        haloStyle.getColors().getBoundary().setAntiAlias(true);
    }

    /**
     * Same pattern as initStrokePaints applied to the fill slots. It is also final for the same
     * constructor reason.
     */
    public final void initFillPaints() {
        FillStrokeColor.setStrokeColor(primaryStyle, Color.BLACK);
        FillAntiAlias.setAntiAlias(primaryStyle, true);
        FillStrokeWidth.setStrokeWidth(primaryStyle, 2f);
        primaryStyle.getText().getFill().setTextStyle(ChartConstants.TEXT_STYLE);
        primaryStyle.getText().getFill().setTextColor(Color.BLACK);
        primaryStyle.getText().getFill().setTextAntiAlias(true);
        primaryStyle.getColors().getFill().setColor(Color.YELLOW);
        primaryStyle.getColors().getFill().setAntiAlias(true);

        FillStrokeColor.setStrokeColor(highlightStyle, Color.BLACK);
        FillAntiAlias.setAntiAlias(highlightStyle, true);
        FillStrokeWidth.setStrokeWidth(highlightStyle, 2f);
        // As with the boundary, only the highlight fill stroke gets the path effect.
        highlightStyle.getStrokes().getFill().setPathEffect(ChartConstants.HIGHLIGHT_PATH_EFFECT);
        highlightStyle.getText().getFill().setTextStyle(ChartConstants.TEXT_STYLE);
        highlightStyle.getText().getFill().setTextColor(Color.BLACK);
        highlightStyle.getText().getFill().setTextAntiAlias(true);
        highlightStyle.getColors().getFill().setColor(Color.YELLOW);
        highlightStyle.getColors().getFill().setAntiAlias(true);

        FillStrokeColor.setStrokeColor(haloStyle, Color.BLACK);
        FillAntiAlias.setAntiAlias(haloStyle, true);
        FillStrokeWidth.setStrokeWidth(haloStyle, 4f);
        haloStyle.getStrokes().getFill().setPathEffect(null);
        haloStyle.getText().getFill().setTextStyle(ChartConstants.TEXT_STYLE);
        haloStyle.getText().getFill().setTextColor(Color.BLACK);
        haloStyle.getText().getFill().setTextAntiAlias(true);
        haloStyle.getColors().getFill().setColor(Color.YELLOW);
        haloStyle.getColors().getFill().setAntiAlias(true);
    }

    /**
     * Same pattern applied to the text slots. The widths set here apply only to the text stroke
     * group.
     */
    public final void initTextPaints() {
        TextStrokeColor.setStrokeColor(primaryStyle, Color.BLACK);
        TextAntiAlias.setAntiAlias(primaryStyle, true);
        TextStrokeWidth.setStrokeWidth(primaryStyle, 2f);
        primaryStyle.getText().getText().setTextStyle(ChartConstants.TEXT_STYLE);
        primaryStyle.getText().getText().setTextColor(Color.BLACK);
        primaryStyle.getText().getText().setTextAntiAlias(true);
        primaryStyle.getColors().getText().setColor(Color.YELLOW);
        primaryStyle.getColors().getText().setAntiAlias(true);

        TextStrokeColor.setStrokeColor(highlightStyle, Color.BLACK);
        TextAntiAlias.setAntiAlias(highlightStyle, true);
        TextStrokeWidth.setStrokeWidth(highlightStyle, 2f);
        highlightStyle.getStrokes().getText().setPathEffect(ChartConstants.HIGHLIGHT_PATH_EFFECT);
        highlightStyle.getText().getText().setTextStyle(ChartConstants.TEXT_STYLE);
        highlightStyle.getText().getText().setTextColor(Color.BLACK);
        highlightStyle.getText().getText().setTextAntiAlias(true);
        highlightStyle.getColors().getText().setColor(Color.YELLOW);
        highlightStyle.getColors().getText().setAntiAlias(true);

        TextStrokeColor.setStrokeColor(haloStyle, Color.BLACK);
        TextAntiAlias.setAntiAlias(haloStyle, true);
        // The halo text stroke is again 4f against 2f, so it shows 1 unit around the primary
        // stroke on each side.
        TextStrokeWidth.setStrokeWidth(haloStyle, 4f);
        haloStyle.getStrokes().getText().setPathEffect(null);
        haloStyle.getText().getText().setTextStyle(ChartConstants.TEXT_STYLE);
        haloStyle.getText().getText().setTextColor(Color.BLACK);
        haloStyle.getText().getText().setTextAntiAlias(true);
        haloStyle.getColors().getText().setColor(Color.YELLOW);
        haloStyle.getColors().getText().setAntiAlias(true);
    }
}
