package drawer;

import ais.DisplaySettings;

/**
 * The map settings in force while the app runs: MapConfig mirrors each stored value here, and
 * the settings screen and the theme string read them back.
 */
public class MapState {
    public static final MapState INSTANCE = new MapState();

    public static float lastLat;
    public static float lastLon;
    public static int lastScale;
    public static int popupAlpha;
    public static boolean useGps;
    public static DisplaySettings.MapBrightness brightness = DisplaySettings.MapBrightness.DAY;
    public static DisplaySettings.MapStyle mapStyle = DisplaySettings.MapStyle.BASE;

    public final void setMapBright(DisplaySettings.MapBrightness value) {
        brightness = value;
    }

    public final void setMapStyle(DisplaySettings.MapStyle value) {
        mapStyle = value;
    }
}
