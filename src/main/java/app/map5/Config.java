/*
 * Global settings held as mutable static fields with their default values; any code can overwrite
 * them, and every later reader sees the change.
 */
package app.map5;

public class Config {

    public static int defaultAlpha = 42;

    public static int maxCacheEntries = 256;
    public static int frameCounter = 0;
    public static int lineWidth = 2;
    public static float minScale = 1.0f;
    public static float maxScale = 1.0f;
    public static float lightnessHigh = 133.0f;
    public static float lightnessMid = 122.0f;
    public static float saturationLow = 43.0f;
    public static float saturationHigh = 33.0f;
    public static int gridDivisions = 9;
    public static float distanceThreshold = 9000000.0f;
}
