/*
 * Drives a TrackRequest end to end under Robolectric with native graphics, against the local
 * StandInServer loaded from stubs/server. chartAt builds a 720 x 1280 EyeMapView over a MapView,
 * and askFor packs a ship number, a six-hour period and that view's size, centre, zoom and box
 * into a Vessel. The test loads two tracks and waits for map invalidations and listener calls. It
 * renders the tracks into a bitmap and uses drawnNear to check for pixels at projected track
 * points and none elsewhere. It then deletes each track and polls keptOnServer. chartAt, waitFor
 * and drawnNear are static so TyphoonFinderTest can reuse them.
 */
package app.track2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;
import android.view.View;

import java.nio.file.Paths;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ais.PointD;
import app.cymero.net.TargetApiClient;
import app.event.RxBus;
import app.map4.MapView;
import app.map5.Coordinate;
import app.model.CacheDuration;
import app.model.FetchStatus;
import app.projection.Projections;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kr.dorronia.eyeframework.view.mapview.EyeMapView;
import server.StandInServer;

/** A ship's track asked for a period comes back from the stand-in, is drawn over the chart, listed, and deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class TrackRequestTest {
    /**
     * Set afresh in start before each test; chart is the MapView inside view, kept so geo points
     * can be projected to pixels.
     */
    StandInServer server;
    EyeMapView view;
    MapView chart;

    /** The chart centred at lon, lat at a zoom level, 720 x 1280, tiles from the stand-in (the cymero.wms.url setting). */
    public static EyeMapView chartAt(double lon, double lat, int zoom) {
        MapView chart = new MapView("");
        chart.setZoom(zoom);
        chart.setTransformMatrix(new Coordinate(lon, lat));
        EyeMapView view = new EyeMapView(RuntimeEnvironment.getApplication());
        view.setMap(chart);
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        // Measured and laid out before use, so getWidth and getHeight return 720 and 1280 for
        // viewBox, askFor and the pixel checks.
        view.layout(0, 0, 720, 1280);
        chart.onReady();
        // The chart is re-centred on its transform point, read after onReady; the test later
        // expects the track image centred back on the lon, lat passed in.
        chart.setCenter(new PointD(chart.transform.X, chart.transform.Y));
        return view;
    }

    /** The view's box in map units, as TrackRequest and TyphoonFinder compute it: min lon, min lat, max lon, max lat. */
    public static double[] viewBox(EyeMapView view) {
        // The top-left and bottom-right pixels are taken to map points and then through the
        // inverse projection. Min and max are taken per axis because screen y grows downward while
        // latitude grows upward, so the top corner has the larger latitude.
        PointD a = view.getMap().screenToGeo(0f, 0f), b = view.getMap().screenToGeo(view.getWidth(), view.getHeight());
        Coordinate p = new Coordinate(), q = new Coordinate();
        Projections.addInverseTransform(new Coordinate(a.X, a.Y), p);
        Projections.addInverseTransform(new Coordinate(b.X, b.Y), q);
        return new double[]{Math.min(p.X, q.X), Math.min(p.Y, q.Y), Math.max(p.X, q.X), Math.max(p.Y, q.Y)};
    }

    /**
     * Runs at most 400 rounds; each idles the main looper so posted callbacks run, then sleeps 25
     * ms, for about 10 s in all. A timeout does not fail here, so callers assert afterwards. The
     * last idle runs anything posted during the final round.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans a 13 x 13 square (offsets -6 to 6) around p and skips pixels off the bitmap. The
     * bitmap starts fully transparent, so any pixel with alpha above zero was drawn.
     */
    public static boolean drawnNear(Bitmap shot, PointF p) {
        for (int dx = -6; dx <= 6; dx++)
            for (int dy = -6; dy <= 6; dy++) {
                int x = (int) p.x + dx, y = (int) p.y + dy;
                if (x >= 0 && y >= 0 && x < shot.getWidth() && y < shot.getHeight() && Color.alpha(shot.getPixel(x, y)) > 0) return true;
            }
        return false;
    }

    /**
     * Asks the server for the track image with the test's user and key; the result is true while
     * the response still has infos. An IOException is rethrown as AssertionError so the lambda in
     * waitFor, which cannot throw checked exceptions, can call this.
     */
    static boolean keptOnServer() {
        try {
            return TargetApiClient.targetApi.getTrackImage("user-one", "key-one", "11", "10", "10", "35", "129", "1",
                    "34", "128", "36", "130").execute().body().getData().getInfos() != null;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void start() throws Exception {
        // Each test gets its own server and a chart centred at 129.0, 35.05 at zoom 10.
        server = StandInServer.start(Paths.get("stubs/server"));
        view = chartAt(129.0, 35.05, 10);
        chart = (MapView) view.getMap();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** What the map screen asks for: the ship, the last six hours, the view (size, centre, zoom, box). */
    Vessel askFor(String mmsi) {
        // Vessel fields carry the view here. heading and speed hold the width and height, and
        // navStatus holds the zoom. rateOfTurn, draught, length and width hold the box's min lon,
        // min lat, max lon and max lat.
        Vessel vessel = new Vessel();
        vessel.mmsi = mmsi;
        vessel.track = CacheDuration.SixHour;
        vessel.staleTime = new Date();
        // The period starts one minute more than the six-hour span before staleTime.
        vessel.timestamp = new Date(vessel.staleTime.getTime() - CacheDuration.SixHour.hours() * 3_600_000L - 60_000L);
        vessel.heading = view.getWidth();
        vessel.speed = view.getHeight();
        vessel.longitude = chart.getTransformMatrix().X;
        vessel.latitude = chart.getTransformMatrix().Y;
        vessel.navStatus = chart.getZoom();
        double[] box = viewBox(view);
        vessel.rateOfTurn = box[0];
        vessel.draught = box[1];
        vessel.length = box[2];
        vessel.width = box[3];
        return vessel;
    }

    /**
     * A fresh transparent bitmap the size of the view, so pixel positions line up with
     * chart.projectPoint.
     */
    Bitmap drawn(TrackRequest tracks) {
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        tracks.draw(new Canvas(shot));
        return shot;
    }

    @Test
    public void tracksForAPeriodAreDrawnAtTheShipsListedAndDeleted() throws Exception {
        TrackRequest tracks = new TrackRequest(view);
        tracks.setUserId("user-one");
        tracks.setSessionKey("key-one");
        // Callbacks may arrive off the test thread while it reads these lists, hence
        // CopyOnWriteArrayList.
        List<String> loaded = new CopyOnWriteArrayList<>();
        // Only onLoadTrack is recorded; the continuation-style onRefresh and onFinish return
        // Unit.INSTANCE at once.
        tracks.setListener(new TrackListener() {
            public void onLoadImage(double x, double y, int w, int h, Date t, Bitmap b) { }
            public Object onRefresh(Continuation<? super Unit> c) { return Unit.INSTANCE; }
            public void onLoadTrack(String mmsi) { loaded.add(mmsi); }
            public Object onFinish(Continuation<? super Unit> c) { return Unit.INSTANCE; }
        });
        List<Object> invalidated = new CopyOnWriteArrayList<>();
        // Each INVALIDATE_MAP event that TrackRequest posts to ask for a redraw adds an item here.
        Disposable sub = RxBus.INSTANCE.getSubject("INVALIDATE_MAP").subscribe(invalidated::add);
        tracks.start();

        Vessel hanbada = askFor("440100001");
        List<Boolean> results = new CopyOnWriteArrayList<>();
        tracks.loadTrack(hanbada, results::add);
        // Both a redraw request and the listener's report must arrive before the checks.
        waitFor(() -> !invalidated.isEmpty() && !loaded.isEmpty());
        assertEquals(List.of(true), results);
        assertEquals(List.of("440100001"), loaded);
        assertEquals(FetchStatus.Loaded, hanbada.state);
        // The loaded track replaces the vessel's position; askFor had put the chart centre 129.0,
        // 35.05 there.
        assertEquals(129.0756, hanbada.longitude, 1e-9);
        assertEquals(35.1028, hanbada.latitude, 1e-9);
        // the image is centred on the view and its red line runs through the ship's track points
        assertEquals(129.0, tracks.center.X, 1e-6);
        assertEquals(35.05, tracks.center.Y, 1e-6);
        Bitmap shot = drawn(tracks);
        // The line must pass a track point and the ship's position, but not 129.2, 34.95.
        assertTrue(drawnNear(shot, chart.projectPoint(128.9, 35.04)));
        assertTrue(drawnNear(shot, chart.projectPoint(129.0756, 35.1028)));
        assertFalse(drawnNear(shot, chart.projectPoint(129.2, 34.95)));

        tracks.loadTrack(askFor("440100002"), results::add);
        waitFor(() -> loaded.size() == 2);
        assertEquals(2, tracks.getTracks().size());
        // deleted here and on the server; the other track is drawn again where it was
        int images = invalidated.size();
        tracks.deleteTrack("440100001");
        assertEquals(List.of("440100002"), List.of(tracks.getTracks().get(0).mmsi));
        // Polls until the redraw has happened and the first track's point is gone from a fresh
        // render.
        waitFor(() -> invalidated.size() > images && !drawnNear(drawn(tracks), chart.projectPoint(128.9, 35.04)));
        shot = drawn(tracks);
        assertTrue(drawnNear(shot, chart.projectPoint(129.35, 35.35)));
        assertFalse(drawnNear(shot, chart.projectPoint(128.9, 35.04)));
        tracks.deleteTrack("440100002");
        // Deletion on the server can lag the local delete, so this polls until the server reports
        // no infos.
        waitFor(() -> !keptOnServer());
        assertFalse(keptOnServer());
        assertFalse(drawnNear(drawn(tracks), chart.projectPoint(129.35, 35.35)));
        // The tracker is stopped and the bus subscription disposed so nothing outlives the test.
        tracks.stop();
        sub.dispose();
    }
}
