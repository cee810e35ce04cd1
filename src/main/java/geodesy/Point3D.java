package geodesy;

/**
 * A point in three coordinates: x, y, z of a geocentric position in meters, or latitude,
 * longitude and ellipsoidal height when it comes from GeodeticConverter.cartesianToGeodetic.
 */
public class Point3D {
    private final double x;
    private final double y;
    private final double z;

    public Point3D(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
