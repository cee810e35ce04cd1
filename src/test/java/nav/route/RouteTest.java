package nav.route;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ais.PointD;

/**
 * A route along 35 N: leg bearings and lengths, the cross-track corridor of each leg, and the
 * remaining distance; plus the plain polygon hit test the corridor and the area layers rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RouteTest {

    @Test
    public void legsCorridorAndRemainingDistance() {
        Route route = new Route();
        route.addPoint(129.0, 35.0);
        route.addPoint(129.2, 35.0);
        route.addPoint(129.2, 35.2);
        route.applyDefaultLeg();
        route.recomputeDistances();
        route.computeLegPoints();

        assertEquals(3, route.waypointCount());
        assertEquals(90.0, route.waypointAt(0).bearing, 0.1);
        assertEquals(0.0, route.waypointAt(1).bearing, 0.1);

        // The default corridor is 0.15 NM each side of the track.
        assertTrue(route.isOnRoute(129.1, 35.001));            // 0.06 NM north of leg 1
        assertEquals(0, route.currentIndex);
        assertTrue(route.isOnRoute(129.2015, 35.1));           // on leg 2
        assertEquals(1, route.currentIndex);
        assertFalse(route.findLegContaining(129.1, 35.01));    // 0.6 NM off
        assertFalse(route.findLegContaining(129.1, 34.99));

        // From the start: 0.2 deg of longitude at 35 N (9.83 NM) plus 0.2 deg of latitude (12 NM).
        assertEquals(9.83 + 12.01, route.distanceFromIndex(0, 129.0, 35.0), 0.05);
    }

    @Test
    public void oneWaypointRouteCloses() {
        Route route = new Route();
        route.addPoint(129.0, 35.0);
        route.recomputeDistances().setClosed(true);
        assertTrue(route.isClosed());
        assertSame(route.firstWaypoint(), route.lastWaypoint());
    }

    @Test
    public void polygonContainment() {
        ais.Polygon square = new ais.Polygon();
        for (double[] p : new double[][]{{0, 0}, {2, 0}, {2, 2}, {0, 2}}) square.addPoint(new PointD(p[0], p[1]));
        assertTrue(square.contains(1, 1));
        assertFalse(square.contains(3, 1));
        app.map5.Polygon tri = new app.map5.Polygon(new double[]{0, 0, 4, 0, 0, 4});
        assertTrue(tri.contains(1, 1));
        assertFalse(tri.contains(3, 3));
        assertFalse(tri.contains(-1, 1));
    }
}
