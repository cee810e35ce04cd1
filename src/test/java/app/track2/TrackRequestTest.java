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
    StandInServer server;
    EyeMapView view;
    MapView chart;

    /** The chart centred at lon, lat at a zoom level, 720 x 1280, tiles from the stand-in. */
    public static EyeMapView chartAt(double lon, double lat, int zoom) {
        System.setProperty("cymero.wms.url", "http://app.service.example:8081/geoserver/wms");
        MapView chart = new MapView("");
        chart.setZoom(zoom);
        chart.setTransformMatrix(new Coordinate(lon, lat));
        EyeMapView view = new EyeMapView(RuntimeEnvironment.getApplication());
        view.setMap(chart);
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        chart.onReady();
        return view;
    }

    /** The view's box in map units, as TrackRequest and TyphoonFinder compute it: min lon, min lat, max lon, max lat. */
    public static double[] viewBox(EyeMapView view) {
        PointD a = view.getMap().screenToGeo(0f, 0f), b = view.getMap().screenToGeo(view.getWidth(), view.getHeight());
        Coordinate p = new Coordinate(), q = new Coordinate();
        Projections.addInverseTransform(new Coordinate(a.X, a.Y), p);
        Projections.addInverseTransform(new Coordinate(b.X, b.Y), q);
        return new double[]{Math.min(p.X, q.X), Math.min(p.Y, q.Y), Math.max(p.X, q.X), Math.max(p.Y, q.Y)};
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean drawnNear(Bitmap shot, PointF p) {
        for (int dx = -6; dx <= 6; dx++)
            for (int dy = -6; dy <= 6; dy++) {
                int x = (int) p.x + dx, y = (int) p.y + dy;
                if (x >= 0 && y >= 0 && x < shot.getWidth() && y < shot.getHeight() && Color.alpha(shot.getPixel(x, y)) > 0) return true;
            }
        return false;
    }

    @Before
    public void start() throws Exception {
        server = StandInServer.start(Paths.get("stubs/server"));
        view = chartAt(129.0, 35.05, 11);
        chart = (MapView) view.getMap();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("cymero.wms.url");
    }

    @Test
    public void trackForAPeriodIsDrawnAtTheShipListedAndDeleted() throws Exception {
        TrackRequest tracks = new TrackRequest(view);
        tracks.setUserId("user-one");
        tracks.setSessionKey("key-one");
        List<String> loaded = new CopyOnWriteArrayList<>();
        tracks.setListener(new TrackListener() {
            public void onLoadImage(double x, double y, int w, int h, Date t, Bitmap b) { }
            public Object onRefresh(Continuation<? super Unit> c) { return Unit.INSTANCE; }
            public void onLoadTrack(String mmsi) { loaded.add(mmsi); }
            public Object onFinish(Continuation<? super Unit> c) { return Unit.INSTANCE; }
        });
        List<Object> invalidated = new CopyOnWriteArrayList<>();
        Disposable sub = RxBus.INSTANCE.getSubject("INVALIDATE_MAP").subscribe(invalidated::add);
        tracks.start();

        // what the map screen asks for: the ship, the last six hours, the view (size, centre, zoom, box)
        Vessel vessel = new Vessel();
        vessel.mmsi = "440100001";
        vessel.track = CacheDuration.SixHour;
        vessel.staleTime = new Date();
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
        List<Boolean> results = new CopyOnWriteArrayList<>();
        tracks.loadTrack(vessel, results::add);

        waitFor(() -> tracks.bitmap != null && !loaded.isEmpty());
        assertEquals(List.of(true), results);
        assertEquals(List.of("440100001"), loaded);
        assertEquals(FetchStatus.Loaded, vessel.state);
        assertEquals(129.0756, vessel.longitude, 1e-9);
        assertEquals(35.1028, vessel.latitude, 1e-9);
        assertFalse(invalidated.isEmpty());
        // the image is centred on the view and its red line runs through the ship's track points
        assertEquals(129.0, tracks.center.X, 1e-6);
        assertEquals(35.05, tracks.center.Y, 1e-6);
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        tracks.draw(new Canvas(shot));
        assertTrue(drawnNear(shot, chart.projectPoint(128.9, 35.04)));
        assertTrue(drawnNear(shot, chart.projectPoint(129.0756, 35.1028)));
        assertFalse(drawnNear(shot, chart.projectPoint(129.2, 34.95)));

        // listed, then deleted here and on the server
        assertEquals(List.of(vessel), tracks.getTracks());
        tracks.deleteTrack("440100001");
        assertTrue(tracks.getTracks().isEmpty());
        waitFor(() -> false);
        assertNull(TargetApiClient.targetApi.getTrackImage("user-one", "key-one", "11", "720", "1280", "35", "129", "1",
                String.valueOf(box[1]), String.valueOf(box[0]), String.valueOf(box[3]), String.valueOf(box[2])).execute().body().getData().getInfos());
        shot.eraseColor(Color.TRANSPARENT);
        tracks.draw(new Canvas(shot));
        assertFalse(drawnNear(shot, chart.projectPoint(129.0, 35.08)));
        tracks.stop();
        sub.dispose();
    }
}
