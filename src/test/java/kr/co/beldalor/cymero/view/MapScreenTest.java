package kr.co.beldalor.cymero.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import app.event.RxBus;
import app.map5.Coordinate;
import drawer.MapState;
import geodesy.LocationManager2;
import gps.GPSProvider;
import kr.co.beldalor.cymero.DataManager;
import kr.co.beldalor.cymero.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/** The map screen: tiles, own ship at a fix, the stand-in's vessels, pan, zoom and selection. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MapScreenTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(Paths.get("stubs/server"));
        DataManager.Companion.login("user-one", "USR", "0", "pass-one", "Kim Manager", "Y");
        DataManager.Companion.getUser().setKey("key-one");
    }

    @After
    public void stop() {
        server.stop();
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static MotionEvent touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, x, y, 0);
    }

    @Test
    public void chartShowsOwnShipAndVesselsPansZoomsAndSelects() throws Exception {
        MapState.useGps = true;
        // callShipLocation opens the map at the ship's position
        Intent intent = new Intent().putExtra("mmsi", "440100001").putExtra("lon", "129.0756").putExtra("lat", "35.1028");
        VMSActivity map = Robolectric.buildActivity(VMSActivity.class, intent).setup().get();
        assertEquals(129.0756, map.chart.getTransformMatrix().X, 1e-6);

        Location fix = new Location("gps");
        fix.setLongitude(129.08);
        fix.setLatitude(35.10);
        fix.setTime(System.currentTimeMillis());
        GPSProvider.INSTANCE.updateLocation(fix);
        waitFor(() -> map.getVessels().entries.size() >= 1);
        assertEquals(129.08, LocationManager2.getInstance().getCurrentLocation().getLongitude(), 1e-9);
        assertTrue(map.getVessels().entries.containsKey("440100001"));

        View root = map.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/map-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // SELECT_TARGET marks the vessel
        Bundle select = new Bundle();
        select.putString("mmsi", "440100001");
        select.putParcelable("location", new Coordinate(129.0756, 35.1028));
        RxBus.INSTANCE.post(select, "SELECT_TARGET");
        assertEquals("440100001", map.getShips().getSelectedTarget().targetId);

        // a drag pans, the zoom button zooms, and the place is kept
        View mapView = map.findViewById(R.id.mapView);
        double lon = map.chart.getTransformMatrix().X;
        map.onMapTouch((ais.MapLayout) mapView, touch(MotionEvent.ACTION_DOWN, 300, 600));
        map.onMapTouch((ais.MapLayout) mapView, touch(MotionEvent.ACTION_MOVE, 400, 600));
        map.onMapTouch((ais.MapLayout) mapView, touch(MotionEvent.ACTION_UP, 400, 600));
        assertTrue(map.chart.getTransformMatrix().X < lon);
        int zoom = map.chart.getZoom();
        map.findViewById(R.id.button2).performClick();
        assertEquals(zoom + 1, map.chart.getZoom());
        assertEquals(zoom + 1, drawer.AppPreferences.INSTANCE.getMapConfig().getLastScale());
        assertNotEquals(Color.TRANSPARENT, shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2));
    }
}
