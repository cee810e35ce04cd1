/*
 * Loads polygon, section and place-name data from in-memory XML through each layer's own loading
 * task, then checks position lookups and pixel colours in screenshots of a test chart; the grid
 * layer is drawn directly. Each test gets a fresh chart at zoom 11, and all geometry is laid out
 * around that view's centre, cx and cy, so that it lands on screen.
 */
package app.map2;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ais.PointPair;
import app.map.GridLayer;
import app.map4.MapView;
import app.map4.TestChart;
import app.overlay.PlaceOverlay;
import nav.route.Route;
import sections.SectionLayer;

/** Polygon, section, place-name and grid layers loaded as their loaders do, drawn on the loopback WMS chart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ChartLayersTest {

    TestChart t;
    MapView chart;
    /**
     * The map centre at zoom 11, read in startChart after the zoom settles.
     */
    double cx, cy;

    @Before
    public void startChart() throws Exception {
        t = new TestChart();
        chart = t.chart;
        chart.onReady();
        zoom(11);
        cx = chart.getTransformMatrix().X;
        cy = chart.getTransformMatrix().Y;
    }

    @After
    public void stopChart() {
        t.close();
    }

    void zoom(int z) throws InterruptedException {
        // Each zoom change goes through canZoom and settle before any projection or screenshot
        // reads the new scale.
        chart.setZoom(z);
        chart.canZoom();
        t.settle();
    }

    static InputStream xml(String s) {
        return new ByteArrayInputStream(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static String f(String format, Object... args) {
        // Locale.US keeps '.' as the decimal separator in %.4f, so the XML numbers parse whatever
        // the default locale is.
        return String.format(Locale.US, format, args);
    }

    /** True if a pixel within 2 px of the geo point has the colour. */
    boolean near(Bitmap shot, double lon, double lat, int color) {
        // Checks a 5 by 5 pixel square centred on the projected point, which allows for a pixel or
        // two of rounding.
        PointF p = chart.projectPoint(lon, lat);
        for (int dx = -2; dx <= 2; dx++)
            for (int dy = -2; dy <= 2; dy++)
                if (shot.getPixel((int) p.x + dx, (int) p.y + dy) == color) return true;
        return false;
    }

    @Test
    public void polygonsFromXmlCellsAndRoute() throws Exception {
        // P1 and P2 share their edge at lon cx; P3 lies in the next 5-degree cell east.
        String v = "<Vertex longitude=\"%.4f\" latitude=\"%.4f\"/>";
        String sq = "<Polygon ID=\"%s\">" + v + v + v + v + "</Polygon>";
        double w = 0.1, h = 0.05;
        // P1's second segment runs from (cx, cy-h) to (cx, cy+h) and P2's first runs back the
        // other way; the layer must map both to one PointPair.
        String doc = "<Polygons>"
                + f(sq, "P1", cx - w, cy - h, cx, cy - h, cx, cy + h, cx - w, cy + h)
                + f(sq, "P2", cx, cy + h, cx, cy - h, cx + w, cy - h, cx + w, cy + h)
                + f(sq, "P3", 131.0, 36.0, 131.2, 36.0, 131.2, 36.2, 131.0, 36.2) + "</Polygons>";
        PolygonLayer layer = new PolygonLayer();
        layer.new PolygonLoadTask().execute(xml(doc));
        TestChart.waitFor(() -> layer.getPolygons().size() == 3);
        assertEquals(3, layer.getPolygons().size());
        // Cells are 5-degree squares keyed by their south-west corner: 131.0, 36.0 falls in
        // 130_35, and the chart centre is taken to lie in 125_35.
        assertEquals(2, layer.cells.size());
        assertEquals(2, layer.getCell("125_35").getPolygons().size());
        assertEquals(1, layer.getCell("130_35").getPolygons().size());
        // The shared edge is one node listing both polygons: 4 + 4 - 1 + 4 nodes.
        assertEquals(11, layer.getNodes().size());
        PointPair shared = layer.getPolygonById("P2").getSegments().get(0);
        assertSame(shared, layer.getPolygonById("P1").getSegments().get(1));
        assertEquals(2, shared.getCollisions().size());

        assertEquals("P1", layer.findPolygonAt(cx - w / 2, cy).getLabel());
        assertEquals("P2", layer.findPolygonAt(cx + w / 2, cy + h / 2).getLabel());
        assertEquals("P3", layer.findPolygonAt(131.1, 36.1).getLabel());
        // Twice h above the centre is north of both squares, which reach only h above it.
        assertNull(layer.findPolygonAt(cx, cy + 2 * h));

        // Leg 1 enters P1; leg 2 runs on across the shared edge into P2: each polygon once.
        Route route = new Route();
        // Starts west of P1, 0.01 north of the centre, so the first leg enters P1 through its west
        // edge.
        route.addPoint(cx - 1.5 * w, cy + 0.01);
        route.addPoint(cx - w / 2, cy + 0.01);
        route.addPoint(cx + w / 2, cy - 0.01);
        List<String> along = new ArrayList<>();
        for (MarkerArea a : layer.polygonsAlongRoute(route)) along.add(a.getLabel());
        along.sort(null);
        assertEquals(List.of("P1", "P2"), along);
        Route clear = new Route();
        // Three h north of the centre, this leg passes over P1 and P2 without touching them.
        clear.addPoint(cx - 1.5 * w, cy + 3 * h);
        clear.addPoint(cx + 1.5 * w, cy + 3 * h);
        assertTrue(layer.polygonsAlongRoute(clear).isEmpty());

        Bitmap shot = t.shot("layers-polygons", canvas -> layer.draw(chart, canvas));
        assertTrue(near(shot, cx - w, cy, Color.RED));
        assertTrue(near(shot, cx, cy, Color.RED));
        // The middle of P1 still shows the chart's blue, so only the outlines are drawn.
        assertEquals(Color.BLUE, shot.getPixel((int) chart.projectPoint(cx - w / 2, cy).x, (int) chart.projectPoint(cx - w / 2, cy).y));
    }

    @Test
    public void sectionsFromXmlCellsAndDraw() throws Exception {
        // Section 2 is half a degree square round the centre; a second "2" is ignored.
        String s = "<Section ID=\"%s\" Left=\"%.4f\" Top=\"%.4f\" Right=\"%.4f\" Bottom=\"%.4f\"/>";
        // Top is greater than Bottom, so Top is the north edge; section 3 meets section 2 along
        // its east side.
        String doc = "<Sections>" + f(s, "2", cx - 0.25, cy + 0.25, cx + 0.25, cy - 0.25)
                + f(s, "2", cx + 1, cy + 1, cx + 2, cy) + f(s, "3", cx + 0.25, cy + 0.25, cx + 0.75, cy - 0.25) + "</Sections>";
        SectionLayer layer = new SectionLayer();
        layer.new ParseTask().execute(xml(doc));
        TestChart.waitFor(() -> layer.sections.size() == 2);
        assertEquals(2, layer.sections.size());
        // A section is cut into 3 by 3 cells, each a sixth of a degree, numbered from 1 at the
        // top-left, across and then down.
        assertEquals(9, layer.sections.get("2").childCount());
        assertEquals("2-5", layer.findCellAt(cx, cy).toString());
        assertEquals("2-1", layer.findCellAt(cx - 0.2, cy + 0.2).toString());
        // Section 3 spans cx+0.25 to cx+0.75; a point 0.45 east and 0.45 south of its top-left
        // corner is 2.7 cells each way, so third column and third row give 2*3+2+1 = 9.
        assertEquals("3-9", layer.findCellAt(cx + 0.7, cy - 0.2).toString());
        assertEquals("3", layer.findSectionAt(cx + 0.5, cy).toString());
        // This point lies only inside the dropped duplicate of section 2, so null proves the
        // repeat was ignored.
        assertNull(layer.findSectionAt(cx + 1.5, cy + 0.5));

        // Below the 1:2M threshold the cells are drawn in grey with their labels.
        Bitmap shot = t.shot("layers-sections", canvas -> layer.draw(chart, canvas));
        // The first inner cell line lies a sixth of a degree east of section 2's west edge.
        assertTrue(near(shot, cx - 0.25 + 1.0 / 6, cy - 0.1, 0xFF565656));
        assertTrue(near(shot, cx, cy, Color.BLACK));
        // At 1:2.2M whole sections are drawn in black.
        zoom(8);
        shot = t.shot("layers-sections-far", canvas -> layer.draw(chart, canvas));
        assertTrue(near(shot, cx - 0.25, cy, Color.BLACK));
        // The same spot loses its grey line once only whole sections are drawn.
        assertFalse(near(shot, cx - 0.25 + 1.0 / 6, cy - 0.1, 0xFF565656));
    }

    @Test
    public void placesPerLevelPickedByScale() throws Exception {
        String p = "<Point><Name>%s</Name><Location><x>%.5f</x><y>%.5f</y></Location></Point>";
        PlaceOverlay places = new PlaceOverlay();
        places.setShowOutline(true);
        // The stream's slot is the level: Busan on level 3, Pier and Dock on level 5.
        places.loadStreams(new InputStream[] {null, null,
                xml("<Features>" + f(p, "Busan", cx, cy) + "</Features>"), null,
                xml("<Features>" + f(p, "Pier", cx, cy) + f(p, "Dock", cx + 0.004, cy - 0.004) + "</Features>")});
        TestChart.waitFor(() -> places.levelGroups.size() == 2);
        assertEquals(2, places.levelGroups.size());

        // The array is indexed by z-10, so index 0 is never written and stays 0.
        int[] levels = new int[8];
        for (int z = 11; z <= 17; z++) {
            zoom(z);
            levels[z - 10] = places.levelForDistance(chart.getScale());
        }
        // 1:273k, 136k, 68k, 34k, 17k, 8.5k, 4.3k
        assertArrayEquals(new int[] {0, 3, 3, 4, 4, 5, 5, 6}, levels);

        zoom(15);
        PointF pier = chart.projectPoint(cx, cy);
        // Pier and Busan share a point; zoom 15 picks level 5, so Pier is found there, while zoom
        // 11 picks level 3 and finds Busan.
        assertEquals("Pier", places.findPlaceAt(chart, pier).getLabel());
        assertEquals("Dock", places.findPlaceAt(chart, chart.projectPoint(cx + 0.004, cy - 0.004)).getLabel());
        Bitmap shot = t.shot("layers-places", canvas -> places.draw(chart, canvas));
        assertTrue(near(shot, cx, cy, Color.BLACK));
        assertTrue(near(shot, cx + 0.004, cy - 0.004, Color.BLACK));

        zoom(11);
        assertEquals("Busan", places.findPlaceAt(chart, chart.projectPoint(cx, cy)).getLabel());
        shot = t.shot("layers-places-far", canvas -> places.draw(chart, canvas));
        assertTrue(near(shot, cx, cy, Color.BLACK));
    }

    /** Keeps the text drawn and where. */
    static class TextCanvas extends Canvas {
        /**
         * at keeps only the last position of each text, so a repeated label overwrites the earlier
         * one.
         */
        final List<String> texts = new ArrayList<>();
        final java.util.Map<String, PointF> at = new java.util.HashMap<>();
        TextCanvas(Bitmap b) { super(b); }
        /**
         * Calls through to Canvas so the text still reaches the bitmap.
         */
        @Override public void drawText(String text, float x, float y, Paint paint) { texts.add(text); at.put(text, new PointF(x, y)); super.drawText(text, x, y, paint); }
    }

    @Test
    public void gridLinesEveryHalfDegree() throws Exception {
        GridLayer grid = new GridLayer();
        // Half-degree steps and a fixed level string make the labels match the checks below,
        // including "Map Level : 9".
        grid.gridStep = grid.halfStep;
        grid.mapLevel = "9";
        zoom(9);
        // A throwaway canvas that only records the text; the shot below draws the grid again so
        // its pixels can be checked.
        TextCanvas tc = new TextCanvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        grid.drawGrid(chart, tc);
        Bitmap shot = t.shot("layers-grid", canvas -> grid.drawGrid(chart, canvas));
        // Lon 127.5-129.5 by lat 34.5-37.0 in view: 4 x 5 cells, four labels each.
        assertEquals(80, tc.texts.size());
        assertTrue(tc.texts.contains("Map Level : 9"));
        // The cell at lon 128.0-128.5, lat 35.5-36.0 is column 616 from -180 and row 109 from 90,
        // labelled at its top-left corner with its size in pixels.
        PointF topLeft = chart.projectPoint(128.0, 36.0), bottomRight = chart.projectPoint(128.5, 35.5);
        // The cell label sits at the cell's left edge, 20 px below its top.
        assertEquals(topLeft.y + 20, tc.at.get("(616,109)").y, 0.01);
        assertEquals(topLeft.x, tc.at.get("(616,109)").x, 0.01);
        // The width and height labels are the projected cell size in pixels, truncated to int.
        assertTrue(tc.texts.contains(String.valueOf((int) (bottomRight.x - topLeft.x))));
        assertTrue(tc.texts.toString(), tc.texts.contains(String.valueOf((int) (bottomRight.y - topLeft.y))));
        // Red grid lines at lon 128.5 and lat 35.5 cross the cell's neighbourhood halfway along,
        // while the cell's centre stays blue.
        assertTrue(near(shot, 128.5, 35.25, Color.RED));
        assertTrue(near(shot, 128.25, 35.5, Color.RED));
        assertEquals(Color.BLUE, shot.getPixel((int) chart.projectPoint(128.25, 35.25).x, (int) chart.projectPoint(128.25, 35.25).y));
    }
}
