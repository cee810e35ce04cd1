package drawer;

import ais.DisplaySettings;

/** The map settings in force, mirrored from MapConfig and read by the map and settings screens. */
public final class MapState {
    public static final MapState INSTANCE = new MapState();

    public static float lastLat = 36.0F;
    public static float lastLon = 127.0F;
    public static int lastScale = 5;
    public static int popupAlpha = 100;
    public static boolean useGps;
    public static DisplaySettings.MapBrightness brightness = DisplaySettings.MapBrightness.DAY;
    public static DisplaySettings.MapStyle mapStyle = DisplaySettings.MapStyle.STANDARD;
    /** The chart's display category follows the map style. */
    public static DisplaySettings.MapStyle displayCategory = DisplaySettings.MapStyle.STANDARD;

    public void setMapBright(DisplaySettings.MapBrightness value) {
        brightness = value;
    }

    public void setMapStyle(DisplaySettings.MapStyle value) {
        mapStyle = value;
        displayCategory = value;
    }
}
