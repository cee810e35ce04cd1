/*
 * Growable ordered list of Coordinate objects; getPoint throws IndexOutOfBoundsException for an
 * index outside 0 to size minus one.
 */
package app.map5;

import java.util.ArrayList;

public class CoordinateList {

    public ArrayList<Coordinate> points = new ArrayList<>();

    public void addPoint(Coordinate c) {
        points.add(c);
    }

    public Coordinate getPoint(int i) {
        return points.get(i);
    }

    public int size() {
        return points.size();
    }
}
