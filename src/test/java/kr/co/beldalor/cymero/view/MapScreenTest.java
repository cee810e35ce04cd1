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

        Bitmap shot = shot(map, "map-screen");
        // the vessel asked for is marked once it has arrived
        assertEquals("440100001", map.getShips().getSelectedTarget().targetId);

        // SELECT_TARGET marks the vessel
        Bundle select = new Bundle();
        select.putString("mmsi", "440100001");
        select.putParcelable("location", new Coordinate(129.0756, 35.1028));
        RxBus.INSTANCE.post(select, "SELECT_TARGET");
        assertEquals("440100001", map.getShips().getSelectedTarget().targetId);

        // a drag pans, the zoom button zooms, and the place is kept
        View mapView = map.findViewById(R.id.mapView);
        Coordinate c = map.chart.getTransformMatrix();
        android.graphics.PointF before = map.chart.projectPoint(c.X, c.Y);
        map.onMapTouch((ais.MapLayout) mapView, touch(MotionEvent.ACTION_DOWN, 400, 500));
        map.onMapTouch((ais.MapLayout) mapView, touch(MotionEvent.ACTION_MOVE, 200, 600));
        map.onMapTouch((ais.MapLayout) mapView, touch(MotionEvent.ACTION_UP, 200, 600));
        // the place under the finger moved exactly as far as the finger: (-200, +100)
        android.graphics.PointF after = map.chart.projectPoint(c.X, c.Y);
        assertEquals(before.x - 200, after.x, 1);
        assertEquals(before.y + 100, after.y, 1);
        int zoom = map.chart.getZoom();
        map.findViewById(R.id.button2).performClick();
        assertEquals(zoom + 1, map.chart.getZoom());
        assertEquals(zoom + 1, drawer.AppPreferences.INSTANCE.getMapConfig().getLastScale());
        assertNotEquals(Color.TRANSPARENT, shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2));
    }

    static Bitmap shot(VMSActivity map, String name) throws Exception {
        View root = map.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return shot;
    }

    /** The colour drawn at a vessel's place on the chart. */
    static int colourAt(VMSActivity map, Bitmap shot, double lon, double lat) {
        int[] at = new int[2];
        map.findViewById(R.id.mapView).getLocationInWindow(at);
        android.graphics.PointF p = map.chart.projectPoint(lon, lat);
        return shot.getPixel(at[0] + (int) p.x, at[1] + (int) p.y);
    }

    static int count(Bitmap shot, int colour) {
        int n = 0;
        for (int y = 0; y < shot.getHeight(); y++) for (int x = 0; x < shot.getWidth(); x++) if (shot.getPixel(x, y) == colour) n++;
        return n;
    }

    private static void goTo(double lon, double lat, int zoom) {
        Bundle go = new Bundle();
        go.putParcelable("location", new Coordinate(lon, lat));
        go.putInt("zoom", zoom);
        RxBus.INSTANCE.post(go, "GO_LOCATION_MAP");
    }

    @Test
    public void vesselsArriveTapOpensThemSettingsRestyleTracksAndTyphoonsDraw() throws Exception {
        MapState.useGps = false;
        org.robolectric.android.controller.ActivityController<VMSActivity> screen = Robolectric.buildActivity(VMSActivity.class).setup();
        VMSActivity map = screen.get();
        ais.MapLayout mapView = map.findViewById(R.id.mapView);
        // HANBADA (cargo, type 70) alone in a zoom-12 view: the server is asked for this view only
        goTo(129.0756, 35.1028, 12);
        waitFor(() -> DataManager.Companion.getSessionStore().getTargets().keySet().equals(java.util.Set.of("440100001")));
        assertEquals(java.util.Set.of("440100001"), DataManager.Companion.getSessionStore().getTargets().keySet());
        // drawn as it arrives, in the seeded cargo fill
        assertEquals(Color.parseColor("#32FF01"), colourAt(map, shot(map, "map-vessels"), 129.0756, 35.1028));

        // a tap on it marks it and opens its choices: detail, then track period
        android.graphics.PointF p = map.chart.projectPoint(129.0756, 35.1028);
        map.onMapTouch(mapView, touch(MotionEvent.ACTION_DOWN, p.x, p.y));
        map.onMapTouch(mapView, touch(MotionEvent.ACTION_UP, p.x, p.y));
        waitFor(() -> map.findViewById(R.id.text_fragment_first) != null);
        assertEquals("440100001", map.getShips().getSelectedTarget().targetId);
        shot(map, "map-target-select");
        map.findViewById(R.id.text_fragment_first).performClick();
        waitFor(() -> map.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) != null);
        assertTrue(map.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof app.fragment.TargetDetailFragment);
        shot(map, "map-target-detail");
        map.getSupportFragmentManager().popBackStackImmediate();
        map.findViewById(R.id.text_fragment_second).performClick();
        waitFor(() -> map.getSupportFragmentManager().findFragmentByTag(app.fragment.TrackDateFragment.Companion.getTAG()) != null);
        assertTrue(map.getSupportFragmentManager().findFragmentByTag(app.fragment.TrackDateFragment.Companion.getTAG()) != null);
        map.getSupportFragmentManager().popBackStackImmediate();

        // the settings screen: style BASE, cargo a red circle; back on the map the chart and vessel follow
        kr.co.beldalor.cymero.room.AppDatabase db = kr.co.beldalor.cymero.room.AppDatabase.Companion.getDatabase(map);
        drawer.AppPreferences.INSTANCE.getMapConfig().setMapStyle(ais.DisplaySettings.MapStyle.BASE);
        db.getTargetSettingDao().updateFill("화물선", "#FF0000");
        db.getTargetSettingDao().updateShape("화물선", 1);
        screen.pause().resume();
        assertTrue(map.chart.wmsLayer.tileUrl(new app.map5.IdTriple(12, 3500, 1600), 0).contains("displaycategory%3A1"));
        assertEquals(Color.RED, colourAt(map, shot(map, "map-cargo-red"), 129.0756, 35.1028));
        db.getTargetSettingDao().updateViewFlag("화물선", 0);
        screen.pause().resume();
        assertNotEquals(Color.RED, colourAt(map, shot(map, "map-cargo-hidden"), 129.0756, 35.1028));
        db.getTargetSettingDao().updateViewFlag("화물선", 1);
        db.getTargetSettingDao().updateFill("화물선", "#32FF01");
        db.getTargetSettingDao().updateShape("화물선", 0);
        drawer.AppPreferences.INSTANCE.getMapConfig().setMapStyle(ais.DisplaySettings.MapStyle.STANDARD);

        // its track (the period picked above) drawn, then deleted: the last one gone, its line leaves the map
        goTo(128.9, 35.0, 9);
        int trackRed = 0xFFE03030;
        map.searchTrackByTerm(app.model.CacheDuration.HalfDay);
        waitFor(() -> map.tracks.bitmap != null);
        assertTrue(count(shot(map, "map-track"), trackRed) > 0);
        DataManager.Companion.getMapController().deleteTrack("440100001");
        waitFor(() -> true);
        assertEquals(0, count(shot(map, "map-track-deleted"), trackRed));

        // each typhoon draws its path
        goTo(128.0, 32.0, 7);
        for (String[] t : new String[][]{{"2023", "6"}, {"2022", "11"}}) {
            map.typhoons.iBitmap = null;
            Bundle typhoon = new Bundle();
            typhoon.putString("year", t[0]);
            typhoon.putString("seq", t[1]);
            RxBus.INSTANCE.post(typhoon, "LOAD_TYPHOON");
            waitFor(() -> map.typhoons.iBitmap != null);
            assertTrue(t[0], count(shot(map, "map-typhoon-" + t[0]), trackRed) > 0);
        }
    }
}
