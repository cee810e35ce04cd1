/*
 * Builds and holds a fixed set of ThemeSet styles for chart drawing, each with text, line and fill
 * paint slots for three themes. The constructor runs the three apply methods in turn. Each one
 * writes constant colours, widths, anti-alias flags, path effects and text sizes into the slots,
 * partly through the stroke-colour, width, anti-alias and path-effect helper calls and partly
 * through direct setter chains. ChartConstants.textSize, ChartConstants.linePathEffect and
 * AppContext.getDensity() are read at the moment each apply method runs. The styles are public
 * final fields and the getters hand back those same objects, so every caller shares and can change
 * the same ThemeSet instances.
 */
package chart.styles;

import android.graphics.Color;
import android.graphics.Paint;
import theme.ChartConstants;
import ais.ThemeSet;
import ais.AppContext;

/**
 * Holds the paint styles used by the chart. Each style is configured for the
 * default, gray and light themes.
 */
public class ThemePaints
{
    /**
     * Each ThemeSet has a text part (getText()), a line part (getStrokes()) and a fill part
     * (getColors()). Each part has one slot per theme: getDay() for default, getDusk() for gray
     * and getNight() for light. A style added here
     * needs writes in all three apply methods, or the themes it is missing from keep the values a
     * new ThemeSet starts with.
     */
    public final ThemeSet blueOutline = new ThemeSet();
    /**
     * Same colour and width as blueOutline in every theme; the only difference is that its line
     * slot gets ChartConstants.linePathEffect directly instead of a null path effect.
     */
    public final ThemeSet blueStroke = new ThemeSet();
    /**
     * Uses the literal 0xFF990099 for both line and fill, like darkGrayStroke, but with a null
     * path effect; getDarkGrayOutline2 returns this field.
     */
    public final ThemeSet darkGrayOutline = new ThemeSet();
    /**
     * Its text and line colours differ per theme: Color.BLACK for default, Color.rgb(192, 192,
     * 192) for gray and Color.rgb(252, 252, 252) for light. No fill-part writes reach it in any
     * apply method, and getDarkGrayOutline returns this field.
     */
    public final ThemeSet blackOutline = new ThemeSet();
    public final ThemeSet darkGrayStroke = new ThemeSet();
    /**
     * Only line-related calls touch it: colour Color.RED, width 2.0F, anti-alias and a null path
     * effect. Its text and fill parts are never written here.
     */
    public final ThemeSet redBorder = new ThemeSet();
    /**
     * Its line colour is Color.TRANSPARENT, which is 0 with zero alpha, so the 2.0F width gives no
     * visible line unless a caller changes the colour.
     */
    public final ThemeSet zeroStyle = new ThemeSet();
    /**
     * Line and text settings only. Its text stays Color.BLACK in the gray theme, while the light
     * theme switches both line and text to Color.rgb(252, 252, 252).
     */
    public final ThemeSet blackFrame = new ThemeSet();
    /**
     * Red line, fill and text in all three themes. The fill part is given Paint.Style.FILL, so
     * areas drawn with it are painted solid rather than outlined.
     */
    public final ThemeSet redFill = new ThemeSet();
    /**
     * One colour string, "#FF9000", reaches three parts through three different setters:
     * setColorFromString for the line, setColorHex for the fill and setColorName for the text.
     * Changing the colour means editing all three, in each apply method.
     */
    public final ThemeSet orangeText = new ThemeSet();
    public final ThemeSet yellowFill = new ThemeSet();
    public final ThemeSet redStroke = new ThemeSet();
    /**
     * No apply method writes this style, so every slot keeps the values a new ThemeSet starts
     * with.
     */
    public final ThemeSet reserveStyle = new ThemeSet();
    /**
     * Like reserveStyle, it receives no writes from any apply method.
     */
    public final ThemeSet defaultStyle = new ThemeSet();
    public final ThemeSet blackStroke = new ThemeSet();
    /**
     * Width 4.0F, double the 2.0F of redStroke, with the same dashed effect and red text.
     */
    public final ThemeSet thickRedStroke = new ThemeSet();
    /**
     * Thick, dashed version of orangeText's line with the same string colour. It gets text writes
     * but no fill writes.
     */
    public final ThemeSet thickOrangeText = new ThemeSet();
    /**
     * Yellow at width 4.0F with the dashed effect, plus yellow text.
     */
    public final ThemeSet thickYellowStroke = new ThemeSet();
    public final ThemeSet greenFill = new ThemeSet();
    /**
     * Its line colour comes from an eight-digit string. Its fill part gets only Paint.Style.FILL;
     * no fill colour is written here, so the fill colour is whatever the slot starts with.
     */
    public final ThemeSet translucentRedFill = new ThemeSet();
    /**
     * Transparent line colour plus a fill part set to Paint.Style.FILL with no fill colour
     * written.
     */
    public final ThemeSet zeroFill = new ThemeSet();
    /**
     * Receives Color.BLACK, width 2.0F, a null path effect and anti-alias through the helper calls
     * only, with no direct text-part writes despite the name.
     */
    public final ThemeSet blackText = new ThemeSet();
    public final ThemeSet ochreFill = new ThemeSet();
    /**
     * Solid line at width 4.0F. The colour is the int literal 0xFFFF9900 rather than the "#FF9000"
     * string the orange text styles use.
     */
    public final ThemeSet orangeStroke = new ThemeSet();
    /**
     * Text size comes from the device density instead of ChartConstants.textSize. The fill part is
     * always white, and the text part is black in the default theme and white in the other two.
     */
    public final ThemeSet whiteTextLarge = new ThemeSet();
    /**
     * No apply method writes it and no getter returns it, so callers reach it only through the
     * public field, with starting values.
     */
    public final ThemeSet unusedStyle = new ThemeSet();
    /**
     * Text-only style with the density-based size of 20 per density unit; no fill or line writes
     * reach it.
     */
    public final ThemeSet whiteTextSmall = new ThemeSet();
    
    
    /**
     * Configures every style for the default, gray and light themes.
     */
    public ThemePaints()
    {
	// ChartConstants.textSize, ChartConstants.linePathEffect and the AppContext density must
	// already hold usable values here, because each call reads them once and stores what it read
	// into the slots.
	applyDefaultStyles();
	// Each apply method is public, so running one again later rewrites the same slots with the
	// current constants. This is the way a changed text size or density reaches styles that are
	// already built.
	applyGrayStyles();
	applyLightStyles();
    }
    
    
    /**
     * Fills the default-theme slot through BoundaryStrokeColor, BoundaryStrokeWidth,
     * BoundaryAntiAlias and BoundaryPathEffect. Dashed styles (blueStroke, darkGrayStroke, redStroke, blackStroke and the
     * three thick ones) get ChartConstants.linePathEffect, and solid styles get null. Every write
     * is a fixed value, so calling this again only re-reads ChartConstants.textSize,
     * ChartConstants.linePathEffect and the density.
     */
    public final void applyDefaultStyles()
    {
	// The text part gets colour, size and anti-alias directly. The line settings below go through
	// the helper calls. blackOutline gets no fill writes.
	blackOutline.getText().getDay().setColor(Color.BLACK);
	blackOutline.getText().getDay().setTextSize(ChartConstants.textSize);
	blackOutline.getText().getDay().setAntiAlias(true);
	BoundaryStrokeColor.setStrokeColor(blackOutline, Color.BLACK);
	BoundaryAntiAlias.setAntiAlias(blackOutline, true);
	BoundaryStrokeWidth.setStrokeWidth(blackOutline, 2.0F);
	BoundaryPathEffect.setPathEffect(blackOutline, null);
	// Dashed variant: the path effect is written straight on the default line slot, where solid
	// styles instead pass null to BoundaryPathEffect.
	BoundaryStrokeColor.setStrokeColor(blueStroke, Color.BLUE);
	BoundaryStrokeWidth.setStrokeWidth(blueStroke, 2.0F);
	blueStroke.getStrokes().getDay().setPathEffect(ChartConstants.linePathEffect);
	BoundaryAntiAlias.setAntiAlias(blueStroke, true);
	// The fill part gets colour and anti-alias but no Paint.Style, so its style stays as the slot
	// started.
	blueStroke.getColors().getDay().setColor(Color.BLUE);
	blueStroke.getColors().getDay().setAntiAlias(true);
	
	BoundaryStrokeColor.setStrokeColor(blueOutline, Color.BLUE);
	BoundaryStrokeWidth.setStrokeWidth(blueOutline, 2.0F);
	BoundaryPathEffect.setPathEffect(blueOutline, null);
	blueOutline.getColors().getDay().setColor(Color.BLUE);
	blueOutline.getColors().getDay().setAntiAlias(true);
	// The literal 0xFF990099 is repeated for line and fill here and again in the gray and light
	// methods; a colour change has to touch all six places.
	BoundaryStrokeColor.setStrokeColor(darkGrayStroke, 0xFF990099);
	BoundaryStrokeWidth.setStrokeWidth(darkGrayStroke, 2.0F);
	darkGrayStroke.getStrokes().getDay().setPathEffect(ChartConstants.linePathEffect);
	BoundaryAntiAlias.setAntiAlias(darkGrayStroke, true);
	darkGrayStroke.getColors().getDay().setColor(0xFF990099);
	darkGrayStroke.getColors().getDay().setAntiAlias(true);
	
	BoundaryStrokeColor.setStrokeColor(darkGrayOutline, 0xFF990099);
	BoundaryStrokeWidth.setStrokeWidth(darkGrayOutline, 2.0F);
	BoundaryPathEffect.setPathEffect(darkGrayOutline, null);
	BoundaryAntiAlias.setAntiAlias(darkGrayOutline, true);
	darkGrayOutline.getColors().getDay().setColor(0xFF990099);
	darkGrayOutline.getColors().getDay().setAntiAlias(true);
	// blackFrame's default line and text colour is Color.BLACK. Only the gray and light methods
	// change the line to a grey, using a direct setColor on the line slot.
	BoundaryStrokeColor.setStrokeColor(blackFrame, Color.BLACK);
	BoundaryStrokeWidth.setStrokeWidth(blackFrame, 2.0F);
	BoundaryPathEffect.setPathEffect(blackFrame, null);
	BoundaryAntiAlias.setAntiAlias(blackFrame, true);
	blackFrame.getText().getDay().setColor(Color.BLACK);
	blackFrame.getText().getDay().setTextSize(ChartConstants.textSize);
	blackFrame.getText().getDay().setAntiAlias(true);
	// Line, fill and text are all set. Paint.Style.FILL on the fill part makes shapes drawn with
	// it solid.
	BoundaryStrokeColor.setStrokeColor(redFill, Color.RED);
	BoundaryStrokeWidth.setStrokeWidth(redFill, 2.0F);
	BoundaryPathEffect.setPathEffect(redFill, null);
	BoundaryAntiAlias.setAntiAlias(redFill, true);
	redFill.getColors().getDay().setColor(Color.RED);
	redFill.getColors().getDay().setStyle(Paint.Style.FILL);
	redFill.getColors().getDay().setAntiAlias(true);
	redFill.getText().getDay().setColor(Color.RED);
	redFill.getText().getDay().setTextSize(ChartConstants.textSize);
	redFill.getText().getDay().setAntiAlias(true);
	// Same pattern as redFill with Color.YELLOW in all three parts.
	BoundaryStrokeColor.setStrokeColor(yellowFill, Color.YELLOW);
	BoundaryStrokeWidth.setStrokeWidth(yellowFill, 2.0F);
	BoundaryPathEffect.setPathEffect(yellowFill, null);
	BoundaryAntiAlias.setAntiAlias(yellowFill, true);
	yellowFill.getColors().getDay().setColor(Color.YELLOW);
	yellowFill.getColors().getDay().setStyle(Paint.Style.FILL);
	yellowFill.getColors().getDay().setAntiAlias(true);
	yellowFill.getText().getDay().setColor(Color.YELLOW);
	yellowFill.getText().getDay().setTextSize(ChartConstants.textSize);
	yellowFill.getText().getDay().setAntiAlias(true);
	// No stroke-colour helper is used for this style. The line colour comes from the string
	// through setColorFromString, and width, path effect and anti-alias still go through the
	// helpers.
	orangeText.getStrokes().getDay().setColorFromString("#FF9000");
	BoundaryStrokeWidth.setStrokeWidth(orangeText, 2.0F);
	BoundaryPathEffect.setPathEffect(orangeText, null);
	BoundaryAntiAlias.setAntiAlias(orangeText, true);
	orangeText.getColors().getDay().setColorHex("#FF9000");
	orangeText.getColors().getDay().setStyle(Paint.Style.FILL);
	orangeText.getColors().getDay().setAntiAlias(true);
	orangeText.getText().getDay().setColorName("#FF9000");
	orangeText.getText().getDay().setTextSize(ChartConstants.textSize);
	orangeText.getText().getDay().setAntiAlias(true);
	// Dashed red line plus red text; this style has no fill-part writes.
	BoundaryStrokeColor.setStrokeColor(redStroke, Color.RED);
	BoundaryStrokeWidth.setStrokeWidth(redStroke, 2.0F);
	redStroke.getStrokes().getDay().setPathEffect(ChartConstants.linePathEffect);
	BoundaryAntiAlias.setAntiAlias(redStroke, true);
	redStroke.getText().getDay().setColor(Color.RED);
	redStroke.getText().getDay().setTextSize(ChartConstants.textSize);
	redStroke.getText().getDay().setAntiAlias(true);
	BoundaryStrokeColor.setStrokeColor(blackStroke, Color.BLACK);
	BoundaryStrokeWidth.setStrokeWidth(blackStroke, 2.0F);
	blackStroke.getStrokes().getDay().setPathEffect(ChartConstants.linePathEffect);
	BoundaryAntiAlias.setAntiAlias(blackStroke, true);
	blackStroke.getText().getDay().setColor(Color.BLACK);
	blackStroke.getText().getDay().setTextSize(ChartConstants.textSize);
	blackStroke.getText().getDay().setAntiAlias(true);
	// Width 4.0F against 2.0F for redStroke, so lines drawn with it are twice as thick; everything
	// else matches redStroke.
	BoundaryStrokeColor.setStrokeColor(thickRedStroke, Color.RED);
	BoundaryStrokeWidth.setStrokeWidth(thickRedStroke, 4.0F);
	thickRedStroke.getStrokes().getDay().setPathEffect(ChartConstants.linePathEffect);
	BoundaryAntiAlias.setAntiAlias(thickRedStroke, true);
	thickRedStroke.getText().getDay().setColor(Color.RED);
	thickRedStroke.getText().getDay().setTextSize(ChartConstants.textSize);
	thickRedStroke.getText().getDay().setAntiAlias(true);
	// Colour comes from the same "#FF9000" string as orangeText, with width 4.0F and the dashed
	// effect.
	thickOrangeText.getStrokes().getDay().setColorFromString("#FF9000");
	BoundaryStrokeWidth.setStrokeWidth(thickOrangeText, 4.0F);
	thickOrangeText.getStrokes().getDay().setPathEffect(ChartConstants.linePathEffect);
	BoundaryAntiAlias.setAntiAlias(thickOrangeText, true);
	thickOrangeText.getText().getDay().setColorName("#FF9000");
	thickOrangeText.getText().getDay().setTextSize(ChartConstants.textSize);
	thickOrangeText.getText().getDay().setAntiAlias(true);
	BoundaryStrokeColor.setStrokeColor(thickYellowStroke, Color.YELLOW);
	BoundaryStrokeWidth.setStrokeWidth(thickYellowStroke, 4.0F);
	thickYellowStroke.getStrokes().getDay().setPathEffect(ChartConstants.linePathEffect);
	BoundaryAntiAlias.setAntiAlias(thickYellowStroke, true);
	thickYellowStroke.getText().getDay().setColor(Color.YELLOW);
	thickYellowStroke.getText().getDay().setTextSize(ChartConstants.textSize);
	thickYellowStroke.getText().getDay().setAntiAlias(true);
	// Only the four helper calls, with Color.RED, 2.0F, anti-alias and a null effect.
	BoundaryStrokeColor.setStrokeColor(redBorder, Color.RED);
	BoundaryStrokeWidth.setStrokeWidth(redBorder, 2.0F);
	BoundaryAntiAlias.setAntiAlias(redBorder, true);
	BoundaryPathEffect.setPathEffect(redBorder, null);
	// A transparent colour with a real width keeps this style's width and anti-alias consistent
	// with the other styles, while drawing no visible line.
	BoundaryStrokeColor.setStrokeColor(zeroStyle, Color.TRANSPARENT);
	BoundaryStrokeWidth.setStrokeWidth(zeroStyle, 2.0F);
	BoundaryAntiAlias.setAntiAlias(zeroStyle, true);
	BoundaryPathEffect.setPathEffect(zeroStyle, null);
	// The line colour is parsed from a string. The fill part below gets a style but no colour.
	translucentRedFill.getStrokes().getDay().setColorFromString("#99ff0000");
	BoundaryStrokeWidth.setStrokeWidth(translucentRedFill, 2.0F);
	BoundaryPathEffect.setPathEffect(translucentRedFill, null);
	BoundaryAntiAlias.setAntiAlias(translucentRedFill, true);
	translucentRedFill.getColors().getDay().setStyle(Paint.Style.FILL);
	// Transparent line, with a fill part set to FILL and no fill colour written in this method.
	BoundaryStrokeColor.setStrokeColor(zeroFill, Color.TRANSPARENT);
	BoundaryStrokeWidth.setStrokeWidth(zeroFill, 2.0F);
	BoundaryPathEffect.setPathEffect(zeroFill, null);
	BoundaryAntiAlias.setAntiAlias(zeroFill, true);
	zeroFill.getColors().getDay().setStyle(Paint.Style.FILL);
	// Fill only: colour from "#FF1DDB16" plus FILL and anti-alias. No helpers run for greenFill,
	// so its line and text parts get nothing.
	greenFill.getColors().getDay().setColorHex("#FF1DDB16");
	greenFill.getColors().getDay().setStyle(Paint.Style.FILL);
	greenFill.getColors().getDay().setAntiAlias(true);
	BoundaryStrokeColor.setStrokeColor(blackText, Color.BLACK);
	BoundaryStrokeWidth.setStrokeWidth(blackText, 2.0F);
	BoundaryPathEffect.setPathEffect(blackText, null);
	BoundaryAntiAlias.setAntiAlias(blackText, true);
	// Fill only, with Color.YELLOW and FILL. Unlike greenFill, no anti-alias call is made.
	ochreFill.getColors().getDay().setColor(Color.YELLOW);
	ochreFill.getColors().getDay().setStyle(Paint.Style.FILL);
	// White fill with black text in this theme; the gray and light methods write white text
	// instead.
	whiteTextLarge.getColors().getDay().setColor(Color.WHITE);
	whiteTextLarge.getColors().getDay().setStyle(Paint.Style.FILL);
	whiteTextLarge.getText().getDay().setColor(Color.BLACK);
	whiteTextLarge.getText().getDay().setStyle(Paint.Style.FILL);
	// Scales with screen density. For example, if AppContext.getDensity() returns 2.0, the size is
	// 2.0 * 24.0 = 48.0.
	whiteTextLarge.getText().getDay().setTextSize(AppContext.getDensity() * 24.0F);
	whiteTextLarge.getText().getDay().setAntiAlias(true);
	whiteTextLarge.getText().getDay().setAlignment(Paint.Align.LEFT);
	whiteTextLarge.getText().getDay().setFlags(0);
	// Same text settings as whiteTextLarge except the size: density * 20.0, for example 40.0 at
	// density 2.0. No fill colour is written for this style.
	whiteTextSmall.getText().getDay().setColor(Color.BLACK);
	whiteTextSmall.getText().getDay().setStyle(Paint.Style.FILL);
	whiteTextSmall.getText().getDay().setTextSize(AppContext.getDensity() * 20.0F);
	whiteTextSmall.getText().getDay().setAntiAlias(true);
	whiteTextSmall.getText().getDay().setAlignment(Paint.Align.LEFT);
	whiteTextSmall.getText().getDay().setFlags(0);
	// The width is set last here. The order of these four calls does not matter, since each sets a
	// separate property.
	BoundaryStrokeColor.setStrokeColor(orangeStroke, 0xFFFF9900);
	BoundaryAntiAlias.setAntiAlias(orangeStroke, true);
	BoundaryPathEffect.setPathEffect(orangeStroke, null);
	BoundaryStrokeWidth.setStrokeWidth(orangeStroke, 4.0F);
    }
    
    
    /**
     * Fills the gray-theme slot through FillStrokeColor, FillStrokeWidth and FillAntiAlias.
     * The path effect is set directly on the line part. blackOutline,
     * blackFrame and blackStroke get grey lines here, and the other colours match the default
     * theme.
     */
    public final void applyGrayStyles()
    {
	// The gray theme replaces black with Color.rgb(192, 192, 192), the opaque colour 0xFFC0C0C0,
	// for both text and line. The line colour is written directly because FillStrokeColor is not
	// used for this style.
	blackOutline.getText().getDusk().setColor(Color.rgb(192, 192, 192));
	blackOutline.getText().getDusk().setTextSize(ChartConstants.textSize);
	blackOutline.getText().getDusk().setAntiAlias(true);
	blackOutline.getStrokes().getDusk().setColor(Color.rgb(192, 192, 192));
	FillAntiAlias.setAntiAlias(blackOutline, true);
	FillStrokeWidth.setStrokeWidth(blackOutline, 2.0F);
	blackOutline.getStrokes().getDusk().setPathEffect(null);
	// Blue dashed style repeats the default-theme values in the dusk slots.
	FillStrokeColor.setStrokeColor(blueStroke, Color.BLUE);
	FillStrokeWidth.setStrokeWidth(blueStroke, 2.0F);
	blueStroke.getStrokes().getDusk().setPathEffect(ChartConstants.linePathEffect);
	FillAntiAlias.setAntiAlias(blueStroke, true);
	blueStroke.getColors().getDusk().setColor(Color.BLUE);
	blueStroke.getColors().getDusk().setAntiAlias(true);
	
	// Solid blue matches the default theme; the path effect is nulled directly on the dusk line
	// slot.
	FillStrokeColor.setStrokeColor(blueOutline, Color.BLUE);
	FillStrokeWidth.setStrokeWidth(blueOutline, 2.0F);
	blueOutline.getStrokes().getDusk().setPathEffect(null);
	blueOutline.getColors().getDusk().setColor(Color.BLUE);
	blueOutline.getColors().getDusk().setAntiAlias(true);
	// The same 0xFF990099 literal as the default theme, dashed.
	FillStrokeColor.setStrokeColor(darkGrayStroke, 0xFF990099);
	FillStrokeWidth.setStrokeWidth(darkGrayStroke, 2.0F);
	darkGrayStroke.getStrokes().getDusk().setPathEffect(ChartConstants.linePathEffect);
	FillAntiAlias.setAntiAlias(darkGrayStroke, true);
	darkGrayStroke.getColors().getDusk().setColor(0xFF990099);
	darkGrayStroke.getColors().getDusk().setAntiAlias(true);
	
	FillStrokeColor.setStrokeColor(darkGrayOutline, 0xFF990099);
	FillStrokeWidth.setStrokeWidth(darkGrayOutline, 2.0F);
	darkGrayOutline.getStrokes().getDusk().setPathEffect(null);
	FillAntiAlias.setAntiAlias(darkGrayOutline, true);
	darkGrayOutline.getColors().getDusk().setColor(0xFF990099);
	darkGrayOutline.getColors().getDusk().setAntiAlias(true);
	// The line turns grey for this theme while the text stays Color.BLACK, so text and frame no
	// longer share a colour.
	blackFrame.getStrokes().getDusk().setColor(Color.rgb(192, 192, 192));
	FillStrokeWidth.setStrokeWidth(blackFrame, 2.0F);
	blackFrame.getStrokes().getDusk().setPathEffect(null);
	FillAntiAlias.setAntiAlias(blackFrame, true);
	blackFrame.getText().getDusk().setColor(Color.BLACK);
	blackFrame.getText().getDusk().setTextSize(ChartConstants.textSize);
	blackFrame.getText().getDusk().setAntiAlias(true);
	// Red fill values match the default theme, including FILL style on the fill part.
	FillStrokeColor.setStrokeColor(redFill, Color.RED);
	FillStrokeWidth.setStrokeWidth(redFill, 2.0F);
	redFill.getStrokes().getDusk().setPathEffect(null);
	FillAntiAlias.setAntiAlias(redFill, true);
	redFill.getColors().getDusk().setColor(Color.RED);
	redFill.getColors().getDusk().setStyle(Paint.Style.FILL);
	redFill.getColors().getDusk().setAntiAlias(true);
	redFill.getText().getDusk().setColor(Color.RED);
	redFill.getText().getDusk().setTextSize(ChartConstants.textSize);
	redFill.getText().getDusk().setAntiAlias(true);
	FillStrokeColor.setStrokeColor(yellowFill, Color.YELLOW);
	FillStrokeWidth.setStrokeWidth(yellowFill, 2.0F);
	yellowFill.getStrokes().getDusk().setPathEffect(null);
	FillAntiAlias.setAntiAlias(yellowFill, true);
	yellowFill.getColors().getDusk().setColor(Color.YELLOW);
	yellowFill.getColors().getDusk().setStyle(Paint.Style.FILL);
	yellowFill.getColors().getDusk().setAntiAlias(true);
	yellowFill.getText().getDusk().setColor(Color.YELLOW);
	yellowFill.getText().getDusk().setTextSize(ChartConstants.textSize);
	yellowFill.getText().getDusk().setAntiAlias(true);
	// Uses the same three setters and string as the default theme, so the orange stays identical
	// across themes.
	orangeText.getStrokes().getDusk().setColorFromString("#FF9000");
	FillStrokeWidth.setStrokeWidth(orangeText, 2.0F);
	orangeText.getStrokes().getDusk().setPathEffect(null);
	FillAntiAlias.setAntiAlias(orangeText, true);
	orangeText.getColors().getDusk().setColorHex("#FF9000");
	orangeText.getColors().getDusk().setStyle(Paint.Style.FILL);
	orangeText.getColors().getDusk().setAntiAlias(true);
	orangeText.getText().getDusk().setColorName("#FF9000");
	orangeText.getText().getDusk().setTextSize(ChartConstants.textSize);
	orangeText.getText().getDusk().setAntiAlias(true);
	// Dashed red with red text, as in the default theme.
	FillStrokeColor.setStrokeColor(redStroke, Color.RED);
	FillStrokeWidth.setStrokeWidth(redStroke, 2.0F);
	redStroke.getStrokes().getDusk().setPathEffect(ChartConstants.linePathEffect);
	FillAntiAlias.setAntiAlias(redStroke, true);
	redStroke.getText().getDusk().setColor(Color.RED);
	redStroke.getText().getDusk().setTextSize(ChartConstants.textSize);
	redStroke.getText().getDusk().setAntiAlias(true);
	// The line becomes Color.rgb(192, 192, 192) while the dashed effect and black text are kept.
	blackStroke.getStrokes().getDusk().setColor(Color.rgb(192, 192, 192));
	FillStrokeWidth.setStrokeWidth(blackStroke, 2.0F);
	blackStroke.getStrokes().getDusk().setPathEffect(ChartConstants.linePathEffect);
	FillAntiAlias.setAntiAlias(blackStroke, true);
	blackStroke.getText().getDusk().setColor(Color.BLACK);
	blackStroke.getText().getDusk().setTextSize(ChartConstants.textSize);
	blackStroke.getText().getDusk().setAntiAlias(true);
	// Thick styles keep width 4.0F in this theme too.
	FillStrokeColor.setStrokeColor(thickRedStroke, Color.RED);
	FillStrokeWidth.setStrokeWidth(thickRedStroke, 4.0F);
	thickRedStroke.getStrokes().getDusk().setPathEffect(ChartConstants.linePathEffect);
	FillAntiAlias.setAntiAlias(thickRedStroke, true);
	thickRedStroke.getText().getDusk().setColor(Color.RED);
	thickRedStroke.getText().getDusk().setTextSize(ChartConstants.textSize);
	thickRedStroke.getText().getDusk().setAntiAlias(true);
	thickOrangeText.getStrokes().getDusk().setColorFromString("#FF9000");
	FillStrokeWidth.setStrokeWidth(thickOrangeText, 4.0F);
	thickOrangeText.getStrokes().getDusk().setPathEffect(ChartConstants.linePathEffect);
	FillAntiAlias.setAntiAlias(thickOrangeText, true);
	thickOrangeText.getText().getDusk().setColorName("#FF9000");
	thickOrangeText.getText().getDusk().setTextSize(ChartConstants.textSize);
	thickOrangeText.getText().getDusk().setAntiAlias(true);
	FillStrokeColor.setStrokeColor(thickYellowStroke, Color.YELLOW);
	FillStrokeWidth.setStrokeWidth(thickYellowStroke, 4.0F);
	thickYellowStroke.getStrokes().getDusk().setPathEffect(ChartConstants.linePathEffect);
	FillAntiAlias.setAntiAlias(thickYellowStroke, true);
	thickYellowStroke.getText().getDusk().setColor(Color.YELLOW);
	thickYellowStroke.getText().getDusk().setTextSize(ChartConstants.textSize);
	thickYellowStroke.getText().getDusk().setAntiAlias(true);
	// The red border uses the same values as the default theme, solid and 2.0F wide.
	FillStrokeColor.setStrokeColor(redBorder, Color.RED);
	FillStrokeWidth.setStrokeWidth(redBorder, 2.0F);
	FillAntiAlias.setAntiAlias(redBorder, true);
	redBorder.getStrokes().getDusk().setPathEffect(null);
	// The line stays transparent in this theme as well.
	FillStrokeColor.setStrokeColor(zeroStyle, Color.TRANSPARENT);
	FillStrokeWidth.setStrokeWidth(zeroStyle, 2.0F);
	FillAntiAlias.setAntiAlias(zeroStyle, true);
	zeroStyle.getStrokes().getDusk().setPathEffect(null);
	// Same string colour as the default theme; again no fill colour is written.
	translucentRedFill.getStrokes().getDusk().setColorFromString("#99ff0000");
	FillStrokeWidth.setStrokeWidth(translucentRedFill, 2.0F);
	translucentRedFill.getStrokes().getDusk().setPathEffect(null);
	FillAntiAlias.setAntiAlias(translucentRedFill, true);
	translucentRedFill.getColors().getDusk().setStyle(Paint.Style.FILL);
	FillStrokeColor.setStrokeColor(zeroFill, Color.TRANSPARENT);
	FillStrokeWidth.setStrokeWidth(zeroFill, 2.0F);
	zeroFill.getStrokes().getDusk().setPathEffect(null);
	FillAntiAlias.setAntiAlias(zeroFill, true);
	zeroFill.getColors().getDusk().setStyle(Paint.Style.FILL);
	greenFill.getColors().getNight().setColorHex("#FF1DDB16");
	greenFill.getColors().getNight().setStyle(Paint.Style.FILL);
	greenFill.getColors().getNight().setAntiAlias(true);
	BoundaryStrokeColor.setStrokeColor(blackText, Color.BLACK);
	BoundaryStrokeWidth.setStrokeWidth(blackText, 2.0F);
	BoundaryPathEffect.setPathEffect(blackText, null);
	BoundaryAntiAlias.setAntiAlias(blackText, true);
	ochreFill.getColors().getDay().setColor(Color.YELLOW);
	ochreFill.getColors().getDay().setStyle(Paint.Style.FILL);
	greenFill.getColors().getDusk().setColorHex("#FF1DDB16");
	greenFill.getColors().getDusk().setStyle(Paint.Style.FILL);
	greenFill.getColors().getDusk().setAntiAlias(true);
	// Text switches to Color.WHITE here. The size is recomputed from the density current at this
	// call, not copied from the default slot.
	whiteTextLarge.getColors().getDusk().setColor(Color.WHITE);
	whiteTextLarge.getColors().getDusk().setStyle(Paint.Style.FILL);
	whiteTextLarge.getText().getDusk().setColor(Color.WHITE);
	whiteTextLarge.getText().getDusk().setStyle(Paint.Style.FILL);
	whiteTextLarge.getText().getDusk().setTextSize(AppContext.getDensity() * 24.0F);
	whiteTextLarge.getText().getDusk().setAntiAlias(true);
	whiteTextLarge.getText().getDusk().setAlignment(Paint.Align.LEFT);
	whiteTextLarge.getText().getDusk().setFlags(0);
	// White text at density * 20.0 for this theme, with no fill-part writes.
	whiteTextSmall.getText().getDusk().setColor(Color.WHITE);
	whiteTextSmall.getText().getDusk().setStyle(Paint.Style.FILL);
	whiteTextSmall.getText().getDusk().setTextSize(AppContext.getDensity() * 20.0F);
	whiteTextSmall.getText().getDusk().setAntiAlias(true);
	whiteTextSmall.getText().getDusk().setAlignment(Paint.Align.LEFT);
	whiteTextSmall.getText().getDusk().setFlags(0);
	// Same literal, width 4.0F and null effect as the default theme.
	FillStrokeColor.setStrokeColor(orangeStroke, 0xFFFF9900);
	FillAntiAlias.setAntiAlias(orangeStroke, true);
	orangeStroke.getStrokes().getDusk().setPathEffect(null);
	FillStrokeWidth.setStrokeWidth(orangeStroke, 4.0F);
    }
    
    
    /**
     * Fills the light-theme slot through TextStrokeColor for colour, TextStrokeWidth for width
     * and TextAntiAlias for anti-alias. The path effect is set directly on the line part.
     * blackOutline, blackFrame and blackStroke use Color.rgb(252, 252, 252), which is the opaque
     * colour 0xFFFCFCFC.
     */
    public final void applyLightStyles()
    {
	// Both the text and line colours move to 252 grey in this theme.
	blackOutline.getText().getNight().setColor(Color.rgb(252, 252, 252));
	blackOutline.getText().getNight().setTextSize(ChartConstants.textSize);
	blackOutline.getText().getNight().setAntiAlias(true);
	blackOutline.getStrokes().getNight().setColor(Color.rgb(252, 252, 252));
	TextAntiAlias.setAntiAlias(blackOutline, true);
	TextStrokeWidth.setStrokeWidth(blackOutline, 2.0F);
	blackOutline.getStrokes().getNight().setPathEffect(null);
	// Blue dashed values match the other two themes.
	TextStrokeColor.setStrokeColor(blueStroke, Color.BLUE);
	TextStrokeWidth.setStrokeWidth(blueStroke, 2.0F);
	blueStroke.getStrokes().getNight().setPathEffect(ChartConstants.linePathEffect);
	TextAntiAlias.setAntiAlias(blueStroke, true);
	blueStroke.getColors().getNight().setColor(Color.BLUE);
	blueStroke.getColors().getNight().setAntiAlias(true);
	
	// Solid blue; the null path effect is set directly on the night line slot.
	TextStrokeColor.setStrokeColor(blueOutline, Color.BLUE);
	TextStrokeWidth.setStrokeWidth(blueOutline, 2.0F);
	blueOutline.getStrokes().getNight().setPathEffect(null);
	blueOutline.getColors().getNight().setColor(Color.BLUE);
	blueOutline.getColors().getNight().setAntiAlias(true);
	// 0xFF990099 again, dashed, for line and fill.
	TextStrokeColor.setStrokeColor(darkGrayStroke, 0xFF990099);
	TextStrokeWidth.setStrokeWidth(darkGrayStroke, 2.0F);
	darkGrayStroke.getStrokes().getNight().setPathEffect(ChartConstants.linePathEffect);
	TextAntiAlias.setAntiAlias(darkGrayStroke, true);
	darkGrayStroke.getColors().getNight().setColor(0xFF990099);
	darkGrayStroke.getColors().getNight().setAntiAlias(true);
	
	TextStrokeColor.setStrokeColor(darkGrayOutline, 0xFF990099);
	TextStrokeWidth.setStrokeWidth(darkGrayOutline, 2.0F);
	darkGrayOutline.getStrokes().getNight().setPathEffect(null);
	TextAntiAlias.setAntiAlias(darkGrayOutline, true);
	darkGrayOutline.getColors().getNight().setColor(0xFF990099);
	darkGrayOutline.getColors().getNight().setAntiAlias(true);
	// Unlike the gray theme, blackFrame's text also switches to Color.rgb(252, 252, 252), so text
	// and line match here.
	blackFrame.getStrokes().getNight().setColor(Color.rgb(252, 252, 252));
	TextStrokeWidth.setStrokeWidth(blackFrame, 2.0F);
	blackFrame.getStrokes().getNight().setPathEffect(null);
	TextAntiAlias.setAntiAlias(blackFrame, true);
	blackFrame.getText().getNight().setColor(Color.rgb(252, 252, 252));
	blackFrame.getText().getNight().setTextSize(ChartConstants.textSize);
	blackFrame.getText().getNight().setAntiAlias(true);
	// Red line, fill and text are identical to the other themes.
	TextStrokeColor.setStrokeColor(redFill, Color.RED);
	TextStrokeWidth.setStrokeWidth(redFill, 2.0F);
	redFill.getStrokes().getNight().setPathEffect(null);
	TextAntiAlias.setAntiAlias(redFill, true);
	redFill.getColors().getNight().setColor(Color.RED);
	redFill.getColors().getNight().setStyle(Paint.Style.FILL);
	redFill.getColors().getNight().setAntiAlias(true);
	redFill.getText().getNight().setColor(Color.RED);
	redFill.getText().getNight().setTextSize(ChartConstants.textSize);
	redFill.getText().getNight().setAntiAlias(true);
	TextStrokeColor.setStrokeColor(yellowFill, Color.YELLOW);
	TextStrokeWidth.setStrokeWidth(yellowFill, 2.0F);
	yellowFill.getStrokes().getNight().setPathEffect(null);
	TextAntiAlias.setAntiAlias(yellowFill, true);
	yellowFill.getColors().getNight().setColor(Color.YELLOW);
	yellowFill.getColors().getNight().setStyle(Paint.Style.FILL);
	yellowFill.getColors().getNight().setAntiAlias(true);
	yellowFill.getText().getNight().setColor(Color.YELLOW);
	yellowFill.getText().getNight().setTextSize(ChartConstants.textSize);
	yellowFill.getText().getNight().setAntiAlias(true);
	// "#FF9000" again through setColorFromString, setColorHex and setColorName.
	orangeText.getStrokes().getNight().setColorFromString("#FF9000");
	TextStrokeWidth.setStrokeWidth(orangeText, 2.0F);
	orangeText.getStrokes().getNight().setPathEffect(null);
	TextAntiAlias.setAntiAlias(orangeText, true);
	orangeText.getColors().getNight().setColorHex("#FF9000");
	orangeText.getColors().getNight().setStyle(Paint.Style.FILL);
	orangeText.getColors().getNight().setAntiAlias(true);
	orangeText.getText().getNight().setColorName("#FF9000");
	orangeText.getText().getNight().setTextSize(ChartConstants.textSize);
	orangeText.getText().getNight().setAntiAlias(true);
	TextStrokeColor.setStrokeColor(redStroke, Color.RED);
	TextStrokeWidth.setStrokeWidth(redStroke, 2.0F);
	redStroke.getStrokes().getNight().setPathEffect(ChartConstants.linePathEffect);
	TextAntiAlias.setAntiAlias(redStroke, true);
	redStroke.getText().getNight().setColor(Color.RED);
	redStroke.getText().getNight().setTextSize(ChartConstants.textSize);
	redStroke.getText().getNight().setAntiAlias(true);
	// The line switches to 252 grey but the text is still written as Color.BLACK, as in the other
	// two themes.
	blackStroke.getStrokes().getNight().setColor(Color.rgb(252, 252, 252));
	TextStrokeWidth.setStrokeWidth(blackStroke, 2.0F);
	blackStroke.getStrokes().getNight().setPathEffect(ChartConstants.linePathEffect);
	TextAntiAlias.setAntiAlias(blackStroke, true);
	blackStroke.getText().getNight().setColor(Color.BLACK);
	blackStroke.getText().getNight().setTextSize(ChartConstants.textSize);
	blackStroke.getText().getNight().setAntiAlias(true);
	// Width 4.0F and the dashed effect, as in the other themes.
	TextStrokeColor.setStrokeColor(thickRedStroke, Color.RED);
	TextStrokeWidth.setStrokeWidth(thickRedStroke, 4.0F);
	thickRedStroke.getStrokes().getNight().setPathEffect(ChartConstants.linePathEffect);
	TextAntiAlias.setAntiAlias(thickRedStroke, true);
	thickRedStroke.getText().getNight().setColor(Color.RED);
	thickRedStroke.getText().getNight().setTextSize(ChartConstants.textSize);
	thickRedStroke.getText().getNight().setAntiAlias(true);
	thickOrangeText.getStrokes().getNight().setColorFromString("#FF9000");
	TextStrokeWidth.setStrokeWidth(thickOrangeText, 4.0F);
	thickOrangeText.getStrokes().getNight().setPathEffect(ChartConstants.linePathEffect);
	TextAntiAlias.setAntiAlias(thickOrangeText, true);
	thickOrangeText.getText().getNight().setColorName("#FF9000");
	thickOrangeText.getText().getNight().setTextSize(ChartConstants.textSize);
	thickOrangeText.getText().getNight().setAntiAlias(true);
	TextStrokeColor.setStrokeColor(thickYellowStroke, Color.YELLOW);
	TextStrokeWidth.setStrokeWidth(thickYellowStroke, 4.0F);
	thickYellowStroke.getStrokes().getNight().setPathEffect(ChartConstants.linePathEffect);
	TextAntiAlias.setAntiAlias(thickYellowStroke, true);
	thickYellowStroke.getText().getNight().setColor(Color.YELLOW);
	thickYellowStroke.getText().getNight().setTextSize(ChartConstants.textSize);
	thickYellowStroke.getText().getNight().setAntiAlias(true);
	// Red border values are the same as in the other two themes.
	TextStrokeColor.setStrokeColor(redBorder, Color.RED);
	TextStrokeWidth.setStrokeWidth(redBorder, 2.0F);
	TextAntiAlias.setAntiAlias(redBorder, true);
	redBorder.getStrokes().getNight().setPathEffect(null);
	// Transparent line in the light theme too.
	TextStrokeColor.setStrokeColor(zeroStyle, Color.TRANSPARENT);
	TextStrokeWidth.setStrokeWidth(zeroStyle, 2.0F);
	TextAntiAlias.setAntiAlias(zeroStyle, true);
	zeroStyle.getStrokes().getNight().setPathEffect(null);
	// Same string-based line colour; only the fill style is written.
	translucentRedFill.getStrokes().getNight().setColorFromString("#99ff0000");
	TextStrokeWidth.setStrokeWidth(translucentRedFill, 2.0F);
	translucentRedFill.getStrokes().getNight().setPathEffect(null);
	TextAntiAlias.setAntiAlias(translucentRedFill, true);
	translucentRedFill.getColors().getNight().setStyle(Paint.Style.FILL);
	TextStrokeColor.setStrokeColor(zeroFill, Color.TRANSPARENT);
	TextStrokeWidth.setStrokeWidth(zeroFill, 2.0F);
	zeroFill.getStrokes().getNight().setPathEffect(null);
	TextAntiAlias.setAntiAlias(zeroFill, true);
	zeroFill.getColors().getNight().setStyle(Paint.Style.FILL);
	greenFill.getColors().getDusk().setColorHex("#FF1DDB16");
	greenFill.getColors().getDusk().setStyle(Paint.Style.FILL);
	greenFill.getColors().getDusk().setAntiAlias(true);
	BoundaryStrokeColor.setStrokeColor(blackText, Color.BLACK);
	BoundaryStrokeWidth.setStrokeWidth(blackText, 2.0F);
	BoundaryPathEffect.setPathEffect(blackText, null);
	BoundaryAntiAlias.setAntiAlias(blackText, true);
	ochreFill.getColors().getDay().setColor(Color.YELLOW);
	ochreFill.getColors().getDay().setStyle(Paint.Style.FILL);
	greenFill.getColors().getNight().setColorHex("#FF1DDB16");
	greenFill.getColors().getNight().setStyle(Paint.Style.FILL);
	greenFill.getColors().getNight().setAntiAlias(true);
	// White fill and white text in the light theme. The size is density * 24.0, so 48.0 at density
	// 2.0.
	whiteTextLarge.getColors().getNight().setColor(Color.WHITE);
	whiteTextLarge.getColors().getNight().setStyle(Paint.Style.FILL);
	whiteTextLarge.getText().getNight().setColor(Color.WHITE);
	whiteTextLarge.getText().getNight().setStyle(Paint.Style.FILL);
	whiteTextLarge.getText().getNight().setTextSize(AppContext.getDensity() * 24.0F);
	whiteTextLarge.getText().getNight().setAntiAlias(true);
	whiteTextLarge.getText().getNight().setAlignment(Paint.Align.LEFT);
	whiteTextLarge.getText().getNight().setFlags(0);
	// White text at density * 20.0.
	whiteTextSmall.getText().getNight().setColor(Color.WHITE);
	whiteTextSmall.getText().getNight().setStyle(Paint.Style.FILL);
	whiteTextSmall.getText().getNight().setTextSize(AppContext.getDensity() * 20.0F);
	whiteTextSmall.getText().getNight().setAntiAlias(true);
	whiteTextSmall.getText().getNight().setAlignment(Paint.Align.LEFT);
	whiteTextSmall.getText().getNight().setFlags(0);
	// Same literal, width 4.0F and null effect as the other two themes.
	TextStrokeColor.setStrokeColor(orangeStroke, 0xFFFF9900);
	TextAntiAlias.setAntiAlias(orangeStroke, true);
	orangeStroke.getStrokes().getNight().setPathEffect(null);
	TextStrokeWidth.setStrokeWidth(orangeStroke, 4.0F);
    }
    
    
    /**
     * Returns the field itself, not a copy. Changes a caller makes to its slots are seen by every
     * other holder and are overwritten when an apply method runs again.
     */
    public ThemeSet getBlueOutline()
    {
	return blueOutline;
    }
    
    
    public ThemeSet getBlueStroke()
    {
	return blueStroke;
    }
    
    
    public ThemeSet getOchreFill()
    {
	return ochreFill;
    }
    
    
    public ThemeSet getBlackText()
    {
	return blackText;
    }
    
    
    public ThemeSet getOrangeText()
    {
	return orangeText;
    }
    
    
    /**
     * reserveStyle receives no writes from the apply methods, so callers get a ThemeSet with its
     * starting values.
     */
    public ThemeSet getReserveStyle()
    {
	return reserveStyle;
    }
    
    
    public ThemeSet getRedFill()
    {
	return redFill;
    }
    
    
    public ThemeSet getRedStroke()
    {
	return redStroke;
    }
    
    
    public ThemeSet getBlackStroke()
    {
	return blackStroke;
    }
    
    
    public ThemeSet getOrangeStroke()
    {
	return orangeStroke;
    }
    
    
    public ThemeSet getYellowFill()
    {
	return yellowFill;
    }
    
    
    /**
     * Like reserveStyle, the returned style carries only a new ThemeSet's starting values.
     */
    public ThemeSet getDefaultStyle()
    {
	return defaultStyle;
    }
    
    
    /**
     * Only the text parts of the returned style are written by the apply methods.
     */
    public ThemeSet getWhiteTextSmall()
    {
	return whiteTextSmall;
    }
    
    
    public ThemeSet getGreenFill()
    {
	return greenFill;
    }
    
    
    public ThemeSet getRedBorder()
    {
	return redBorder;
    }
    
    
    public ThemeSet getZeroStyle()
    {
	return zeroStyle;
    }
    
    
    /**
     * The fill part of the returned style has FILL set but no colour written by this class.
     */
    public ThemeSet getTranslucentRedFill()
    {
	return translucentRedFill;
    }
    
    
    public ThemeSet getZeroFill()
    {
	return zeroFill;
    }
    
    
    public ThemeSet getWhiteTextLarge()
    {
	return whiteTextLarge;
    }
    
    
    public ThemeSet getThickOrangeText()
    {
	return thickOrangeText;
    }
    
    
    public ThemeSet getThickRedStroke()
    {
	return thickRedStroke;
    }
    
    
    public ThemeSet getThickYellowStroke()
    {
	return thickYellowStroke;
    }
    
    
    public ThemeSet getBlackFrame()
    {
	return blackFrame;
    }
    
    
    /**
     * Returns the blackOutline field, whose colours are black, 192 grey or 252 grey by theme. The
     * darkGrayOutline field is returned by getDarkGrayOutline2.
     */
    public ThemeSet getDarkGrayOutline()
    {
	return blackOutline;
    }
    
    
    /**
     * Returns the darkGrayOutline field, with colour 0xFF990099 and no path effect in all three
     * themes.
     */
    public ThemeSet getDarkGrayOutline2()
    {
	return darkGrayOutline;
    }
    
    
    /**
     * Returns the dashed style that uses 0xFF990099 for line and fill.
     */
    public ThemeSet getDarkGrayStroke()
    {
	return darkGrayStroke;
    }
}
