/*
 * Unit vector in three dimensions: the constructor and setComponents scale the components to
 * length one through normalize. toAngles and fillAngles read the vector back as longitude in X and
 * latitude in Y, in degrees.
 */
package ais;

public class SphericalVector
    extends Vector3
{

  public SphericalVector(double x1, double y1, double z1) {
    super(x1, y1, z1);

    Vector3 vector = this.normalize();

    this.x = vector.x;
    this.y = vector.y;
    this.z = vector.z;
  }

  // Builds the direction at the given angle in the plane perpendicular to this vector.
  public Vector3 rotateByAngle(double angle) {
    // The angle arrives in degrees. Each helper vector is divided by its own length, so angle 0
    // gives the negated vectP and 90 gives essentially vector.
    angle = Math.toRadians(angle);

    final Vector3 vectP = new Vector3(0.0, 0.0, 1.0).cross(this);
    final Vector3 vector = this.cross(vectP);

    Vector3 vectK = vectP.scale(Math.cos(angle) / vectP.length());
    Vector3 vectL = vector.scale(Math.sin(angle) / vector.length());

    return vectL.subtract(vectK);
  }

  public SphericalVector setComponents(double x1, double y1, double z1) {
    this.x = x1;
    this.y = y1;
    this.z = z1;

    Vector3 vector = this.normalize();

    this.x = vector.x;
    this.y = vector.y;
    this.z = vector.z;

    return this;
  }

  public PointD toAngles() {
    final double lat = Math.toDegrees(Math.atan2(z, Math.sqrt(y * y + x * x)));
    final double lng = Math.toDegrees(Math.atan2(y, x));

    return new PointD(lng, lat);
  }

  public void fillAngles(PointD point) {
    // Same math as toAngles, but it writes into the caller's point instead of allocating one; for
    // (0, 1, 0) it sets X to 90 and Y to 0.
    final double lat = Math.toDegrees(Math.atan2(z, Math.sqrt(y * y + x * x)));
    final double lng = Math.toDegrees(Math.atan2(y, x));

    point.Y = lat;
    point.X = lng;
  }
}
