/*
 * Loads typhoon 6 of 2023 through TyphoonFinder from the local server and checks how it is drawn,
 * reusing chartAt, waitFor and drawnNear from TrackRequestTest. The chart is centred at 128.3,
 * 31.0 at zoom 7. After loadData, the test waits until iLatLng is set and the listener has
 * reported a position. It then draws the finder into a 720 x 1280 bitmap and checks for pixels
 * near three expected positions and none near a point off the path.
 */
package app.typhoon;

import static app.track2.TrackRequestTest.chartAt;
import static app.track2.TrackRequestTest.drawnNear;
import static app.track2.TrackRequestTest.waitFor;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.nio.file.Paths;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ais.ChartView;
import kr.dorronia.eyeframework.view.mapview.EyeMapView;
import server.StandInServer;

/** A typhoon loaded by year and number comes back from the stand-in and is drawn over the chart at its positions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class TyphoonFinderTest {
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(Paths.get("stubs/server"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loadedTyphoonIsDrawnAtItsPositions() throws Exception {
        EyeMapView view = chartAt(128.3, 31.0, 7);
        ChartView chart = view.getMap();
        TyphoonFinder finder = new TyphoonFinder(chart);
        finder.setBaseKey("user-one");
        finder.setYearKey("key-one");
        // Filled by onPosition, possibly off the test thread, hence CopyOnWriteArrayList.
        List<double[]> positions = new CopyOnWriteArrayList<>();
        finder.setListener(new MapListener() {
            public void onImageLoaded(double lon, double lat, int w, int h, Date reqTime, Bitmap bitmap) { }
            public void onPosition(double lon, double lat) { positions.add(new double[]{lon, lat}); }
        });
        finder.start();
        List<Boolean> results = new CopyOnWriteArrayList<>();
        finder.loadData("2023", "6", view, results::add);

        // Both the parsed positions and at least one listener call are needed before drawing.
        waitFor(() -> finder.iLatLng != null && !positions.isEmpty());
        assertEquals(List.of(true), results);
        // The first reported position is the track's first point, 128.0, 27.0.
        assertArrayEquals(new double[]{128.0, 27.0}, positions.get(0), 1e-9);
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        finder.draw(new Canvas(shot));
        for (double[] p : new double[][]{{128.0, 27.0}, {128.3, 31.5}, {128.6, 35.0}}) {
            // The message names the point whose check failed.
            assertTrue(p[0] + "," + p[1], drawnNear(shot, chart.projectPoint(p[0], p[1])));
        }
        // 125.0, 30.0 lies off the path, so nothing should be drawn there.
        assertFalse(drawnNear(shot, chart.projectPoint(125.0, 30.0)));
        finder.stop();
    }
}
