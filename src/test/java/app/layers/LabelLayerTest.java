package app.layers;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import java.nio.file.Paths;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.cache.CacheEntry;
import app.cache.DocumentEntry;
import app.feature.FeatureBase;
import app.feature.WfsRequest;
import app.map4.MapView;
import app.map4.TestChart;
import chart.symbols.SeaMark;
import geo.tiles.DirectTileProvider;
import geo.tiles.TileRequestManager;
import geometry.Point;
import server.StandInServer;

/**
 * Sea-mark labels over WFS on the chart: a GetFeature per tile to the stand-in (its data.json sea marks inside the
 * tile's BBOX), parsed into sea marks and drawn by the map view once they arrive.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class LabelLayerTest {

    @Test
    public void seaMarksLoadParseAndDraw() throws Exception {
        // The chart server setting names the stand-in's geoserver; its WFS sits beside the WMS.
        String wms = System.getProperty("cymero.wms.url");
        // Keeps the URL up to and including /geoserver/ and drops the WMS service path after it; a
        // missing property fails here with a NullPointerException.
        String geoserver = wms.substring(0, wms.indexOf("/geoserver/") + "/geoserver/".length());
        // The finally block stops the server, so a failed assertion does not leave it running.
        StandInServer server = StandInServer.start(Paths.get("stubs/server"));
        try (TestChart t = new TestChart()) {
            MapView chart = t.chart;
            // These two parameters surface in the request URL as typeName=martime:seamark, as
            // asserted further down.
            WfsRequest wfs = new WfsRequest().setBaseUrl(geoserver)
                    .addParam("featurePrefix", "martime").addParam("featureType", "seamark");
            DirectTileProvider source = new DirectTileProvider(wfs);
            source.setGrid(chart.getMapContext());
            LabelLayer labels = new LabelLayer(source, chart.getMapContext());
            chart.addLayer(labels);
            chart.onReady();
            t.settle();
            // The assertion repeats the wait's condition so the test fails with a message if
            // waiting ended before every tile answered.
            TestChart.waitFor(() -> source.tileCount() == 0);
            assertEquals("every label tile answered", 0, source.tileCount());

            // A TreeMap keeps its keys sorted, so keySet().toString() lists the marks in a fixed
            // order whatever order the tiles arrive in.
            Map<String, Point> marks = new TreeMap<>();
            Iterator<CacheEntry> tiles = labels.visibleTiles2.getGroup(labels.zoomLevel).iterator2();
            while (tiles.hasNext()) {
                Iterator<FeatureBase> f = ((DocumentEntry) tiles.next()).getContent().iterator();
                while (f.hasNext()) {
                    SeaMark m = (SeaMark) f.next();
                    // put returns the previous value, so null proves that no id-and-name key came
                    // from two tiles.
                    assertNull(m.getId() + " once", marks.put(m.getId() + " " + m.getProperty("name"), (Point) m.getGeometries().next()));
                }
            }
            // Jeju's buoy lies in no requested tile.
            assertEquals("[seamark.1 BOYLAT13, seamark.2 Fl G 4s, seamark.3 BCNCAR01, seamark.4 Jinhae Man]", marks.keySet().toString());
            Point buoy = marks.get("seamark.1 BOYLAT13");
            assertEquals(128.43, buoy.getLongitude(), 1e-9);
            assertEquals(34.83, buoy.getLatitude(), 1e-9);
            assertEquals(35.06, marks.get("seamark.4 Jinhae Man").getLatitude(), 1e-9);

            // The view repaints as the tiles arrive: icons (solid placeholder discs hung from the point, the
            // beacon turned 45 degrees), the buoy's light text to its right and the
            // area name just over its point.
            Bitmap shot = t.shot("labels-seamarks", canvas -> { });
            // b is the buoy, c the BCNCAR01 beacon and n the Jinhae Man name point, projected to
            // screen pixels.
            PointF b = chart.projectPoint(128.43, 34.83), c = chart.projectPoint(128.07, 34.92), n = chart.projectPoint(128.65, 35.06);
            assertEquals(Color.MAGENTA, shot.getPixel((int) b.x + 8, (int) b.y + 8));
            // A pixel 11 px straight below the beacon is inside its icon while the spot 8 px right
            // and 8 px down is not, the reverse of the buoy, which is how the 45-degree turn
            // shows.
            assertEquals(Color.MAGENTA, shot.getPixel((int) c.x, (int) c.y + 11));
            assertNotEquals(Color.MAGENTA, shot.getPixel((int) c.x + 8, (int) c.y + 8));
            // Each text box spans 70 by 16 px; dark() needs only one pixel whose blue channel is
            // below 100.
            assertTrue("light text", dark(shot, (int) b.x + 20, (int) b.y - 8, (int) b.x + 90, (int) b.y + 8));
            assertTrue("area name just over its point", dark(shot, (int) n.x - 30, (int) n.y - 20, (int) n.x + 30, (int) n.y - 6));
            assertFalse("nothing left of the buoy", dark(shot, (int) b.x - 60, (int) b.y - 8, (int) b.x - 2, (int) b.y + 8));

            // The one-request layer over the same WFS: the features of the whole view, icons centred on their points.
            chart.removeLayer(labels);
            // Removing the label layer first keeps its icons out of the next screenshot; this
            // manager fetches the whole view in one WFS request.
            TileRequestManager view = new TileRequestManager().setSource(wfs);
            FeatureLayer features = new FeatureLayer(view);
            chart.addLayer(features);
            chart.canZoom();
            TestChart.waitFor(() -> view.lastPending() != null);
            // The built URL doubles as the failure message, so a mismatch shows the full request.
            assertTrue(view.currentRequest.buildUrl(), view.currentRequest.buildUrl().contains("typeName=martime:seamark&BBOX="));
            marks.clear();
            Iterator<FeatureBase> f = view.lastPending().iterator();
            while (f.hasNext()) {
                SeaMark m = (SeaMark) f.next();
                // Unlike the tile pass, duplicates are not checked here; put would overwrite a
                // repeated key.
                marks.put(m.getId() + " " + m.getProperty("name"), (Point) m.getGeometries().next());
            }
            assertEquals("[seamark.1 BOYLAT13, seamark.2 Fl G 4s, seamark.3 BCNCAR01, seamark.4 Jinhae Man]", marks.keySet().toString());
            assertEquals(128.07, marks.get("seamark.3 BCNCAR01").getLongitude(), 1e-9);
            shot = t.shot("labels-features", canvas -> { });
            // b and n were projected before the layer swap, so reusing them relies on the view not
            // having moved; the buoy's exact point is now magenta because its icon is centred.
            assertEquals(Color.MAGENTA, shot.getPixel((int) b.x, (int) b.y));
            assertTrue("area name just over its point", dark(shot, (int) n.x - 30, (int) n.y - 20, (int) n.x + 30, (int) n.y - 6));
        } finally {
            server.stop();
        }
    }

    @Test
    public void indentedGmlParses() throws Exception {
        // The indentation leaves whitespace text nodes between the elements, and gml:pos lists
        // latitude before longitude.
        String gml = "<wfs:FeatureCollection xmlns:wfs=\"http://www.opengis.net/wfs\" xmlns:gml=\"http://www.opengis.net/gml\" xmlns:martime=\"http://martime\">\n"
                + "  <gml:featureMembers>\n"
                + "    <martime:seamark gml:id=\"seamark.1\">\n"
                + "      <martime:the_geom>\n"
                + "        <gml:Point srsDimension=\"2\">\n"
                + "          <gml:pos>34.83 128.43</gml:pos>\n"
                + "        </gml:Point>\n"
                + "      </martime:the_geom>\n"
                + "      <martime:name>BOYLAT13</martime:name>\n"
                + "    </martime:seamark>\n"
                + "  </gml:featureMembers>\n"
                + "</wfs:FeatureCollection>\n";
        javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        // Without namespace awareness the DOM elements carry no namespace URIs, and the wfs:, gml:
        // and martime: prefixes are not resolved.
        factory.setNamespaceAware(true);
        org.w3c.dom.Document doc = factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(gml.getBytes("UTF-8")));
        java.util.List<FeatureBase> features = new WfsRequest().parseDocument(doc);
        assertEquals(1, features.size());
        SeaMark m = (SeaMark) features.get(0);
        assertEquals("BOYLAT13", m.getProperty("name"));
        Point p = (Point) m.getGeometries().next();
        // pos reads 34.83 128.43 yet the longitude is 128.43, so the first number is taken as
        // latitude.
        assertEquals(128.43, p.getLongitude(), 1e-9);
        assertEquals(34.83, p.getLatitude(), 1e-9);
    }

    /** True when some pixel of the box is text-dark (the chart under it is blue). */
    static boolean dark(Bitmap shot, int x0, int y0, int x1, int y1) {
        // Both ends of the box are inclusive, the scan goes column by column and returns at the
        // first match, and a box reaching off the bitmap makes getPixel throw.
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                if (Color.blue(shot.getPixel(x, y)) < 100) return true;
        return false;
    }
}
