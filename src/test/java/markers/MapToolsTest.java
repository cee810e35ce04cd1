/*
 * Robolectric tests with native graphics that drive a TestChart's MapView and EyeMapView to check
 * three chart tools: MarkerOverlay adding, finding, removing and clustering markers; AreaLayer
 * loading areas from XML and hit-testing them; and RouteOverlay dragging, inserting and removing
 * waypoints under a draft waypoint limit. Before each test, startChart readies the chart, zooms to
 * four steps above minimum, waits for it to settle and records the centre as cx, cy. All test
 * geometry is offset from that centre so projected points land on screen. Pixel checks expect
 * Color.BLUE where only the chart shows.
 */
package markers;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import java.io.ByteArrayInputStream;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ais.FeatureList;
import ais.PointD;
import app.map2.AreaLayer;
import app.map4.MapView;
import app.map4.TestChart;
import kr.dorronia.eyeframework.view.mapview.EyeMapView;
import nav.route.Route;
import nav.route.RouteOverlay;

/** Markers, XML areas and route drag editing on the WMS chart (tiles from a loopback server). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class MapToolsTest {

    /**
     * Fixture that owns chart and view; it is built fresh for each test and closed in stopChart.
     */
    TestChart t;
    MapView chart;
    EyeMapView view;
    /**
     * Centre longitude (cx) and latitude (cy) of the settled view, taken from the transform
     * matrix.
     */
    double cx, cy;

    @Before
    public void startChart() throws Exception {
        // A new TestChart per test means overlays and zoom never carry over between tests.
        t = new TestChart();
        chart = t.chart;
        view = t.view;
        chart.onReady();
        chart.setZoom(chart.getMinZoom() + 4);
        // The centre is read only after settling, so it reflects the zoomed view and not the
        // initial one.
        settle();
        cx = chart.getTransformMatrix().X;
        cy = chart.getTransformMatrix().Y;
    }

    void settle() throws InterruptedException {
        // Called after every zoom change so that later projectPoint and screenToGeo calls see the
        // final transform.
        t.settle();
    }

    @After
    public void stopChart() {
        // Runs after each test, even a failing one, so the chart fixture is always released.
        t.close();
    }

    Bitmap shot(String name, Consumer<Canvas> part) throws Exception {
        // The "maptools-" prefix groups this class's screenshots; tests read pixels from the
        // returned bitmap.
        return t.shot("maptools-" + name, part);
    }

    /** Counts marker and cluster icons drawn. */
    static class IconCount extends Canvas {
        /**
         * Only the drawBitmap(Bitmap, Matrix, Paint) overload is counted, so the marker counts
         * assume icons are drawn through it.
         */
        int icons;
        IconCount(Bitmap b) { super(b); }
        /**
         * The call is forwarded, so the canvas still renders normally while counting.
         */
        @Override public void drawBitmap(Bitmap b, Matrix m, Paint p) { icons++; super.drawBitmap(b, m, p); }
    }

    @Test
    public void markersAddFindRemoveAndCluster() throws Exception {
        // A 24x24 white icon is registered and selected, and RED is added as a bitmap id, before
        // any marker is placed.
        MarkerOverlay markers = new MarkerOverlay(RuntimeEnvironment.getApplication());
        Bitmap icon = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.WHITE);
        markers.addBitmap(icon);
        markers.addBitmapId(Color.RED);
        markers.setSelectedBitmap(icon);

        PointD c = new PointD(cx, cy);
        // toggleMarker at an empty point adds a marker; the same call at the same point later
        // deletes it.
        MarkerOverlay.MarkerEdit add = markers.toggleMarker(chart, c, 0, 0);
        assertEquals(MarkerOverlay.MarkerEdit.EditType.ADD, add.type);
        assertSame(add.marker, markers.getMarker(add.marker.getMarkerId()));
        // findMarkerAtPoint works in screen pixels, so the hit point is the projected centre; 200
        // px to the right misses.
        assertSame(add.marker, markers.findMarkerAtPoint(chart, chart.projectPoint(cx, cy)));
        PointF far = chart.projectPoint(cx, cy);
        assertNull(markers.findMarkerAtPoint(chart, new PointF(far.x + 200, far.y)));
        assertEquals(MarkerOverlay.MarkerEdit.EditType.DELETE, markers.toggleMarker(chart, c, 0, 0).type);
        assertEquals(0, markers.getMarkerCount());
        // After the delete, findMarkerNear on the geo point finds nothing, so the marker list
        // really is empty.
        assertNull(markers.findMarkerNear(chart, c));

        // Eleven markers in one 0.5-degree cell: one by one up close, one cluster icon far out.
        for (int i = 0; i < 11; i++) markers.addMarker(new Marker(cx + i * 1e-4, cy, 0, "m" + i, "id" + i));
        // The markers sit 1e-4 degrees apart, spanning 0.001 degrees of longitude in total.
        assertEquals(11, markers.getMarkerCount());
        // 720x1280 px is the w360dp-h640dp screen at xhdpi (2 px per dp).
        IconCount near = new IconCount(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        markers.drawClusters(chart, near);
        // At the starting zoom each marker gets its own icon, so 11 drawBitmap calls; the scale is
        // in the message to help diagnose a failure.
        assertEquals("scale " + chart.getScale(), 11, near.icons);
        shot("markers", canvas -> markers.drawClusters(chart, canvas));
        // At minimum zoom all eleven fall into one cluster and only one icon is drawn.
        chart.setZoom(chart.getMinZoom());
        IconCount small = new IconCount(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        markers.drawClusters(chart, small);
        assertEquals("scale " + chart.getScale(), 1, small.icons);
        shot("marker-cluster", canvas -> markers.drawClusters(chart, canvas));
    }

    @Test
    public void areasFromXmlHitAndContain() throws Exception {
        // Half-size of the square area in degrees, so the square runs from cx-0.02 to cx+0.02.
        double d = 0.02;
        String pt = "<Point Longitude=\"%f\" Latitude=\"%f\"/>";
        // Builds an XML area: a four-point square around the centre with a three-point ExceptArea
        // triangle (between cy-d/4 and cy+d/4) cut out of it. BrushColor is written as the signed
        // decimal int of 0xFF00FF00.
        String xml = "<Areas><Area ID=\"A1\" Name=\"Harbour\" View=\"true\" PenWidth=\"2\" PenColor=\"255\" PenAlpha=\"255\""
                + " BrushStyle=\"1\" BrushColor=\"" + 0xFF00FF00 + "\" ViewScale=\"0\" Type=\"area\">"
                + String.format(pt + pt + pt + pt, cx - d, cy - d, cx + d, cy - d, cx + d, cy + d, cx - d, cy + d)
                + "<ExceptArea>" + String.format((pt + pt + pt).replace("Point", "ExceptPoint"), cx - d / 4, cy - d / 4, cx + d / 4, cy - d / 4, cx, cy + d / 4)
                + "</ExceptArea></Area></Areas>";
        AreaLayer areas = new AreaLayer();
        // doInBackground is called directly, so the load runs synchronously on the test thread
        // before the assertions.
        areas.new AreaLoadTask().doInBackground(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        assertEquals(1, areas.getAreas().size());
        // (cx+d/2, cy+d/2) is inside the square and above the hole's top at cy+d/4, so it hits
        // "Harbour".
        assertEquals("Harbour", areas.findHitArea(cx + d / 2, cy + d / 2).getName());
        assertNull(areas.findHitArea(cx + 2 * d, cy));
        // The centre lies inside the excepted triangle, so findAreaAt reports no area there.
        assertNull("inside the excepted hole", areas.findAreaAt(cx, cy));
        FeatureList fixes = new FeatureList();
        // (cx-d/2, cy+d/2) is inside the square and outside the hole, so onFix adds exactly one
        // feature, with the area name as its address.
        areas.onFix(chart, cx - d / 2, cy + d / 2, fixes);
        assertEquals(1, fixes.items.size());
        assertEquals("Harbour", fixes.items.get(0).address);

        // Zooming in four more steps makes the 0.04-degree square cover many pixels before the
        // screenshot.
        for (int i = 0; i < 4; i++) view.zoomIn();
        settle();
        Bitmap shot = shot("areas", canvas -> areas.draw(chart, canvas));
        PointF in = chart.projectPoint(cx + d / 2, cy + d / 2);
        // Inside the square the pixel is exactly the opaque green brush; 2d east the chart's blue
        // shows through.
        assertEquals(0xFF00FF00, shot.getPixel((int) in.x, (int) in.y));
        PointF out = chart.projectPoint(cx + 2 * d, cy);
        assertEquals(Color.BLUE, shot.getPixel((int) out.x, (int) out.y));
    }

    @Test
    public void routeDragEditAndWaypointLimit() throws Exception {
        Route route = new Route();
        // Three waypoints form a caret whose middle point is 0.02 degrees north of the centre.
        route.addPoint(cx - 0.04, cy);
        route.addPoint(cx, cy + 0.02);
        route.addPoint(cx + 0.04, cy);
        // Leg distances are computed before the route is handed to the overlay for editing.
        route.recomputeDistances();
        RouteOverlay overlay = new RouteOverlay();
        for (int i = 0; i < 4; i++) view.zoomIn();
        settle();
        // editRoute is called only after zooming and settling, so its hit tests use the final
        // projection.
        overlay.editRoute(route);

        // Dragging the middle waypoint 60 px right moves it to the geo point under the drop.
        PointF p = chart.projectPoint(cx, cy + 0.02);
        // The middle waypoint's projected point must hit index 1; the message carries both
        // projections and the zoom for diagnosis.
        assertEquals(p + " " + chart.projectPoint(cx + 0.04, cy) + " zoom " + chart.getZoom() + "/" + chart.getMaxZoom(), 1, overlay.findWaypointAt(chart, route, p.x, p.y));
        // The down, move and up calls must come in this order to complete a drag.
        overlay.onElementDown(chart, p.x, p.y);
        overlay.onElementMove(chart, p.x + 60, p.y);
        overlay.onElementUp(chart, p.x + 60, p.y);
        // The expected drop position uses the same screenToGeo, so the waypoint must match to 1e-6
        // degrees.
        PointD dropped = chart.screenToGeo(p.x + 60, p.y);
        assertEquals(dropped.X, route.waypointAt(1).lon, 1e-6);
        assertEquals(dropped.Y, route.waypointAt(1).lat, 1e-6);

        // Inserting picks the leg the point lies on; removing takes it out again.
        PointD mid = new PointD(cx + 0.03, cy + 0.005);
        // The test expects the new point at index 2, between the moved waypoint and the last one.
        overlay.insertWaypoint(chart, mid);
        assertEquals(4, route.waypointCount());
        assertEquals(mid.X, route.waypointAt(2).lon, 0);
        // Removing by the same geo point takes the route back to three waypoints.
        overlay.removeWaypoint(mid);
        assertEquals(3, route.waypointCount());

        // Curves, route type and addRoute are set up before drawContent is called for the
        // screenshot.
        route.computeCurves();
        overlay.routeType = RouteOverlay.RouteType.STANDARD;
        overlay.addRoute(route);
        Bitmap shot = shot("route-edit", canvas -> overlay.drawContent(chart, canvas));
        PointF a = chart.projectPoint(cx - 0.04, cy), b = chart.projectPoint(route.waypointAt(1).lon, route.waypointAt(1).lat);
        // The midpoint between waypoint 0 and the moved waypoint 1 must not be chart blue, which
        // shows the first leg was drawn.
        assertNotEquals("leg drawn", Color.BLUE, shot.getPixel((int) (a.x + b.x) / 2, (int) (a.y + b.y) / 2));

        // A screenshot taken outside editing; editRoute then puts the overlay back into editing
        // for the draft checks.
        overlay.stopEditing();
        shot("route", canvas -> overlay.drawContent(chart, canvas));
        overlay.editRoute(route);

        // With a draft of 12 waypoints, dropping an inner waypoint adds nothing and reports the limit.
        Route draft = new Route();
        // Twelve draft waypoints are placed a degree south-west, so they cannot be hit near the
        // route's waypoints.
        for (int i = 0; i < 12; i++) draft.addPoint(cx - 1 + i * 0.01, cy - 1);
        overlay.draftRoute = draft;
        int[] limits = {0};
        // A one-element array lets the lambda count calls, because a captured local must be
        // effectively final.
        overlay.onLimitListener = () -> limits[0]++;
        p = chart.projectPoint(route.waypointAt(1).lon, route.waypointAt(1).lat);
        overlay.onElementDown(chart, p.x, p.y);
        // A release 40 px below the press counts as a drop; with the draft at 12, nothing is added
        // and the limit listener fires once.
        overlay.onElementUp(chart, p.x, p.y + 40);
        assertEquals(12, draft.waypointCount());
        assertEquals(1, limits[0]);
        // With one draft waypoint removed (11 left), the same press and release adds one back to
        // 12 without firing the listener again.
        draft.removeAt(11);
        overlay.onElementDown(chart, p.x, p.y);
        overlay.onElementUp(chart, p.x, p.y + 40);
        assertEquals(12, draft.waypointCount());
        assertEquals(1, limits[0]);
    }
}
