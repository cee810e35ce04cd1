/*
 * Marker polygon that adds to the base Polygon a way to build a tiny closed square around the
 * centre of its bounds.
 */
package app.map2;

import ais.PointD;
import ais.Polygon;

public class MarkerArea extends Polygon {

    @Override
    public void addPoint(PointD point) {
        super.addPoint(point);
    }

    // small closed square around the centre of the bounds
    public Polygon boundingSquare() {
        PointD center = bounds.getCenter();
        // Half the side length, in the same units as the points; the first corner is repeated at
        // the end so the ring is explicitly closed.
        double DIST = 0.0001;
        Polygon squ = new Polygon();
        squ.addPoint(new PointD(center.X - DIST, center.Y - DIST));
        squ.addPoint(new PointD(center.X - DIST, center.Y + DIST));
        squ.addPoint(new PointD(center.X + DIST, center.Y + DIST));
        squ.addPoint(new PointD(center.X + DIST, center.Y - DIST));
        squ.addPoint(new PointD(center.X - DIST, center.Y - DIST));
        return squ;
    }
}
