/*
 * Checks the map view end to end against a local HTTP server that returns solid blue tiles. First
 * it confirms that tile requests go out as WMS GetMap queries and that the tiles are painted. It
 * then draws own ship and one vessel in the target layer and checks that something non-blue
 * appears at their projected points. Next it drives drag, zoom-button and pinch gestures and
 * checks the resulting bounds and zoom level. Last, it switches the chart URL and checks that new
 * tile requests follow it.
 */
package app.map4;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ais.Bounds;
import kr.dorronia.eyeframework.view.mapview.EyeMapView;

/**
 * The WMS chart on the map view: tiles come from a loopback server (through the cymero.wms.url
 * setting), and the MapLayout gestures pan and zoom the chart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class MapViewTest {

    /**
     * Fresh fixture for each test: it is built before the test and closed after it, so every test
     * gets its own server and its own URL setting.
     */
    TestChart t;

    @Before
    public void startChart() throws Exception {
        t = new TestChart();
    }

    @After
    public void stopChart() {
        t.close();
    }

    @Test
    public void tilesLoadAndGesturesPanAndZoom() throws Exception {
        MapView chart = t.chart;
        EyeMapView view = t.view;
        assertTrue(chart.getWmsUrl().startsWith("http://127.0.0.1:"));
        chart.onReady();

        // Waits until at least one query has reached the server and the layer has no tiles still
        // pending, or until waitFor gives up after about 5 s.
        TestChart.waitFor(() -> !t.queries.isEmpty() && chart.wmsLayer.tileCount() == 0);
        assertFalse("tiles requested from the stand-in", t.queries.isEmpty());
        String q = t.queries.get(0);
        assertTrue(q, q.contains("REQUEST=GetMap") && q.contains("LAYERS=chart") && q.contains("BBOX="));

        Bitmap shot = t.shot("map4-chart", canvas -> { });
        // The view is 360x640 dp at xhdpi, which is 720x1280 px, so (360, 640) is the centre pixel
        // and should show a blue tile.
        assertEquals("tile pixels at the view centre", Color.BLUE, shot.getPixel(360, 640));

        // Own ship at the chart centre and one vessel east of it, drawn in the target layer.
        app.map5.Coordinate c = chart.getTransformMatrix();
        // The location manager is a shared singleton, so own ship sits wherever this test puts it.
        // Here that is the centre coordinate c.
        geodesy.LocationManager2.getInstance().currentLocation = new geodesy.Location2(c.X, c.Y);
        app.layout.ThumbnailCache vessels = new app.layout.ThumbnailCache(false);
        ais.Target2 vessel = new ais.Target2("440123456");
        vessel.dynamicInfo.longitude = c.X + 0.05;
        vessel.dynamicInfo.latitude = c.Y + 0.02;
        vessel.dynamicInfo.cog = vessel.dynamicInfo.heading = 45;
        vessel.dynamicInfo.sog = 10;
        // Stamps the vessel with the current time as its last report.
        vessel.dynamicInfo.setReceivedTime(new java.util.Date());
        vessels.put(vessel);
        app.chart.ShipOverlayRenderer ships = new app.chart.ShipOverlayRenderer();
        ships.chartState = new theme.ChartConstants();
        ships.vesselSource = vessels;
        view.setOnViewListener(new ais.MapLayout.DrawListener() {
            public void drawMap(ais.MapLayout l, Canvas cv) { }
            public void drawTool(ais.MapLayout l, Canvas cv) { }
            public void drawAction(ais.MapLayout l, Canvas cv) { }
            public void drawOverlay(ais.MapLayout l, Canvas cv) { }
            // Only the target pass draws anything, so anything that is not blue in the next shot
            // comes from the ship renderer.
            public void drawTarget(ais.MapLayout l, Canvas cv) { ships.drawLayer(l.getMap(), cv); }
        });
        // The target layer has to be shown, or drawTarget is never called.
        view.showLayer(ais.MapLayout.LayerType.TARGET);
        shot = t.shot("map4-ships", canvas -> { });
        assertTrue("own ship drawn", drawnNear(shot, chart.projectPoint(c.X, c.Y)));
        assertTrue("vessel drawn", drawnNear(shot, chart.projectPoint(c.X + 0.05, c.Y + 0.02)));

        // Dragging right moves the view west.
        Bounds before = copy(chart.getBounds());
        // Dragging 100 px to the right from the centre moves the map centre to a smaller
        // longitude. The drag is purely horizontal, so the top edge must stay the same within
        // 1e-6.
        double lon = chart.getTransformMatrix().X;
        assertTrue(view.startMove(360, 640));
        view.onMoveDrag(460, 640);
        view.endMove(460, 640);
        assertTrue(chart.getTransformMatrix().X < lon);
        assertTrue(chart.getBounds().left < before.left && chart.getBounds().right < before.right);
        assertEquals(before.top, chart.getBounds().top, 1e-6);

        // The zoom button and a spreading pinch each zoom in one level: half the extent.
        int zoom = chart.getZoom();
        // With width W, one zoom-in should give W/2, checked to within 1% of W.
        double width = chart.getBounds().right - chart.getBounds().left;
        view.zoomIn();
        assertEquals(zoom + 1, chart.getZoom());
        assertEquals(width / 2, chart.getBounds().right - chart.getBounds().left, width * 0.01);
        // The pinch span grows from 100 to 200 (through 180), doubling it, which counts as one
        // more level and gives zoom + 2.
        view.startZoom(100f);
        view.updateZoom(180f);
        view.endZoom(200f);
        assertEquals(zoom + 2, chart.getZoom());
        view.zoomOut();
        assertEquals(zoom + 1, chart.getZoom());

        // another chart server: the next tiles come from it
        chart.setWmsUrl(chart.getWmsUrl().replace("/geoserver/", "/charts/"));
        // The query list is cleared so the next check sees only requests made after the URL
        // change. The server answers any path, so /charts/ is served as well.
        t.queries.clear();
        view.zoomOut();
        TestChart.waitFor(() -> t.queries.stream().anyMatch(u -> u.startsWith("/charts/wms?")));
        assertTrue("tiles from the new server", t.queries.stream().anyMatch(u -> u.startsWith("/charts/wms?")));
    }

    /**
     * Scans the 31x31 box around p (±15 px on each axis) and skips pixels outside the bitmap.
     * Because every tile pixel is blue, any other colour means something was drawn there.
     */
    static boolean drawnNear(Bitmap shot, android.graphics.PointF p) {
        for (int dx = -15; dx <= 15; dx++)
            for (int dy = -15; dy <= 15; dy++) {
                int x = (int) p.x + dx, y = (int) p.y + dy;
                if (x >= 0 && y >= 0 && x < shot.getWidth() && y < shot.getHeight() && shot.getPixel(x, y) != Color.BLUE) return true;
            }
        return false;
    }

    /**
     * Copies the bounds field by field, so the later comparisons use the values from before the
     * drag.
     */
    static Bounds copy(Bounds b) {
        return new Bounds(b.left, b.top, b.right, b.bottom);
    }
}
