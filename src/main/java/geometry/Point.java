/*
 * Single-position geometry whose update settles the dimension through reconcile and then writes
 * the values through DoubleListWriter, and whose accessors read values by index with out-of-range
 * fallbacks.
 */
package geometry;

import java.util.ArrayList;
import java.util.List;

import app.util2.DoubleListWriter;

public class Point extends CoordinateGeometry {

    public Point() {}

    public Point(Dimension dimension, ArrayList<Double> coordinates) {
        super();
        // Goes through update, so dimensionCount is set by reconcile before any values are
        // written.
        update(dimension, coordinates);
    }

    @Override
    public GeometryType getType() { return GeometryType.POINT; }

    /** field of coordinates
     * @return a copy of the coordinates or null on empty */
    @Override
    public List<Double> getCoordinates() {
        // A null or empty list yields null rather than an empty list; otherwise callers get a new
        // ArrayList, not the stored one.
        return (coordinates != null && coordinates.size() > 0) ?
                new ArrayList<>(coordinates) : null;
    }

    @Override
    public CoordinateGeometry update(Dimension dimension, List<Double> coordinates) {
        reconcile(dimension, coordinates, 0);

        // Passes the count that reconcile just set, so the order of these two calls matters.
        DoubleListWriter.writeDoubles(this.coordinates, 0, coordinates, dimensionCount);

        return this;
    }

    public double getLongitude() {
        // Longitude is read from index 1; with fewer than two values this returns 181.0, outside
        // the -180 to 180 longitude range.
        return coordinates.size() > 1 ?
                coordinates.get(1) : 181.0;
    }

    public double getLatitude() {
        // With no values this returns 91.0, outside the -90 to 90 latitude range.
        return coordinates.size() > 0 ?
                coordinates.get(0) : 91.0;
    }
}
