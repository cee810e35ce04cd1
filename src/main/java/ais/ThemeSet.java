/*
 * Bundles four brightness-aware themes: strokes, fill colours, main text and secondary text. The
 * getCurrent accessors forward to each theme, so they follow DisplaySettings and can return null
 * for an unlisted brightness. The alpha setters pass one int to setColor on every mode of the
 * themes they cover.
 */
package ais;

public class ThemeSet {

    public final StrokeTheme strokes = new StrokeTheme();
    public final ColorTheme colors = new ColorTheme();
    public final TextTheme text = new TextTheme();
    public final TextTheme secondaryText = new TextTheme();

    public ColorTheme getColors() {
        return colors;
    }

    public StrokeTheme getStrokes() {
        return strokes;
    }

    public PaintConfig getCurrentColor() {
        return colors.getCurrent();
    }

    public TextStyle getCurrentSecondaryText() {
        return secondaryText.getCurrent();
    }

    public PaintStyle getCurrentStroke() {
        return strokes.getCurrent();
    }

    public TextStyle getCurrentText() {
        return text.getCurrent();
    }

    public TextTheme getText() {
        return text;
    }

    public TextTheme getSecondaryText() {
        return secondaryText;
    }

    /**
     * Only the colors theme is touched, in all three modes.
     */
    public void setColorAlpha(int alpha) {
        colors.getDay().setColor(alpha);
        colors.getNight().setColor(alpha);
        colors.getDusk().setColor(alpha);
    }

    public void setStrokeAlpha(int alpha) {
        strokes.getDay().setColor(alpha);
        strokes.getNight().setColor(alpha);
        strokes.getDusk().setColor(alpha);
    }

    /**
     * Covers strokes, colors and text in all three modes; secondaryText is not touched here.
     */
    public void setAllAlpha(int alpha) {
        strokes.getDay().setColor(alpha);
        strokes.getNight().setColor(alpha);
        strokes.getDusk().setColor(alpha);

        colors.getDay().setColor(alpha);
        colors.getDusk().setColor(alpha);
        colors.getNight().setColor(alpha);

        text.getDay().setColor(alpha);
        text.getNight().setColor(alpha);
        text.getDusk().setColor(alpha);
    }
}
