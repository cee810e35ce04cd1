/*
 * Tests measure3.MeasureTool and measure.MeasureOverlay, both of which fill a TrackRecord's scale
 * with the distance in nautical miles and its offset with the bearing in degrees. The first test
 * needs no chart view: it checks the computed values and the km, m and NM label text captured by
 * TextCanvas. The second test uses a TestChart. Taps with the tool, and a press-move-release drag
 * with the overlay, must produce the same distance and bearing as GeoUtils for the geo points
 * under the touched pixels. A later tap on the start point removes each measurement.
 */
package measure3;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ais.PointD;
import app.map4.TestChart;
import kr.dorronia.eyeframework.basic.library.GeoUtils;
import measure.MeasureOverlay;
import measure.TrackRecord;

/**
 * Distances and bearings of the measure tools, and the unit labels they draw on the chart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class MeasureToolTest {

    /** A canvas that keeps the text drawn on it. */
    public static class TextCanvas extends Canvas {
        /**
         * Holds every string passed to drawText, in drawing order; tests clear it between checks.
         */
        public final List<String> texts = new ArrayList<>();
        public TextCanvas() { super(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)); }
        /**
         * The text is recorded but not drawn, so labels never reach the bitmap; other drawText
         * overloads are not captured.
         */
        @Override public void drawText(String text, float x, float y, Paint paint) { texts.add(text); }
    }

    /**
     * Sets only the name and the two end points; scale and offset are filled in when the record is
     * passed to addMeasurement.
     */
    static TrackRecord record(double lon1, double lat1, double lon2, double lat2) {
        TrackRecord r = new TrackRecord();
        r.name = "r";
        r.start = new PointD(lon1, lat1);
        r.end = new PointD(lon2, lat2);
        return r;
    }

    @Test
    public void twoPointDistanceBearingAndUnits() {
        // A bare MapView with no TestChart behind it, used only to format labels.
        app.map4.MapView chart = new app.map4.MapView("");
        MeasureTool tool = new MeasureTool();

        // Half a degree due north is 30 NM (55.6 km), bearing 0; a degree of longitude east at
        // 35 N is about 49.2 NM, bearing 90.
        TrackRecord north = record(129.0, 35.0, 129.0, 35.5);
        tool.addMeasurement(north);
        // 0.5 degrees of latitude is 30 NM at 60 NM per degree, on a bearing of 0.
        assertEquals(30.0, north.scale, 0.05);
        assertEquals(0.0, north.offset, 0.01);
        TrackRecord east = record(129.0, 35.0, 130.0, 35.0);
        tool.addMeasurement(east);
        // At 35 N one degree of longitude is 60 * cos(35 deg), about 49.15 NM, on a bearing of 90.
        assertEquals(49.16, east.scale, 0.1);
        assertEquals(90.0, east.offset, 0.1);

        TextCanvas canvas = new TextCanvas();
        tool.drawDistanceLabel(chart, canvas, north);
        // The label shows 55.60km, which is 30.02 NM * 1.852.
        assertTrue(canvas.texts.toString(), canvas.texts.toString().contains("55.60km"));

        // 50 m apart: shown in metres.
        TrackRecord near = record(129.0, 35.0, 129.0, 35.0 + 0.05 / 111.195);
        tool.addMeasurement(near);
        canvas.texts.clear();
        tool.drawDistanceLabel(chart, canvas, near);
        assertTrue(canvas.texts.toString(), canvas.texts.toString().contains("50.00m"));

        // After switching the tool's unit to NM, the same record is labelled 30.02NM.
        tool.unit = ais.Units.DistanceUnit.NM;
        canvas.texts.clear();
        tool.drawDistanceLabel(chart, canvas, north);
        assertTrue(canvas.texts.toString(), canvas.texts.toString().contains("30.02NM"));

        // The overlay's circle measure labels the same record in km and m.
        MeasureOverlay overlay = new MeasureOverlay();
        canvas.texts.clear();
        // Both records are drawn onto one canvas, so the joined text must hold both the km and the
        // m labels.
        overlay.drawCircleMeasure(chart, canvas, north);
        overlay.drawCircleMeasure(chart, canvas, near);
        String all = canvas.texts.toString();
        assertTrue(all, all.contains("55.60km") && all.contains("50.00m"));
    }

    @Test
    public void tapsAndDragsMeasureOnTheChart() throws Exception {
        try (TestChart t = new TestChart()) {
            app.map4.MapView chart = t.chart;
            chart.onReady();
            t.settle();
            // a and b are the geo points under screen pixels (200,500) and (500,800), and nm is
            // the expected distance between them.
            PointD a = chart.screenToGeo(200, 500), b = chart.screenToGeo(500, 800);
            double nm = GeoUtils.distanceNm(a.X, a.Y, b.X, b.Y);

            // The tool: a tap sets the anchor, a frame shows it, the next tap measures to it.
            MeasureTool tool = new MeasureTool();
            tool.setLabelStyle(MeasureTool.LabelStyle.CUSTOM);
            // The first tap sets only the anchor; the screenshot shows the anchor frame before any
            // measurement exists.
            tool.onElementDown(chart, 200, 500);
            tool.onElementUp(chart, 200, 500);
            t.shot("measure3-anchor", canvas -> tool.drawContent(chart, canvas));
            tool.onElementDown(chart, 500, 800);
            tool.onElementUp(chart, 500, 800);
            TrackRecord r = tool.measurements.getFirst();
            // The 1e-9 tolerance requires the tool to compute exactly what GeoUtils computes for
            // the same points.
            assertEquals(nm, r.scale, 1e-9);
            assertEquals(GeoUtils.bearingBetween(a.X, a.Y, b.X, b.Y), r.offset, 1e-9);
            Bitmap shot = t.shot("measure3-line", canvas -> tool.drawContent(chart, canvas));
            // (350,650) is the midpoint of (200,500) to (500,800), so it lies on the red line.
            assertEquals("line from anchor to tap", Color.RED, shot.getPixel(350, 650));
            // A tap on the anchor point removes the measurement that starts there.
            tool.onElementDown(chart, 200, 500);
            tool.onElementUp(chart, 200, 500);
            assertTrue("a tap on its start removes it", tool.measurements.isEmpty());

            // The overlay: a drag measures from the press to the release.
            MeasureOverlay overlay = new MeasureOverlay();
            // The overlay measures by drag from press to release, not by two separate taps.
            overlay.onElementDown(chart, 200, 500);
            overlay.onElementMove(chart, 500, 800);
            overlay.onElementUp(chart, 500, 800);
            assertEquals(nm, overlay.measures.getFirst().scale, 1e-9);
            shot = t.shot("measure-overlay", canvas -> overlay.drawContent(chart, canvas));
            // (560,690) is 60 px right of and 110 px above the end point, where the label box is
            // expected.
            assertNotEquals("label box at the end", Color.BLUE, shot.getPixel(560, 690));
            overlay.onElementDown(chart, 200, 500);
            overlay.onElementUp(chart, 200, 500);
            assertTrue("a tap on its start removes it", overlay.measures.isEmpty());
        }
    }
}
