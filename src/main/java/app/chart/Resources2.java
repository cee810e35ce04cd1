package app.chart;

/**
 * Colour tables ChartPaints reads by its colorIndex: index 0 is unused, 1 to 3 are
 * COLOR_SCHEME_FIRST to COLOR_SCHEME_THIRD (bright, dimmed, dark), as Palette's tables hold them.
 */
public class Resources2 {

    public static final int[] accentColors = { 0, Palette.rgb( 232, 69, 196 ), Palette.rgb( 103, 77, 93 ), Palette.rgb( 88, 30, 73 ) };
    public static final int[] secondaryColors = { 0, Palette.rgb( 114, 114, 102 ), Palette.rgb( 82, 81, 74 ), Palette.rgb( 72, 70, 64 ) };
    public static final int[] highlightColors = { 0, Palette.rgb( 248, 58, 49 ), Palette.rgb( 100, 27, 24 ), Palette.rgb( 97, 26, 24 ) };
    public static final int[] tickColors = { 0, Palette.rgb( 0, 0, 0 ), Palette.rgb( 101, 100, 91 ), Palette.rgb( 87, 86, 78 ) };
    public static final int[] markerColors = { 0, Palette.rgb( 121, 145, 235 ), Palette.rgb( 53, 59, 92 ), Palette.rgb( 53, 48, 84 ) };
}
