package ais;

/**
 * The display settings under the name CoordinateConverter reads them by: getInstance() is the
 * shared DisplaySettings, whose datum picks the coordinate format.
 */
public class MapConfig extends DisplaySettings {
}
