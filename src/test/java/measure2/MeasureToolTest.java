/*
 * Drives measure2.MeasureTool through synthetic touch events dispatched to the TestChart's
 * MapLayout, whose listener forwards each event to the tool. Three taps build one polyline
 * Measurement. Each vertex holds the length of its own segment in nautical miles, while the drawn
 * labels show the running total in kilometres. The test then checks a pixel of the label box, a
 * metres label for a short measurement, and that a tap on the start point removes the measurement.
 */
package measure2;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ais.ChartView;
import ais.MapLayout;
import app.map4.MapView;
import app.map4.TestChart;
import app.map5.Coordinate;
import measure3.MeasureToolTest.TextCanvas;

/** Polylines tapped on the WMS chart, with running distances at each vertex. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class MeasureToolTest {

    /**
     * Sends ACTION_DOWN and then ACTION_UP at the same point 50 ms apart, with meta state 0, which
     * the tool receives as one tap.
     */
    static void tap(MapLayout view, PointF p) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
    }

    @Test
    public void tapsMakeRunningDistancesAndTapOnStartRemoves() throws Exception {
        try (TestChart t = new TestChart()) {
            MapView chart = t.chart;
            chart.onReady();
            chart.setZoom(chart.getMinZoom() + 3);
            // Centres the view at 129.5 E, 35.25 N so that all three tapped points fall on screen.
            chart.setTransformMatrix(new Coordinate(129.5, 35.25));
            chart.canZoom();
            t.settle();
            MeasureTool tool = new MeasureTool();
            // Only onTouch does any work; it returns whatever the tool's dispatchTouchEvent
            // returns.
            t.view.setOnTouchListener(new MapLayout.TouchListener() {
                public void preTouch(MapLayout layout, MotionEvent e) {}
                public boolean onTouch(MapLayout layout, MotionEvent e) { return tool.dispatchTouchEvent(layout.getMap(), e); }
                public void onMapReady(ChartView map) {}
            });

            // 129E 35N -> 129E 35.5N (30 NM) -> 130E 35.5N (48.9 NM).
            tap(t.view, chart.projectPoint(129.0, 35.0));
            tap(t.view, chart.projectPoint(129.0, 35.5));
            tap(t.view, chart.projectPoint(130.0, 35.5));
            // All three taps go into one measurement, and the first vertex lies within 0.005
            // degrees of the tapped point.
            assertEquals(1, tool.measurements.size());
            Measurement m = tool.measurements.getFirst();
            assertEquals(3, m.size());
            assertEquals(129.0, m.first().X, 0.005);
            assertEquals(35.0, m.first().Y, 0.005);
            // 0.5 degrees of latitude is 30 NM; one degree of longitude at 35.5 N is 60 * cos(35.5
            // deg), about 48.85 NM; together about 78.86 NM.
            assertEquals(30.0, m.points.get(1).segmentDistance, 0.3);
            assertEquals(48.86, m.points.get(2).segmentDistance, 0.3);
            assertEquals(78.86, m.totalDistance(), 0.5);

            TextCanvas labels = new TextCanvas();
            tool.drawContent(chart, labels);
            // One label per vertex; the first label's text is not checked.
            assertEquals(3, labels.texts.size());
            // The labels are running totals in km: 30 NM * 1.852 = 55.56 km, and 78.86 NM * 1.852,
            // about 146.05 km.
            assertTrue(labels.texts.toString(), labels.texts.get(1).matches("55\\.[4-7]\\dkm"));
            assertTrue(labels.texts.toString(), labels.texts.get(2).matches("14[5-7]\\.\\d\\dkm"));
            PointF v = chart.projectPoint(129.0, 35.5);
            PointF mid = chart.projectPoint(129.0, 35.25);
            Bitmap shot = t.shot("measure2-polyline", canvas -> tool.drawContent(chart, canvas));
            // The label box (#CC323C45 over the blue chart) starts 25 dp right of and above the vertex.
            int box = shot.getPixel(Math.round(v.x + 54), Math.round(v.y - 46));
            assertEquals(40, Color.red(box), 3);
            assertEquals(106, Color.blue(box), 3);
            // 20 px to the right of the first segment's midpoint only the chart shows, so the line
            // is drawn thin.
            assertEquals(Color.BLUE, shot.getPixel(Math.round(mid.x) + 20, Math.round(mid.y)));

            // A measurement 50 m long is labelled in metres.
            Measurement near = new Measurement();
            near.addPoint(129.0, 35.0);
            // 0.05 / 111.195 degrees of latitude is about 50 m, taking 111.195 km per degree.
            near.addPoint(129.0, 35.0 + 0.05 / 111.195);
            tool.addMeasurement(near);
            labels.texts.clear();
            tool.drawCustomMeasurement(chart, labels, near);
            assertEquals("50.00m", labels.texts.get(1));
            // The short measurement is dropped again, so the later tap on the start point hits the
            // tapped polyline.
            tool.measurements.removeLast();

            // A tap on the start point removes the measurement.
            tap(t.view, chart.projectPoint(129.0, 35.0));
            assertTrue(tool.measurements.isEmpty());
        }
    }
}
