/*
 * Builds three ThemeSet objects (primary, highlight and halo) and gives each default paint
 * settings at construction. Each ThemeSet has strokes, text and colors groups with day, dusk and
 * night slots. Each init method fills one slot in every group of all three sets, using this
 * package's small setter classes for stroke fields and writing text and colors directly. The sets
 * share black strokes and text, yellow colors, TEXT_STYLE and anti-aliasing. They differ only in
 * stroke width and path effect: highlight adds HIGHLIGHT_PATH_EFFECT, and halo uses width 4 with
 * its path effect set to null.
 */
package chart.styles;

import ais.ThemeSet;
import android.graphics.Color;
import theme.ChartConstants;

/**
 * 배치한 심볼의 스타일
 * */
public class SymbolStyles {
    /**
     * Each of these three fields holds its own ThemeSet created in the constructor. They are
     * public and non-final, so a caller can swap one out, and a later call to an init method then
     * writes to whatever instance the field holds at that time.
     */
    public ThemeSet primaryStyle;
    public ThemeSet highlightStyle;
    public ThemeSet haloStyle;

    public SymbolStyles() {
        primaryStyle    = new ThemeSet();
        highlightStyle  = new ThemeSet();
        haloStyle       = new ThemeSet();

        // The three init methods write disjoint slots (boundary = day, text = night, fill = dusk),
        // so the order of these calls does not matter.
        initStrokePaints();
        initTextPaints();
        initFillPaints();
    }

    /**
     * Returns the live instance held in the field, so changes a caller makes to it show up in
     * every later use of this SymbolStyles.
     */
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
     * Marked final so a subclass cannot change what the constructor runs. Calling it again later
     * resets the day values of all three sets to these defaults.
     */
    public final void initStrokePaints() {
        BoundaryStrokeColor.setStrokeColor(primaryStyle, Color.BLACK);
        BoundaryAntiAlias.setAntiAlias(primaryStyle, true);
        BoundaryStrokeWidth.setStrokeWidth(primaryStyle, 2f);
        // Besides strokes, this method also writes the day slots of the text and colors groups.
        primaryStyle.getText().getDay().setStyle(ChartConstants.TEXT_STYLE);
        primaryStyle.getText().getDay().setColor(Color.BLACK);
        primaryStyle.getText().getDay().setAntiAlias(true);
        primaryStyle.getColors().getDay().setColor(Color.YELLOW);
        primaryStyle.getColors().getDay().setAntiAlias(true);

        BoundaryStrokeColor.setStrokeColor(highlightStyle, Color.BLACK);
        BoundaryAntiAlias.setAntiAlias(highlightStyle, true);
        BoundaryStrokeWidth.setStrokeWidth(highlightStyle, 2f);
        // Only highlight gets a path effect here; primary keeps whatever its new ThemeSet started
        // with.
        highlightStyle.getStrokes().getDay().setPathEffect(ChartConstants.HIGHLIGHT_PATH_EFFECT);
        highlightStyle.getText().getDay().setStyle(ChartConstants.TEXT_STYLE);
        highlightStyle.getText().getDay().setColor(Color.BLACK);
        highlightStyle.getText().getDay().setAntiAlias(true);
        highlightStyle.getColors().getDay().setColor(Color.YELLOW);
        highlightStyle.getColors().getDay().setAntiAlias(true);

        BoundaryStrokeColor.setStrokeColor(haloStyle, Color.BLACK);
        BoundaryAntiAlias.setAntiAlias(haloStyle, true);
        // The halo stroke is 4f wide, twice the 2f of primary and highlight, and its path effect
        // is cleared below.
        BoundaryStrokeWidth.setStrokeWidth(haloStyle, 4f);
        BoundaryPathEffect.setPathEffect(haloStyle, null);
        haloStyle.getText().getDay().setStyle(ChartConstants.TEXT_STYLE);
        haloStyle.getText().getDay().setColor(Color.BLACK);
        haloStyle.getText().getDay().setAntiAlias(true);
        haloStyle.getColors().getDay().setColor(Color.YELLOW);
        haloStyle.getColors().getDay().setAntiAlias(true);
    }

    /**
     * Same pattern as initStrokePaints for the dusk slot; the Fill helpers write dusk strokes.
     */
    public final void initFillPaints() {
        FillStrokeColor.setStrokeColor(primaryStyle, Color.BLACK);
        FillAntiAlias.setAntiAlias(primaryStyle, true);
        FillStrokeWidth.setStrokeWidth(primaryStyle, 2f);
        primaryStyle.getText().getDusk().setStyle(ChartConstants.TEXT_STYLE);
        primaryStyle.getText().getDusk().setColor(Color.BLACK);
        primaryStyle.getText().getDusk().setAntiAlias(true);
        primaryStyle.getColors().getDusk().setColor(Color.YELLOW);
        primaryStyle.getColors().getDusk().setAntiAlias(true);

        FillStrokeColor.setStrokeColor(highlightStyle, Color.BLACK);
        FillAntiAlias.setAntiAlias(highlightStyle, true);
        FillStrokeWidth.setStrokeWidth(highlightStyle, 2f);
        // No Fill helper sets a path effect, so it goes straight to the dusk stroke; halo clears
        // it to null below.
        highlightStyle.getStrokes().getDusk().setPathEffect(ChartConstants.HIGHLIGHT_PATH_EFFECT);
        highlightStyle.getText().getDusk().setStyle(ChartConstants.TEXT_STYLE);
        highlightStyle.getText().getDusk().setColor(Color.BLACK);
        highlightStyle.getText().getDusk().setAntiAlias(true);
        highlightStyle.getColors().getDusk().setColor(Color.YELLOW);
        highlightStyle.getColors().getDusk().setAntiAlias(true);

        FillStrokeColor.setStrokeColor(haloStyle, Color.BLACK);
        FillAntiAlias.setAntiAlias(haloStyle, true);
        FillStrokeWidth.setStrokeWidth(haloStyle, 4f);
        haloStyle.getStrokes().getDusk().setPathEffect(null);
        haloStyle.getText().getDusk().setStyle(ChartConstants.TEXT_STYLE);
        haloStyle.getText().getDusk().setColor(Color.BLACK);
        haloStyle.getText().getDusk().setAntiAlias(true);
        haloStyle.getColors().getDusk().setColor(Color.YELLOW);
        haloStyle.getColors().getDusk().setAntiAlias(true);
    }

    /**
     * Same pattern again for the night slot; the Text helpers write night strokes, and the text
     * and colors night slots are set here too.
     */
    public final void initTextPaints() {
        TextStrokeColor.setStrokeColor(primaryStyle, Color.BLACK);
        TextAntiAlias.setAntiAlias(primaryStyle, true);
        TextStrokeWidth.setStrokeWidth(primaryStyle, 2f);
        primaryStyle.getText().getNight().setStyle(ChartConstants.TEXT_STYLE);
        primaryStyle.getText().getNight().setColor(Color.BLACK);
        primaryStyle.getText().getNight().setAntiAlias(true);
        primaryStyle.getColors().getNight().setColor(Color.YELLOW);
        primaryStyle.getColors().getNight().setAntiAlias(true);

        TextStrokeColor.setStrokeColor(highlightStyle, Color.BLACK);
        TextAntiAlias.setAntiAlias(highlightStyle, true);
        TextStrokeWidth.setStrokeWidth(highlightStyle, 2f);
        // Set directly as in the other two methods, so highlight carries the path effect in all
        // three slots.
        highlightStyle.getStrokes().getNight().setPathEffect(ChartConstants.HIGHLIGHT_PATH_EFFECT);
        highlightStyle.getText().getNight().setStyle(ChartConstants.TEXT_STYLE);
        highlightStyle.getText().getNight().setColor(Color.BLACK);
        highlightStyle.getText().getNight().setAntiAlias(true);
        highlightStyle.getColors().getNight().setColor(Color.YELLOW);
        highlightStyle.getColors().getNight().setAntiAlias(true);

        TextStrokeColor.setStrokeColor(haloStyle, Color.BLACK);
        TextAntiAlias.setAntiAlias(haloStyle, true);
        TextStrokeWidth.setStrokeWidth(haloStyle, 4f);
        haloStyle.getStrokes().getNight().setPathEffect(null);
        haloStyle.getText().getNight().setStyle(ChartConstants.TEXT_STYLE);
        haloStyle.getText().getNight().setColor(Color.BLACK);
        haloStyle.getText().getNight().setAntiAlias(true);
        haloStyle.getColors().getNight().setColor(Color.YELLOW);
        haloStyle.getColors().getNight().setAntiAlias(true);
    }
}
