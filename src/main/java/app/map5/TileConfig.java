/*
 * Public holder of tile drawing settings; only transform starts non-null, and the other fields
 * stay null or zero until set.
 */
package app.map5;

import android.util.Size;

import map.MapExtent;
import map.MapState;

public class TileConfig {

    public MapState style;
    public int zoom;
    public MapExtent transform = new MapExtent();
    public BoundingBox bounds;
    public double scale;
    public Size viewSize;
    public Size tileSize;
    public TileRange tileRange;
}
