/*
 * Polygon kept as an ordered vertex list plus a bounding box that addVertex widens and clear
 * resets; addVertex, clear and contains each lock the vertex list. contains first rejects points
 * outside the box. It then counts crossings of a ray going right from the point over every edge,
 * including the closing edge from the last vertex to the first, and an odd count means inside.
 */
package app.map5;

import ais.PointD;

import app.util.GeometryUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class Polygon {

    public final ArrayList<PointD> vertices = new ArrayList<>();

    public double minX = 181;
    public double minY = 91;
    public double maxX = -181;
    public double maxY = -91;

    public Polygon() {

    }

    /**
     * Reads coords as x,y pairs, so {0,0, 4,0, 4,4} gives three vertices; null, a single value or
     * an odd length leaves the polygon empty without error.
     */
    public Polygon(final double[] coords) {
        if (null == coords) return;
        if (coords.length < 2) return;
        if (coords.length % 2 != 0) return;

        for (int i = 0; i < coords.length-1; i += 2) {
            addVertex(new PointD(coords[i], coords[i + 1]));
        }
    }

    public void addVertex(final PointD pt) {
        minX = Math.min(minX, pt.X);
        minY = Math.min(minY, pt.Y);
        maxX = Math.max(maxX, pt.X);
        maxY = Math.max(maxY, pt.Y);
        synchronized (vertices) {
            vertices.add(pt);
        }
    }

    public void clear() {
        minX = 181;
        minY = 91;
        maxX = -181;
        maxY = -91;
        synchronized (vertices) {
            vertices.clear();
        }
    }

    /**
     * @param x, e.g. a longitude
     * @param y, e.g. a latitude
     * @return true if this polygon contains the point (x,y)
     */
    public boolean contains(final double x, final double y) {
        if (!GeometryUtils.isInRange(x, minX, maxX) || !GeometryUtils.isInRange(y, minY, maxY)) {
            return false;
        }
        int crossings = 0;
        synchronized (vertices) {
            for (int i = 0, j = vertices.size() - 1; i < vertices.size(); j = i++) {
                PointD pi = vertices.get(i);
                PointD pj = vertices.get(j);
                // An edge counts only if one end is strictly below y and the other at or above it.
                // Horizontal edges are therefore skipped, and the division below never has a zero
                // denominator. For the square (0,0),(4,0),(4,4),(0,4) and point (2,2), only the
                // edge at x 4 lies right of the point, so one crossing means inside.
                if ((pi.Y < y && pj.Y >= y || pj.Y < y && pi.Y >= y)) {
                    double xp = pi.X + (y - pi.Y) / (pj.Y - pi.Y) * (pj.X - pi.X);
                    if (x < xp) ++crossings;
                }
            }
        }
        return (crossings % 2 != 0);
    }

    public Iterator<PointD> vertexIterator() {
        return vertices.iterator();
    }
}
