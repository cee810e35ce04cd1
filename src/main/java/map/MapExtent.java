/*
 * Holds a projection, a tile grid point, and map width and height.
 */
package map;

import ais.PointD;
import app.projection.Projection;

public class MapExtent {
    public Projection projection;
    public PointD tileGrid;
    public double width;
    public double height;
}
