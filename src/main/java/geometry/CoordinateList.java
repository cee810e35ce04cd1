/*
 * Growable list of double values; size is the number of values held.
 */
package geometry;

import java.util.ArrayList;

public class CoordinateList {
    public ArrayList<Double> values = new ArrayList<>();

    public int size() { return values.size(); }
}
