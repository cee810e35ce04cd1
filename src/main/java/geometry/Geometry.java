/*
 * Base geometry with neutral defaults: type NOT_DEFINE, byte size 0, and the other operations
 * returning this unchanged for subclasses to override.
 */
package geometry;

public class Geometry {

    public GeometryType getType() { return GeometryType.NOT_DEFINE; }

    public int getByteSize() {
        return 0;
    }

    public Geometry compact() {
        return this;
    }

    public Geometry withCoordinate(double longitude,
                                   double latitude) {
        return this;
    }

    public Geometry setTolerance(float tolerance) {
        return this;
    }
}
