package measure3;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ais.PointD;
import measure.MeasureOverlay;
import measure.TrackRecord;

/**
 * Distances and bearings of the measure tools, and the unit labels they draw on the chart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasureToolTest {

    /** A canvas that keeps the text drawn on it. */
    static class TextCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();
        TextCanvas() { super(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)); }
        @Override public void drawText(String text, float x, float y, Paint paint) { texts.add(text); }
    }

    static TrackRecord record(double lon1, double lat1, double lon2, double lat2) {
        TrackRecord r = new TrackRecord();
        r.name = "r";
        r.start = new PointD(lon1, lat1);
        r.end = new PointD(lon2, lat2);
        return r;
    }

    @Test
    public void twoPointDistanceBearingAndUnits() {
        app.map4.MapView chart = new app.map4.MapView("");
        MeasureTool tool = new MeasureTool();

        // Half a degree due north is 30 NM (55.6 km), bearing 0; a degree of longitude east at
        // 35 N is about 49.2 NM, bearing 90.
        TrackRecord north = record(129.0, 35.0, 129.0, 35.5);
        tool.addMeasurement(north);
        assertEquals(30.0, north.scale, 0.05);
        assertEquals(0.0, north.offset, 0.01);
        TrackRecord east = record(129.0, 35.0, 130.0, 35.0);
        tool.addMeasurement(east);
        assertEquals(49.16, east.scale, 0.1);
        assertEquals(90.0, east.offset, 0.1);

        TextCanvas canvas = new TextCanvas();
        tool.drawDistanceLabel(chart, canvas, north);
        assertTrue(canvas.texts.toString(), canvas.texts.toString().contains("55.60km"));

        // 50 m apart: shown in metres.
        TrackRecord near = record(129.0, 35.0, 129.0, 35.0 + 0.05 / 111.195);
        tool.addMeasurement(near);
        canvas.texts.clear();
        tool.drawDistanceLabel(chart, canvas, near);
        assertTrue(canvas.texts.toString(), canvas.texts.toString().contains("50.00m"));

        tool.unit = ais.Units.DistanceUnit.NM;
        canvas.texts.clear();
        tool.drawDistanceLabel(chart, canvas, north);
        assertTrue(canvas.texts.toString(), canvas.texts.toString().contains("30.02NM"));

        // The overlay's circle measure labels the same record in km and m.
        MeasureOverlay overlay = new MeasureOverlay();
        canvas.texts.clear();
        overlay.drawCircleMeasure(chart, canvas, north);
        overlay.drawCircleMeasure(chart, canvas, near);
        String all = canvas.texts.toString();
        assertTrue(all, all.contains("55.60km") && all.contains("50.00m"));
    }
}
