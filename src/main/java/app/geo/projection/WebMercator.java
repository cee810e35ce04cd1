/*
 * Converts between longitude/latitude degrees and spherical Web Mercator meters on a 6378137 m
 * sphere. The constructor sets the inherited extents: projected bounds of ±originShift, and
 * geographic bounds of ±180 longitude by ±85 latitude. project and unproject are static and write
 * into the caller's out coordinate.
 */
package app.geo.projection;

import app.map5.Coordinate;

import app.projection.Projection;

public class WebMercator extends Projection {

    @Override
    public String toString() {
        return "EPSG:3857";
    }

    public WebMercator(final String srid) {
        super(srid);

        this.units = Units.METERS;
        this.worldWrap = true;

        this.extent.left= WebMercator.mercatorBounds[0];
        this.extent.top = WebMercator.mercatorBounds[1];
        this.extent.right = WebMercator.mercatorBounds[2];
        this.extent.bottom = WebMercator.mercatorBounds[3];

        this.worldExtent.left = WebMercator.lonLatBounds[0];
        this.worldExtent.top = WebMercator.lonLatBounds[1];
        this.worldExtent.right = WebMercator.lonLatBounds[2];
        this.worldExtent.bottom = WebMercator.lonLatBounds[3];
    }

    public static int earthRadius = 6378137;

    /**
     * Half the equator length, π × 6378137 ≈ 20037508.34 m, which is the largest projected X or Y.
     */
    public static double originShift = Math.PI * WebMercator.earthRadius;
    public static double[] mercatorBounds = new double[] { -WebMercator.originShift, -WebMercator.originShift, WebMercator.originShift, WebMercator.originShift };
    public static double[] lonLatBounds = new double[] { -180, -85, 180, 85 };

    public static void project(final Coordinate coords, final Coordinate out) {
        out.X = originShift * coords.X / 180;
        // Latitude 0 gives tan(π/4) = 1 and so Y = 0; latitude −90 gives log(0) = −infinity, which
        // the clamp below turns into −originShift.
        out.Y = earthRadius * Math.log(Math.tan((Math.PI * (coords.Y + 90)) / 360.0));

        // Clamp Y to the projected extent
        if (out.Y > originShift) {
            out.Y = originShift;
        } else if (out.Y < -originShift) {
            out.Y = -originShift;
        }
    }

    public static void unproject(final Coordinate coords, final Coordinate out) {
        out.X = coords.X * 180 / originShift;
        // Inverse of project: Y = 0 gives atan(1) × 360/π − 90 = 0. No clamping is applied here.
        out.Y = Math.atan(Math.exp(coords.Y / earthRadius)) * 360 / Math.PI - 90;
    }

}
