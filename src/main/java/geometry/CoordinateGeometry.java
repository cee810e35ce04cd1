/*
 * Geometry holding a flat list of coordinate values plus a Dimension and the count of values per
 * position that dimension implies. assign takes the dimension and list as given, while reconcile
 * derives the dimension from the list size. The static helpers map between Dimension and that
 * count and parse a space-separated string into values. Here getCoordinates returns null and
 * update does nothing; Point overrides both.
 */
package geometry;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CoordinateGeometry extends Geometry {

    /** Dimension of the geometry */
    public Dimension dimension = Dimension.XY; // default
    public int dimensionCount = 2; // default
    /** Linear list of coordinates */
    public List<Double> coordinates = new LinkedList<>();

    @Override
    public int getByteSize() {
        synchronized (coordinates) {
            // Counts 64 per coordinate plus 32; for example three coordinates give 3 * 64 + 32 =
            // 224.
            return coordinates.size() * 64 + 32;
        }
    }

    public List<Double> getCoordinates() { return null; }

    public int getDimensionCount() { return dimensionCount; }

    public CoordinateGeometry update(Dimension dimension, List<Double> coordinates) { return this; }

    public CoordinateGeometry assign(Dimension dimension, List<Double> coordinates) {
        // The count comes from the argument, so XYM gives 3 just as XYZ does; the list is stored
        // as passed, not copied.
        dimensionCount = countForDimension(dimension);
        this.dimension = dimension;
        this.coordinates = coordinates;
        return this;
    }

    public CoordinateGeometry reconcile(Dimension dimension, List<Double> coordinates,
                                           int count) {
        // A NOT_DEFINE dimension with a null or empty list falls back to XY with two values per
        // position.
        if(countForDimension(dimension) == 0 && ((coordinates == null) ||
                (coordinates.size() == 0))) {
            this.dimension = Dimension.XY;
            dimensionCount = 2;
            return this;
        }

        // Otherwise the dimension follows the list size, not the argument: three values give count
        // 3 and XYZ, and a size outside 2 to 4 gives NOT_DEFINE.
        dimensionCount = coordinates.size();
        this.dimension = dimensionFromCount(dimensionCount);

        return this;
    }

    public static Dimension dimensionFromCount(int count) {
        switch (count) {
            case 2:
                return Dimension.XY;
            case 3:
                return Dimension.XYZ;
            case 4:
                return Dimension.XYZM;
            default:
                return Dimension.NOT_DEFINE;
        }
    }

    public static int countForDimension(Dimension dimension) {
        switch (dimension) {
            case XY:
                return 2;
            case XYZ:
            // XYM and XYZ share the count 3, so dimensionFromCount(3) returns XYZ and never XYM.
            case XYM:
                return 3;
            case XYZM:
                return 4;
            case NOT_DEFINE:
                return 0;
        }
        return 0;
    }

    /**
     *
     * @param value to parse, space separated
     * @return the coordinates, or null for a null or empty value
     */
    public static ArrayList<Double> parseCoordinates(String value) {
        if(value == null) { return null; }
        if(value.isEmpty()) { return null; }

        ArrayList<Double> result = new ArrayList<>();

        // Splits on single spaces only, so "1 2" gives [1.0, 2.0]; an empty token from a doubled
        // or leading space, or any non-number, makes Double.valueOf throw NumberFormatException.
        String[] coordinateValues = value.split(" ");

        for(int i = 0; i < coordinateValues.length; i++) {
            String part = coordinateValues[i];
            result.add(Double.valueOf(part));
        }

        return result;
    }
}
