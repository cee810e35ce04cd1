/*
 * Describes the geographic longitude/latitude projection in degrees. It fills the inherited
 * extents from lonLatBounds and exposes an axis order and a meters-per-degree factor.
 */
package app.geo.projection;

import app.projection.Projection;

public class WGS84 extends Projection {

    @Override
    public String toString() {
        // Returns this code whatever srid was passed to the constructor.
        return "EPSG:4326";
    }
    public static int earthRadius =6378137;
    public static double[] lonLatBounds = new double[] { -180, -90, 180, 90 };
    public  AxisOrder axisOrder ;
    public double metersPerDegree ;

    public enum AxisOrder {
        ENU, NEU, WNU;
    }

    public WGS84(final String srid, final AxisOrder axisOrder) {
        super(srid);
        this.units = Units.DEGREES;
        this.worldWrap = true;
        final double left, top, right, bottom;
        // The chained assignments copy each bound into extent and into locals, and those locals
        // then fill worldExtent with the same four values.
        this.extent.left = left = WGS84.lonLatBounds[0];
        this.extent.top = top = WGS84.lonLatBounds[1];
        this.extent.right = right = WGS84.lonLatBounds[2];
        this.extent.bottom = bottom = WGS84.lonLatBounds[3];
        this.worldExtent.left = left;
        this.worldExtent.top = top;
        this.worldExtent.right = right;
        this.worldExtent.bottom = bottom;
        this.axisOrder = axisOrder;
        // Arc length of one degree on the equator: π × 6378137 / 180 ≈ 111319.49 meters.
        this.metersPerDegree = (Math.PI * WGS84.earthRadius) / 180;
    }

    public AxisOrder getAxisOrder() {
        return axisOrder;
    }
    public double getMetersPerDegree() {
        return metersPerDegree;
    }
}
