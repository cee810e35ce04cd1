package chart.styles;

import android.graphics.Color;
import android.graphics.Paint;
import config.ChartConstants;
import ais.ThemeSet;
import theme.mxFlexInt;

/**
 * Holds the paint styles used by the chart. Each style is configured for the
 * default, gray and light themes.
 */
public class ThemePaints
{
    /**
     * Each ThemeSet has a text part (getText()), a line part (getSecondaryText()) and a fill part
     * (getCurrentStroke()). Each part has one slot per theme: getCurrentColor() for default,
     * getSecondaryText() for gray and getCurrentSecondaryText() for light. A style added here
     * needs writes in all three apply methods, or the themes it is missing from keep the values a
     * new ThemeSet starts with.
     */
    public final ThemeSet blueOutline = new ThemeSet();
    public final ThemeSet blueStroke = new ThemeSet();
    public final ThemeSet darkGrayOutline = new ThemeSet();
    public final ThemeSet blackOutline = new ThemeSet();
    public final ThemeSet darkGrayStroke = new ThemeSet();
    public final ThemeSet redBorder = new ThemeSet();
    public final ThemeSet zeroStyle = new ThemeSet();
    public final ThemeSet blackFrame = new ThemeSet();
    public final ThemeSet redFill = new ThemeSet();
    public final ThemeSet orangeText = new ThemeSet();
    public final ThemeSet yellowFill = new ThemeSet();
    public final ThemeSet redStroke = new ThemeSet();
    /**
     * No apply method writes reserveStyle or defaultStyle, so their getters return them in the
     * state a new ThemeSet starts with.
     */
    public final ThemeSet reserveStyle = new ThemeSet();
    public final ThemeSet defaultStyle = new ThemeSet();
    public final ThemeSet blackStroke = new ThemeSet();
    public final ThemeSet thickRedStroke = new ThemeSet();
    public final ThemeSet thickOrangeText = new ThemeSet();
    public final ThemeSet thickYellowStroke = new ThemeSet();
    public final ThemeSet greenFill = new ThemeSet();
    public final ThemeSet translucentRedFill = new ThemeSet();
    public final ThemeSet zeroFill = new ThemeSet();
    public final ThemeSet blackText = new ThemeSet();
    public final ThemeSet ochreFill = new ThemeSet();
    public final ThemeSet orangeStroke = new ThemeSet();
    public final ThemeSet whiteTextLarge = new ThemeSet();
    public final ThemeSet unusedStyle = new ThemeSet();
    public final ThemeSet whiteTextSmall = new ThemeSet();
    
    
    /**
     * Configures every style for the default, gray and light themes.
     */
    public ThemePaints()
    {
	// Each method writes its own theme slot, so the order matters only where two of them write the
	// same slot. In every such overlap the values are identical, so the final state is the same in
	// any order.
	applyDefaultStyles();
	applyGrayStyles();
	applyLightStyles();
    }
    
    
    /**
     * Fills the default-theme slot through ColorSetter, Resources2, AntiAliasSetter and
     * BaseFragment. Dashed styles (blueStroke, darkGrayStroke, redStroke, blackStroke and the
     * three thick ones) get ChartConstants.linePathEffect, and solid styles get null. Every write
     * is a fixed value, so calling this again only re-reads ChartConstants.textSize,
     * ChartConstants.linePathEffect and the density.
     */
    public final void applyDefaultStyles()
    {
	blackOutline.getText().getCurrentColor().setTextColor(Color.BLACK);
	// ChartConstants.textSize is read when this method runs, and every text part except the
	// whiteText styles uses it.
	blackOutline.getText().getCurrentColor().setTextSize(ChartConstants.textSize);
	blackOutline.getText().getCurrentColor().setTextAntiAlias(true);
	ColorSetter.setStrokeColor(blackOutline, Color.BLACK);
	AntiAliasSetter.setAntiAlias(blackOutline, true);
	Resources2.setStrokeWidth(blackOutline, 2.0F);
	BaseFragment.setPathEffect(blackOutline, null);
	ColorSetter.setStrokeColor(blueStroke, Color.BLUE);
	Resources2.setStrokeWidth(blueStroke, 2.0F);
	// Every dashed style in all three themes is given the same ChartConstants.linePathEffect
	// object, so changing that one effect changes all of them.
	blueStroke.getSecondaryText().getCurrentColor().setLinePathEffect(ChartConstants.linePathEffect);
	AntiAliasSetter.setAntiAlias(blueStroke, true);
	blueStroke.getCurrentStroke().getCurrentColor().setFillColor(Color.BLUE);
	blueStroke.getCurrentStroke().getCurrentColor().setFillAntiAlias(true);
	
	// This is the solid counterpart of blueStroke: the same blue and width, with a null path
	// effect instead of the dash.
	ColorSetter.setStrokeColor(blueOutline, Color.BLUE);
	Resources2.setStrokeWidth(blueOutline, 2.0F);
	BaseFragment.setPathEffect(blueOutline, null);
	blueOutline.getCurrentStroke().getCurrentColor().setFillColor(Color.BLUE);
	blueOutline.getCurrentStroke().getCurrentColor().setFillAntiAlias(true);
	ColorSetter.setStrokeColor(darkGrayStroke, 0xFF990099);
	Resources2.setStrokeWidth(darkGrayStroke, 2.0F);
	darkGrayStroke.getSecondaryText().getCurrentColor().setLinePathEffect(ChartConstants.linePathEffect);
	AntiAliasSetter.setAntiAlias(darkGrayStroke, true);
	darkGrayStroke.getCurrentStroke().getCurrentColor().setFillColor(0xFF990099);
	darkGrayStroke.getCurrentStroke().getCurrentColor().setFillAntiAlias(true);
	
	// This is the solid counterpart of darkGrayStroke, using the same colour constant. Edit the
	// two together if they are to stay matched.
	ColorSetter.setStrokeColor(darkGrayOutline, 0xFF990099);
	Resources2.setStrokeWidth(darkGrayOutline, 2.0F);
	BaseFragment.setPathEffect(darkGrayOutline, null);
	AntiAliasSetter.setAntiAlias(darkGrayOutline, true);
	darkGrayOutline.getCurrentStroke().getCurrentColor().setFillColor(0xFF990099);
	darkGrayOutline.getCurrentStroke().getCurrentColor().setFillAntiAlias(true);
	ColorSetter.setStrokeColor(blackFrame, Color.BLACK);
	Resources2.setStrokeWidth(blackFrame, 2.0F);
	BaseFragment.setPathEffect(blackFrame, null);
	AntiAliasSetter.setAntiAlias(blackFrame, true);
	blackFrame.getText().getCurrentColor().setTextColor(Color.BLACK);
	blackFrame.getText().getCurrentColor().setTextSize(ChartConstants.textSize);
	blackFrame.getText().getCurrentColor().setTextAntiAlias(true);
	// Paint.Style.FILL on the fill part makes shapes drawn with it filled rather than outlined.
	// The text part uses the same red at the shared text size.
	ColorSetter.setStrokeColor(redFill, Color.RED);
	Resources2.setStrokeWidth(redFill, 2.0F);
	BaseFragment.setPathEffect(redFill, null);
	AntiAliasSetter.setAntiAlias(redFill, true);
	redFill.getCurrentStroke().getCurrentColor().setFillColor(Color.RED);
	redFill.getCurrentStroke().getCurrentColor().setFillStyle(Paint.Style.FILL);
	redFill.getCurrentStroke().getCurrentColor().setFillAntiAlias(true);
	redFill.getText().getCurrentColor().setTextColor(Color.RED);
	redFill.getText().getCurrentColor().setTextSize(ChartConstants.textSize);
	redFill.getText().getCurrentColor().setTextAntiAlias(true);
	ColorSetter.setStrokeColor(yellowFill, Color.YELLOW);
	Resources2.setStrokeWidth(yellowFill, 2.0F);
	BaseFragment.setPathEffect(yellowFill, null);
	AntiAliasSetter.setAntiAlias(yellowFill, true);
	yellowFill.getCurrentStroke().getCurrentColor().setFillColor(Color.YELLOW);
	yellowFill.getCurrentStroke().getCurrentColor().setFillStyle(Paint.Style.FILL);
	yellowFill.getCurrentStroke().getCurrentColor().setFillAntiAlias(true);
	yellowFill.getText().getCurrentColor().setTextColor(Color.YELLOW);
	yellowFill.getText().getCurrentColor().setTextSize(ChartConstants.textSize);
	yellowFill.getText().getCurrentColor().setTextAntiAlias(true);
	// The orange of orangeText and thickOrangeText comes from the string "#FF9000" through the
	// parse methods. orangeStroke uses the separate int 0xFFFF9900, so changing one leaves the
	// other as it was.
	orangeText.getSecondaryText().getCurrentColor().parseLineColor("#FF9000");
	Resources2.setStrokeWidth(orangeText, 2.0F);
	BaseFragment.setPathEffect(orangeText, null);
	AntiAliasSetter.setAntiAlias(orangeText, true);
	orangeText.getCurrentStroke().getCurrentColor().parseFillColor("#FF9000");
	orangeText.getCurrentStroke().getCurrentColor().setFillStyle(Paint.Style.FILL);
	orangeText.getCurrentStroke().getCurrentColor().setFillAntiAlias(true);
	orangeText.getText().getCurrentColor().parseTextColor("#FF9000");
	orangeText.getText().getCurrentColor().setTextSize(ChartConstants.textSize);
	orangeText.getText().getCurrentColor().setTextAntiAlias(true);
	ColorSetter.setStrokeColor(redStroke, Color.RED);
	Resources2.setStrokeWidth(redStroke, 2.0F);
	redStroke.getSecondaryText().getCurrentColor().setLinePathEffect(ChartConstants.linePathEffect);
	AntiAliasSetter.setAntiAlias(redStroke, true);
	redStroke.getText().getCurrentColor().setTextColor(Color.RED);
	redStroke.getText().getCurrentColor().setTextSize(ChartConstants.textSize);
	redStroke.getText().getCurrentColor().setTextAntiAlias(true);
	ColorSetter.setStrokeColor(blackStroke, Color.BLACK);
	Resources2.setStrokeWidth(blackStroke, 2.0F);
	blackStroke.getSecondaryText().getCurrentColor().setLinePathEffect(ChartConstants.linePathEffect);
	AntiAliasSetter.setAntiAlias(blackStroke, true);
	blackStroke.getText().getCurrentColor().setTextColor(Color.BLACK);
	blackStroke.getText().getCurrentColor().setTextSize(ChartConstants.textSize);
	blackStroke.getText().getCurrentColor().setTextAntiAlias(true);
	ColorSetter.setStrokeColor(thickRedStroke, Color.RED);
	// The thick styles match their plain counterparts except for a stroke width of 4.0 instead of
	// 2.0.
	Resources2.setStrokeWidth(thickRedStroke, 4.0F);
	thickRedStroke.getSecondaryText().getCurrentColor().setLinePathEffect(ChartConstants.linePathEffect);
	AntiAliasSetter.setAntiAlias(thickRedStroke, true);
	thickRedStroke.getText().getCurrentColor().setTextColor(Color.RED);
	thickRedStroke.getText().getCurrentColor().setTextSize(ChartConstants.textSize);
	thickRedStroke.getText().getCurrentColor().setTextAntiAlias(true);
	thickOrangeText.getSecondaryText().getCurrentColor().parseLineColor("#FF9000");
	Resources2.setStrokeWidth(thickOrangeText, 4.0F);
	thickOrangeText.getSecondaryText().getCurrentColor().setLinePathEffect(ChartConstants.linePathEffect);
	AntiAliasSetter.setAntiAlias(thickOrangeText, true);
	thickOrangeText.getText().getCurrentColor().parseTextColor("#FF9000");
	thickOrangeText.getText().getCurrentColor().setTextSize(ChartConstants.textSize);
	thickOrangeText.getText().getCurrentColor().setTextAntiAlias(true);
	ColorSetter.setStrokeColor(thickYellowStroke, Color.YELLOW);
	Resources2.setStrokeWidth(thickYellowStroke, 4.0F);
	thickYellowStroke.getSecondaryText().getCurrentColor().setLinePathEffect(ChartConstants.linePathEffect);
	AntiAliasSetter.setAntiAlias(thickYellowStroke, true);
	thickYellowStroke.getText().getCurrentColor().setTextColor(Color.YELLOW);
	thickYellowStroke.getText().getCurrentColor().setTextSize(ChartConstants.textSize);
	thickYellowStroke.getText().getCurrentColor().setTextAntiAlias(true);
	ColorSetter.setStrokeColor(redBorder, Color.RED);
	Resources2.setStrokeWidth(redBorder, 2.0F);
	AntiAliasSetter.setAntiAlias(redBorder, true);
	BaseFragment.setPathEffect(redBorder, null);
	// Color.TRANSPARENT is 0, so this stroke draws nothing visible even though its width,
	// anti-alias and path effect are still set. zeroFill does the same and adds a FILL style.
	ColorSetter.setStrokeColor(zeroStyle, Color.TRANSPARENT);
	Resources2.setStrokeWidth(zeroStyle, 2.0F);
	AntiAliasSetter.setAntiAlias(zeroStyle, true);
	BaseFragment.setPathEffect(zeroStyle, null);
	translucentRedFill.getSecondaryText().getCurrentColor().parseLineColor("#99ff0000");
	Resources2.setStrokeWidth(translucentRedFill, 2.0F);
	BaseFragment.setPathEffect(translucentRedFill, null);
	AntiAliasSetter.setAntiAlias(translucentRedFill, true);
	translucentRedFill.getCurrentStroke().getCurrentColor().setFillStyle(Paint.Style.FILL);
	ColorSetter.setStrokeColor(zeroFill, Color.TRANSPARENT);
	Resources2.setStrokeWidth(zeroFill, 2.0F);
	BaseFragment.setPathEffect(zeroFill, null);
	AntiAliasSetter.setAntiAlias(zeroFill, true);
	zeroFill.getCurrentStroke().getCurrentColor().setFillStyle(Paint.Style.FILL);
	// Only the fill part of greenFill is configured, in every theme. It gets no line or text
	// settings.
	greenFill.getCurrentStroke().getCurrentColor().parseFillColor("#FF1DDB16");
	greenFill.getCurrentStroke().getCurrentColor().setFillStyle(Paint.Style.FILL);
	greenFill.getCurrentStroke().getCurrentColor().setFillAntiAlias(true);
	ColorSetter.setStrokeColor(blackText, Color.BLACK);
	Resources2.setStrokeWidth(blackText, 2.0F);
	BaseFragment.setPathEffect(blackText, null);
	AntiAliasSetter.setAntiAlias(blackText, true);
	// ochreFill uses the same Color.YELLOW as yellowFill's fill. All three apply methods write it
	// only in the default slot, each time with the same values.
	ochreFill.getCurrentStroke().getCurrentColor().setFillColor(Color.YELLOW);
	ochreFill.getCurrentStroke().getCurrentColor().setFillStyle(Paint.Style.FILL);
	// whiteTextLarge has a white fill in every theme. Its text is black in the default theme and
	// white in the gray and light themes.
	whiteTextLarge.getCurrentStroke().getCurrentColor().setFillColor(Color.WHITE);
	whiteTextLarge.getCurrentStroke().getCurrentColor().setFillStyle(Paint.Style.FILL);
	whiteTextLarge.getText().getCurrentColor().setTextColor(Color.BLACK);
	whiteTextLarge.getText().getCurrentColor().setTextStyle(Paint.Style.FILL);
	// The size scales with the density. For example, a density of 2.0 gives 24 × 2.0 = 48, and
	// whiteTextSmall gives 20 × 2.0 = 40.
	whiteTextLarge.getText().getCurrentColor().setTextSize(mxFlexInt.getDensity() * 24.0F);
	whiteTextLarge.getText().getCurrentColor().setTextAntiAlias(true);
	// Paint.Align.LEFT makes the x coordinate passed at draw time the left edge of the text.
	whiteTextLarge.getText().getCurrentColor().setTextAlign(Paint.Align.LEFT);
	whiteTextLarge.getText().getCurrentColor().setTypefaceStyle(0);
	whiteTextSmall.getText().getCurrentColor().setTextColor(Color.BLACK);
	whiteTextSmall.getText().getCurrentColor().setTextStyle(Paint.Style.FILL);
	whiteTextSmall.getText().getCurrentColor().setTextSize(mxFlexInt.getDensity() * 20.0F);
	whiteTextSmall.getText().getCurrentColor().setTextAntiAlias(true);
	whiteTextSmall.getText().getCurrentColor().setTextAlign(Paint.Align.LEFT);
	whiteTextSmall.getText().getCurrentColor().setTypefaceStyle(0);
	// orangeStroke is the only solid style with a width of 4.0.
	ColorSetter.setStrokeColor(orangeStroke, 0xFFFF9900);
	AntiAliasSetter.setAntiAlias(orangeStroke, true);
	BaseFragment.setPathEffect(orangeStroke, null);
	Resources2.setStrokeWidth(orangeStroke, 4.0F);
    }
    
    
    /**
     * Fills the gray-theme slot through GrayColorSetter, GrayStrokeWidthSetter and
     * GrayAntiAliasSetter. The path effect is set directly on the line part. blackOutline,
     * blackFrame and blackStroke get grey lines here, and the other colours match the default
     * theme.
     */
    public final void applyGrayStyles()
    {
	// Color.rgb(192, 192, 192) is the opaque colour 0xFFC0C0C0.
	blackOutline.getText().getSecondaryText().setTextColor(Color.rgb(192, 192, 192));
	blackOutline.getText().getSecondaryText().setTextSize(ChartConstants.textSize);
	blackOutline.getText().getSecondaryText().setTextAntiAlias(true);
	blackOutline.getSecondaryText().getSecondaryText().setLineColor(Color.rgb(192, 192, 192));
	GrayAntiAliasSetter.setAntiAlias(blackOutline, true);
	GrayStrokeWidthSetter.setStrokeWidth(blackOutline, 2.0F);
	blackOutline.getSecondaryText().getSecondaryText().setLinePathEffect(null);
	GrayColorSetter.setStrokeColor(blueStroke, Color.BLUE);
	GrayStrokeWidthSetter.setStrokeWidth(blueStroke, 2.0F);
	blueStroke.getSecondaryText().getSecondaryText().setLinePathEffect(ChartConstants.linePathEffect);
	GrayAntiAliasSetter.setAntiAlias(blueStroke, true);
	blueStroke.getCurrentStroke().getSecondaryText().setFillColor(Color.BLUE);
	blueStroke.getCurrentStroke().getSecondaryText().setFillAntiAlias(true);
	
	GrayColorSetter.setStrokeColor(blueOutline, Color.BLUE);
	GrayStrokeWidthSetter.setStrokeWidth(blueOutline, 2.0F);
	blueOutline.getSecondaryText().getSecondaryText().setLinePathEffect(null);
	blueOutline.getCurrentStroke().getSecondaryText().setFillColor(Color.BLUE);
	blueOutline.getCurrentStroke().getSecondaryText().setFillAntiAlias(true);
	GrayColorSetter.setStrokeColor(darkGrayStroke, 0xFF990099);
	GrayStrokeWidthSetter.setStrokeWidth(darkGrayStroke, 2.0F);
	darkGrayStroke.getSecondaryText().getSecondaryText().setLinePathEffect(ChartConstants.linePathEffect);
	GrayAntiAliasSetter.setAntiAlias(darkGrayStroke, true);
	darkGrayStroke.getCurrentStroke().getSecondaryText().setFillColor(0xFF990099);
	darkGrayStroke.getCurrentStroke().getSecondaryText().setFillAntiAlias(true);
	
	GrayColorSetter.setStrokeColor(darkGrayOutline, 0xFF990099);
	GrayStrokeWidthSetter.setStrokeWidth(darkGrayOutline, 2.0F);
	darkGrayOutline.getSecondaryText().getSecondaryText().setLinePathEffect(null);
	GrayAntiAliasSetter.setAntiAlias(darkGrayOutline, true);
	darkGrayOutline.getCurrentStroke().getSecondaryText().setFillColor(0xFF990099);
	darkGrayOutline.getCurrentStroke().getSecondaryText().setFillAntiAlias(true);
	blackFrame.getSecondaryText().getSecondaryText().setLineColor(Color.rgb(192, 192, 192));
	GrayStrokeWidthSetter.setStrokeWidth(blackFrame, 2.0F);
	blackFrame.getSecondaryText().getSecondaryText().setLinePathEffect(null);
	GrayAntiAliasSetter.setAntiAlias(blackFrame, true);
	// In the gray theme blackFrame keeps black text while its line turns grey. The light theme
	// changes both to 252.
	blackFrame.getText().getSecondaryText().setTextColor(Color.BLACK);
	blackFrame.getText().getSecondaryText().setTextSize(ChartConstants.textSize);
	blackFrame.getText().getSecondaryText().setTextAntiAlias(true);
	GrayColorSetter.setStrokeColor(redFill, Color.RED);
	GrayStrokeWidthSetter.setStrokeWidth(redFill, 2.0F);
	redFill.getSecondaryText().getSecondaryText().setLinePathEffect(null);
	GrayAntiAliasSetter.setAntiAlias(redFill, true);
	redFill.getCurrentStroke().getSecondaryText().setFillColor(Color.RED);
	redFill.getCurrentStroke().getSecondaryText().setFillStyle(Paint.Style.FILL);
	redFill.getCurrentStroke().getSecondaryText().setFillAntiAlias(true);
	redFill.getText().getSecondaryText().setTextColor(Color.RED);
	redFill.getText().getSecondaryText().setTextSize(ChartConstants.textSize);
	redFill.getText().getSecondaryText().setTextAntiAlias(true);
	GrayColorSetter.setStrokeColor(yellowFill, Color.YELLOW);
	GrayStrokeWidthSetter.setStrokeWidth(yellowFill, 2.0F);
	yellowFill.getSecondaryText().getSecondaryText().setLinePathEffect(null);
	GrayAntiAliasSetter.setAntiAlias(yellowFill, true);
	yellowFill.getCurrentStroke().getSecondaryText().setFillColor(Color.YELLOW);
	yellowFill.getCurrentStroke().getSecondaryText().setFillStyle(Paint.Style.FILL);
	yellowFill.getCurrentStroke().getSecondaryText().setFillAntiAlias(true);
	yellowFill.getText().getSecondaryText().setTextColor(Color.YELLOW);
	yellowFill.getText().getSecondaryText().setTextSize(ChartConstants.textSize);
	yellowFill.getText().getSecondaryText().setTextAntiAlias(true);
	orangeText.getSecondaryText().getSecondaryText().parseLineColor("#FF9000");
	GrayStrokeWidthSetter.setStrokeWidth(orangeText, 2.0F);
	orangeText.getSecondaryText().getSecondaryText().setLinePathEffect(null);
	GrayAntiAliasSetter.setAntiAlias(orangeText, true);
	orangeText.getCurrentStroke().getSecondaryText().parseFillColor("#FF9000");
	orangeText.getCurrentStroke().getSecondaryText().setFillStyle(Paint.Style.FILL);
	orangeText.getCurrentStroke().getSecondaryText().setFillAntiAlias(true);
	orangeText.getText().getSecondaryText().parseTextColor("#FF9000");
	orangeText.getText().getSecondaryText().setTextSize(ChartConstants.textSize);
	orangeText.getText().getSecondaryText().setTextAntiAlias(true);
	GrayColorSetter.setStrokeColor(redStroke, Color.RED);
	GrayStrokeWidthSetter.setStrokeWidth(redStroke, 2.0F);
	redStroke.getSecondaryText().getSecondaryText().setLinePathEffect(ChartConstants.linePathEffect);
	GrayAntiAliasSetter.setAntiAlias(redStroke, true);
	redStroke.getText().getSecondaryText().setTextColor(Color.RED);
	redStroke.getText().getSecondaryText().setTextSize(ChartConstants.textSize);
	redStroke.getText().getSecondaryText().setTextAntiAlias(true);
	blackStroke.getSecondaryText().getSecondaryText().setLineColor(Color.rgb(192, 192, 192));
	GrayStrokeWidthSetter.setStrokeWidth(blackStroke, 2.0F);
	blackStroke.getSecondaryText().getSecondaryText().setLinePathEffect(ChartConstants.linePathEffect);
	GrayAntiAliasSetter.setAntiAlias(blackStroke, true);
	blackStroke.getText().getSecondaryText().setTextColor(Color.BLACK);
	blackStroke.getText().getSecondaryText().setTextSize(ChartConstants.textSize);
	blackStroke.getText().getSecondaryText().setTextAntiAlias(true);
	GrayColorSetter.setStrokeColor(thickRedStroke, Color.RED);
	GrayStrokeWidthSetter.setStrokeWidth(thickRedStroke, 4.0F);
	thickRedStroke.getSecondaryText().getSecondaryText().setLinePathEffect(ChartConstants.linePathEffect);
	GrayAntiAliasSetter.setAntiAlias(thickRedStroke, true);
	thickRedStroke.getText().getSecondaryText().setTextColor(Color.RED);
	thickRedStroke.getText().getSecondaryText().setTextSize(ChartConstants.textSize);
	thickRedStroke.getText().getSecondaryText().setTextAntiAlias(true);
	thickOrangeText.getSecondaryText().getSecondaryText().parseLineColor("#FF9000");
	GrayStrokeWidthSetter.setStrokeWidth(thickOrangeText, 4.0F);
	thickOrangeText.getSecondaryText().getSecondaryText().setLinePathEffect(ChartConstants.linePathEffect);
	GrayAntiAliasSetter.setAntiAlias(thickOrangeText, true);
	thickOrangeText.getText().getSecondaryText().parseTextColor("#FF9000");
	thickOrangeText.getText().getSecondaryText().setTextSize(ChartConstants.textSize);
	thickOrangeText.getText().getSecondaryText().setTextAntiAlias(true);
	GrayColorSetter.setStrokeColor(thickYellowStroke, Color.YELLOW);
	GrayStrokeWidthSetter.setStrokeWidth(thickYellowStroke, 4.0F);
	thickYellowStroke.getSecondaryText().getSecondaryText().setLinePathEffect(ChartConstants.linePathEffect);
	GrayAntiAliasSetter.setAntiAlias(thickYellowStroke, true);
	thickYellowStroke.getText().getSecondaryText().setTextColor(Color.YELLOW);
	thickYellowStroke.getText().getSecondaryText().setTextSize(ChartConstants.textSize);
	thickYellowStroke.getText().getSecondaryText().setTextAntiAlias(true);
	GrayColorSetter.setStrokeColor(redBorder, Color.RED);
	GrayStrokeWidthSetter.setStrokeWidth(redBorder, 2.0F);
	GrayAntiAliasSetter.setAntiAlias(redBorder, true);
	redBorder.getSecondaryText().getSecondaryText().setLinePathEffect(null);
	GrayColorSetter.setStrokeColor(zeroStyle, Color.TRANSPARENT);
	GrayStrokeWidthSetter.setStrokeWidth(zeroStyle, 2.0F);
	GrayAntiAliasSetter.setAntiAlias(zeroStyle, true);
	zeroStyle.getSecondaryText().getSecondaryText().setLinePathEffect(null);
	translucentRedFill.getSecondaryText().getSecondaryText().parseLineColor("#99ff0000");
	GrayStrokeWidthSetter.setStrokeWidth(translucentRedFill, 2.0F);
	translucentRedFill.getSecondaryText().getSecondaryText().setLinePathEffect(null);
	GrayAntiAliasSetter.setAntiAlias(translucentRedFill, true);
	translucentRedFill.getCurrentStroke().getSecondaryText().setFillStyle(Paint.Style.FILL);
	GrayColorSetter.setStrokeColor(zeroFill, Color.TRANSPARENT);
	GrayStrokeWidthSetter.setStrokeWidth(zeroFill, 2.0F);
	zeroFill.getSecondaryText().getSecondaryText().setLinePathEffect(null);
	GrayAntiAliasSetter.setAntiAlias(zeroFill, true);
	zeroFill.getCurrentStroke().getSecondaryText().setFillStyle(Paint.Style.FILL);
	greenFill.getCurrentStroke().getCurrentSecondaryText().parseFillColor("#FF1DDB16");
	greenFill.getCurrentStroke().getCurrentSecondaryText().setFillStyle(Paint.Style.FILL);
	greenFill.getCurrentStroke().getCurrentSecondaryText().setFillAntiAlias(true);
	// blackText is written again through the default-theme helpers, with the same values as in
	// applyDefaultStyles. This method makes no gray-slot writes for blackText or ochreFill.
	ColorSetter.setStrokeColor(blackText, Color.BLACK);
	Resources2.setStrokeWidth(blackText, 2.0F);
	BaseFragment.setPathEffect(blackText, null);
	AntiAliasSetter.setAntiAlias(blackText, true);
	ochreFill.getCurrentStroke().getCurrentColor().setFillColor(Color.YELLOW);
	ochreFill.getCurrentStroke().getCurrentColor().setFillStyle(Paint.Style.FILL);
	// This method writes greenFill's fill in both the gray slot and the light slot (see the block
	// above). applyLightStyles writes both slots again with the same string, so the result does
	// not depend on which method runs last.
	greenFill.getCurrentStroke().getSecondaryText().parseFillColor("#FF1DDB16");
	greenFill.getCurrentStroke().getSecondaryText().setFillStyle(Paint.Style.FILL);
	greenFill.getCurrentStroke().getSecondaryText().setFillAntiAlias(true);
	whiteTextLarge.getCurrentStroke().getSecondaryText().setFillColor(Color.WHITE);
	whiteTextLarge.getCurrentStroke().getSecondaryText().setFillStyle(Paint.Style.FILL);
	whiteTextLarge.getText().getSecondaryText().setTextColor(Color.WHITE);
	whiteTextLarge.getText().getSecondaryText().setTextStyle(Paint.Style.FILL);
	// The density is read again here, so the gray size is 24 × density, the same as in the default
	// theme.
	whiteTextLarge.getText().getSecondaryText().setTextSize(mxFlexInt.getDensity() * 24.0F);
	whiteTextLarge.getText().getSecondaryText().setTextAntiAlias(true);
	whiteTextLarge.getText().getSecondaryText().setTextAlign(Paint.Align.LEFT);
	whiteTextLarge.getText().getSecondaryText().setTypefaceStyle(0);
	whiteTextSmall.getText().getSecondaryText().setTextColor(Color.WHITE);
	whiteTextSmall.getText().getSecondaryText().setTextStyle(Paint.Style.FILL);
	whiteTextSmall.getText().getSecondaryText().setTextSize(mxFlexInt.getDensity() * 20.0F);
	whiteTextSmall.getText().getSecondaryText().setTextAntiAlias(true);
	whiteTextSmall.getText().getSecondaryText().setTextAlign(Paint.Align.LEFT);
	whiteTextSmall.getText().getSecondaryText().setTypefaceStyle(0);
	GrayColorSetter.setStrokeColor(orangeStroke, 0xFFFF9900);
	GrayAntiAliasSetter.setAntiAlias(orangeStroke, true);
	orangeStroke.getSecondaryText().getSecondaryText().setLinePathEffect(null);
	GrayStrokeWidthSetter.setStrokeWidth(orangeStroke, 4.0F);
    }
    
    
    /**
     * Fills the light-theme slot through Call for colour, GpsFix for width and
     * LightAntiAliasSetter for anti-alias. The path effect is set directly on the line part.
     * blackOutline, blackFrame and blackStroke use Color.rgb(252, 252, 252), which is the opaque
     * colour 0xFFFCFCFC.
     */
    public final void applyLightStyles()
    {
	blackOutline.getText().getCurrentSecondaryText().setTextColor(Color.rgb(252, 252, 252));
	blackOutline.getText().getCurrentSecondaryText().setTextSize(ChartConstants.textSize);
	blackOutline.getText().getCurrentSecondaryText().setTextAntiAlias(true);
	blackOutline.getSecondaryText().getCurrentSecondaryText().setLineColor(Color.rgb(252, 252, 252));
	LightAntiAliasSetter.setAntiAlias(blackOutline, true);
	GpsFix.setStrokeWidth(blackOutline, 2.0F);
	blackOutline.getSecondaryText().getCurrentSecondaryText().setLinePathEffect(null);
	Call.setStrokeColor(blueStroke, Color.BLUE);
	GpsFix.setStrokeWidth(blueStroke, 2.0F);
	blueStroke.getSecondaryText().getCurrentSecondaryText().setLinePathEffect(ChartConstants.linePathEffect);
	LightAntiAliasSetter.setAntiAlias(blueStroke, true);
	blueStroke.getCurrentStroke().getCurrentSecondaryText().setFillColor(Color.BLUE);
	blueStroke.getCurrentStroke().getCurrentSecondaryText().setFillAntiAlias(true);
	
	// blueOutline gets no anti-alias helper call in any of the three themes. Only the anti-alias
	// of its fill part is set.
	Call.setStrokeColor(blueOutline, Color.BLUE);
	GpsFix.setStrokeWidth(blueOutline, 2.0F);
	blueOutline.getSecondaryText().getCurrentSecondaryText().setLinePathEffect(null);
	blueOutline.getCurrentStroke().getCurrentSecondaryText().setFillColor(Color.BLUE);
	blueOutline.getCurrentStroke().getCurrentSecondaryText().setFillAntiAlias(true);
	Call.setStrokeColor(darkGrayStroke, 0xFF990099);
	GpsFix.setStrokeWidth(darkGrayStroke, 2.0F);
	darkGrayStroke.getSecondaryText().getCurrentSecondaryText().setLinePathEffect(ChartConstants.linePathEffect);
	LightAntiAliasSetter.setAntiAlias(darkGrayStroke, true);
	darkGrayStroke.getCurrentStroke().getCurrentSecondaryText().setFillColor(0xFF990099);
	darkGrayStroke.getCurrentStroke().getCurrentSecondaryText().setFillAntiAlias(true);
	
	Call.setStrokeColor(darkGrayOutline, 0xFF990099);
	GpsFix.setStrokeWidth(darkGrayOutline, 2.0F);
	darkGrayOutline.getSecondaryText().getCurrentSecondaryText().setLinePathEffect(null);
	LightAntiAliasSetter.setAntiAlias(darkGrayOutline, true);
	darkGrayOutline.getCurrentStroke().getCurrentSecondaryText().setFillColor(0xFF990099);
	darkGrayOutline.getCurrentStroke().getCurrentSecondaryText().setFillAntiAlias(true);
	blackFrame.getSecondaryText().getCurrentSecondaryText().setLineColor(Color.rgb(252, 252, 252));
	GpsFix.setStrokeWidth(blackFrame, 2.0F);
	blackFrame.getSecondaryText().getCurrentSecondaryText().setLinePathEffect(null);
	LightAntiAliasSetter.setAntiAlias(blackFrame, true);
	blackFrame.getText().getCurrentSecondaryText().setTextColor(Color.rgb(252, 252, 252));
	blackFrame.getText().getCurrentSecondaryText().setTextSize(ChartConstants.textSize);
	blackFrame.getText().getCurrentSecondaryText().setTextAntiAlias(true);
	Call.setStrokeColor(redFill, Color.RED);
	GpsFix.setStrokeWidth(redFill, 2.0F);
	redFill.getSecondaryText().getCurrentSecondaryText().setLinePathEffect(null);
	LightAntiAliasSetter.setAntiAlias(redFill, true);
	redFill.getCurrentStroke().getCurrentSecondaryText().setFillColor(Color.RED);
	redFill.getCurrentStroke().getCurrentSecondaryText().setFillStyle(Paint.Style.FILL);
	redFill.getCurrentStroke().getCurrentSecondaryText().setFillAntiAlias(true);
	redFill.getText().getCurrentSecondaryText().setTextColor(Color.RED);
	redFill.getText().getCurrentSecondaryText().setTextSize(ChartConstants.textSize);
	redFill.getText().getCurrentSecondaryText().setTextAntiAlias(true);
	Call.setStrokeColor(yellowFill, Color.YELLOW);
	GpsFix.setStrokeWidth(yellowFill, 2.0F);
	yellowFill.getSecondaryText().getCurrentSecondaryText().setLinePathEffect(null);
	LightAntiAliasSetter.setAntiAlias(yellowFill, true);
	yellowFill.getCurrentStroke().getCurrentSecondaryText().setFillColor(Color.YELLOW);
	yellowFill.getCurrentStroke().getCurrentSecondaryText().setFillStyle(Paint.Style.FILL);
	yellowFill.getCurrentStroke().getCurrentSecondaryText().setFillAntiAlias(true);
	yellowFill.getText().getCurrentSecondaryText().setTextColor(Color.YELLOW);
	yellowFill.getText().getCurrentSecondaryText().setTextSize(ChartConstants.textSize);
	yellowFill.getText().getCurrentSecondaryText().setTextAntiAlias(true);
	orangeText.getSecondaryText().getCurrentSecondaryText().parseLineColor("#FF9000");
	GpsFix.setStrokeWidth(orangeText, 2.0F);
	orangeText.getSecondaryText().getCurrentSecondaryText().setLinePathEffect(null);
	LightAntiAliasSetter.setAntiAlias(orangeText, true);
	orangeText.getCurrentStroke().getCurrentSecondaryText().parseFillColor("#FF9000");
	orangeText.getCurrentStroke().getCurrentSecondaryText().setFillStyle(Paint.Style.FILL);
	orangeText.getCurrentStroke().getCurrentSecondaryText().setFillAntiAlias(true);
	orangeText.getText().getCurrentSecondaryText().parseTextColor("#FF9000");
	orangeText.getText().getCurrentSecondaryText().setTextSize(ChartConstants.textSize);
	orangeText.getText().getCurrentSecondaryText().setTextAntiAlias(true);
	Call.setStrokeColor(redStroke, Color.RED);
	GpsFix.setStrokeWidth(redStroke, 2.0F);
	redStroke.getSecondaryText().getCurrentSecondaryText().setLinePathEffect(ChartConstants.linePathEffect);
	LightAntiAliasSetter.setAntiAlias(redStroke, true);
	redStroke.getText().getCurrentSecondaryText().setTextColor(Color.RED);
	redStroke.getText().getCurrentSecondaryText().setTextSize(ChartConstants.textSize);
	redStroke.getText().getCurrentSecondaryText().setTextAntiAlias(true);
	blackStroke.getSecondaryText().getCurrentSecondaryText().setLineColor(Color.rgb(252, 252, 252));
	GpsFix.setStrokeWidth(blackStroke, 2.0F);
	blackStroke.getSecondaryText().getCurrentSecondaryText().setLinePathEffect(ChartConstants.linePathEffect);
	LightAntiAliasSetter.setAntiAlias(blackStroke, true);
	// In the light theme blackStroke keeps black text while its line becomes 252 grey.
	blackStroke.getText().getCurrentSecondaryText().setTextColor(Color.BLACK);
	blackStroke.getText().getCurrentSecondaryText().setTextSize(ChartConstants.textSize);
	blackStroke.getText().getCurrentSecondaryText().setTextAntiAlias(true);
	Call.setStrokeColor(thickRedStroke, Color.RED);
	GpsFix.setStrokeWidth(thickRedStroke, 4.0F);
	thickRedStroke.getSecondaryText().getCurrentSecondaryText().setLinePathEffect(ChartConstants.linePathEffect);
	LightAntiAliasSetter.setAntiAlias(thickRedStroke, true);
	thickRedStroke.getText().getCurrentSecondaryText().setTextColor(Color.RED);
	thickRedStroke.getText().getCurrentSecondaryText().setTextSize(ChartConstants.textSize);
	thickRedStroke.getText().getCurrentSecondaryText().setTextAntiAlias(true);
	thickOrangeText.getSecondaryText().getCurrentSecondaryText().parseLineColor("#FF9000");
	GpsFix.setStrokeWidth(thickOrangeText, 4.0F);
	thickOrangeText.getSecondaryText().getCurrentSecondaryText().setLinePathEffect(ChartConstants.linePathEffect);
	LightAntiAliasSetter.setAntiAlias(thickOrangeText, true);
	thickOrangeText.getText().getCurrentSecondaryText().parseTextColor("#FF9000");
	thickOrangeText.getText().getCurrentSecondaryText().setTextSize(ChartConstants.textSize);
	thickOrangeText.getText().getCurrentSecondaryText().setTextAntiAlias(true);
	Call.setStrokeColor(thickYellowStroke, Color.YELLOW);
	GpsFix.setStrokeWidth(thickYellowStroke, 4.0F);
	thickYellowStroke.getSecondaryText().getCurrentSecondaryText().setLinePathEffect(ChartConstants.linePathEffect);
	LightAntiAliasSetter.setAntiAlias(thickYellowStroke, true);
	thickYellowStroke.getText().getCurrentSecondaryText().setTextColor(Color.YELLOW);
	thickYellowStroke.getText().getCurrentSecondaryText().setTextSize(ChartConstants.textSize);
	thickYellowStroke.getText().getCurrentSecondaryText().setTextAntiAlias(true);
	Call.setStrokeColor(redBorder, Color.RED);
	GpsFix.setStrokeWidth(redBorder, 2.0F);
	LightAntiAliasSetter.setAntiAlias(redBorder, true);
	redBorder.getSecondaryText().getCurrentSecondaryText().setLinePathEffect(null);
	Call.setStrokeColor(zeroStyle, Color.TRANSPARENT);
	GpsFix.setStrokeWidth(zeroStyle, 2.0F);
	LightAntiAliasSetter.setAntiAlias(zeroStyle, true);
	zeroStyle.getSecondaryText().getCurrentSecondaryText().setLinePathEffect(null);
	translucentRedFill.getSecondaryText().getCurrentSecondaryText().parseLineColor("#99ff0000");
	GpsFix.setStrokeWidth(translucentRedFill, 2.0F);
	translucentRedFill.getSecondaryText().getCurrentSecondaryText().setLinePathEffect(null);
	LightAntiAliasSetter.setAntiAlias(translucentRedFill, true);
	translucentRedFill.getCurrentStroke().getCurrentSecondaryText().setFillStyle(Paint.Style.FILL);
	Call.setStrokeColor(zeroFill, Color.TRANSPARENT);
	GpsFix.setStrokeWidth(zeroFill, 2.0F);
	zeroFill.getSecondaryText().getCurrentSecondaryText().setLinePathEffect(null);
	LightAntiAliasSetter.setAntiAlias(zeroFill, true);
	zeroFill.getCurrentStroke().getCurrentSecondaryText().setFillStyle(Paint.Style.FILL);
	greenFill.getCurrentStroke().getSecondaryText().parseFillColor("#FF1DDB16");
	greenFill.getCurrentStroke().getSecondaryText().setFillStyle(Paint.Style.FILL);
	greenFill.getCurrentStroke().getSecondaryText().setFillAntiAlias(true);
	// blackText and ochreFill (below) are written through the default-theme helpers and slot once
	// more, with the same values as the other two methods.
	ColorSetter.setStrokeColor(blackText, Color.BLACK);
	Resources2.setStrokeWidth(blackText, 2.0F);
	BaseFragment.setPathEffect(blackText, null);
	AntiAliasSetter.setAntiAlias(blackText, true);
	ochreFill.getCurrentStroke().getCurrentColor().setFillColor(Color.YELLOW);
	ochreFill.getCurrentStroke().getCurrentColor().setFillStyle(Paint.Style.FILL);
	// This repeats the greenFill writes of applyGrayStyles with the same string. Whichever of the
	// two runs last leaves the same colour in both slots.
	greenFill.getCurrentStroke().getCurrentSecondaryText().parseFillColor("#FF1DDB16");
	greenFill.getCurrentStroke().getCurrentSecondaryText().setFillStyle(Paint.Style.FILL);
	greenFill.getCurrentStroke().getCurrentSecondaryText().setFillAntiAlias(true);
	whiteTextLarge.getCurrentStroke().getCurrentSecondaryText().setFillColor(Color.WHITE);
	whiteTextLarge.getCurrentStroke().getCurrentSecondaryText().setFillStyle(Paint.Style.FILL);
	whiteTextLarge.getText().getCurrentSecondaryText().setTextColor(Color.WHITE);
	whiteTextLarge.getText().getCurrentSecondaryText().setTextStyle(Paint.Style.FILL);
	whiteTextLarge.getText().getCurrentColor().setTextSize(mxFlexInt.getDensity() * 24.0F);
	whiteTextLarge.getText().getCurrentSecondaryText().setTextAntiAlias(true);
	whiteTextLarge.getText().getCurrentSecondaryText().setTextAlign(Paint.Align.LEFT);
	whiteTextLarge.getText().getCurrentSecondaryText().setTypefaceStyle(0);
	whiteTextSmall.getText().getCurrentSecondaryText().setTextColor(Color.WHITE);
	whiteTextSmall.getText().getCurrentSecondaryText().setTextStyle(Paint.Style.FILL);
	// With a density of 1.5 this gives 20 × 1.5 = 30.
	whiteTextSmall.getText().getCurrentSecondaryText().setTextSize(mxFlexInt.getDensity() * 20.0F);
	whiteTextSmall.getText().getCurrentSecondaryText().setTextAntiAlias(true);
	whiteTextSmall.getText().getCurrentSecondaryText().setTextAlign(Paint.Align.LEFT);
	whiteTextSmall.getText().getCurrentSecondaryText().setTypefaceStyle(0);
	Call.setStrokeColor(orangeStroke, 0xFFFF9900);
	LightAntiAliasSetter.setAntiAlias(orangeStroke, true);
	orangeStroke.getSecondaryText().getCurrentSecondaryText().setLinePathEffect(null);
	GpsFix.setStrokeWidth(orangeStroke, 4.0F);
    }
    
    
    /**
     * The getters return the shared field instance, not a copy. Changes a caller makes reach every
     * other user of this ThemePaints, and a later apply call overwrites them.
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
    
    
    public ThemeSet getDefaultStyle()
    {
	return defaultStyle;
    }
    
    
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
    
    
    public ThemeSet getDarkGrayOutline()
    {
	return blackOutline;
    }
    
    
    public ThemeSet getDarkGrayOutline2()
    {
	return darkGrayOutline;
    }
    
    
    public ThemeSet getDarkGrayStroke()
    {
	return darkGrayStroke;
    }
}
