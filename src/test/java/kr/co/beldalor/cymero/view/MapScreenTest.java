/*
 * Drives the map screen, VMSActivity, on a fixed 360×640 dp xhdpi screen with native graphics, so
 * that what is drawn can be checked pixel by pixel. Each test logs in a USR user with a key
 * against a fresh StandInServer. Maps are built through build(), which records their controllers
 * so @After destroys them before the server stops. The chart is moved by posting GO_LOCATION_MAP
 * on RxBus (goTo) or opened at a place with open(). Touches go either straight to onMapTouch or
 * through the map view's dispatch. shot() returns the map view's pixels, which near and count test
 * at points that at() projects in the chart's own coordinates.
 */
package kr.co.beldalor.cymero.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import app.event.RxBus;
import ais.PointD;
import app.map5.Coordinate;
import measure.TrackRecord;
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

/** The map screen: tiles, own ship at a fix, the stand-in's vessels, pan, zoom and selection; the map tools' buttons. */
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
        // a map left open would follow the next test's moves and requests
        opened.forEach(org.robolectric.android.controller.ActivityController::destroy);
        // Emptied so that the static list holds only the next test's maps.
        opened.clear();
        server.stop();
    }

    /**
     * Static, so the static helpers build and open can record maps; only stop() empties it, apart
     * from the explicit remove in the marks test.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<VMSActivity>> opened = new java.util.ArrayList<>();

    static org.robolectric.android.controller.ActivityController<VMSActivity> build(Intent intent) {
        // setup() takes the map through resume before it is recorded.
        org.robolectric.android.controller.ActivityController<VMSActivity> screen = Robolectric.buildActivity(VMSActivity.class, intent).setup();
        opened.add(screen);
        return screen;
    }

    /**
     * Like LaunchTest.until, but it idles before each 25 ms sleep, gives up silently after 200
     * rounds (about 5 s) and idles once more at the end. waitFor(() -> true) is therefore a single
     * idle of the main looper, and callers assert afterwards.
     */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static MotionEvent touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same instant; a single-pointer event with no meta
        // state.
        return MotionEvent.obtain(t, t, action, x, y, 0);
    }

    @Test
    public void chartShowsOwnShipAndVesselsPansZoomsAndSelects() throws Exception {
        // MapState.useGps is shared static state, so each map test sets it before building its
        // map.
        MapState.useGps = true;
        // callShipLocation opens the map at the ship's position
        Intent intent = new Intent().putExtra("mmsi", "440100001").putExtra("lon", "129.0756").putExtra("lat", "35.1028");
        // The lon and lat extras are strings, parsed by the map; the chart's transform X must
        // equal the lon extra 129.0756.
        VMSActivity map = build(intent).get();
        assertEquals(129.0756, map.chart.getTransformMatrix().X, 1e-6);

        Location fix = new Location("gps");
        fix.setLongitude(129.08);
        fix.setLatitude(35.10);
        fix.setTime(System.currentTimeMillis());
        // The position is handed in through GPSProvider. The wait is for the server's vessel
        // 440100001 to reach the map's entries, up to about 5 s.
        GPSProvider.INSTANCE.updateLocation(fix);
        waitFor(() -> map.getVessels().entries.containsKey("440100001"));
        assertEquals(129.08, LocationManager2.getInstance().getCurrentLocation().getLongitude(), 1e-9);
        assertTrue(map.getVessels().entries.containsKey("440100001"));

        Bitmap shot = shot(map, "screen");
        // the vessel asked for is marked once it has arrived
        assertEquals("440100001", map.getShips().getSelectedTarget().targetId);

        // SELECT_TARGET marks the vessel
        Bundle select = new Bundle();
        // The bundle carries the id under "mmsi" and the position as a Coordinate under
        // "location", posted on the SELECT_TARGET channel.
        select.putString("mmsi", "440100001");
        select.putParcelable("location", new Coordinate(129.0756, 35.1028));
        RxBus.INSTANCE.post(select, "SELECT_TARGET");
        assertEquals("440100001", map.getShips().getSelectedTarget().targetId);

        // a drag pans, the zoom button zooms, and the place is kept
        View mapView = map.findViewById(R.id.mapView);
        // The screen point of the chart's centre before the drag, for comparison after it.
        Coordinate c = map.chart.getTransformMatrix();
        android.graphics.PointF before = map.chart.projectPoint(c.X, c.Y);
        map.onMapTouch((ais.MapLayout) mapView, touch(MotionEvent.ACTION_DOWN, 400, 500));
        map.onMapTouch((ais.MapLayout) mapView, touch(MotionEvent.ACTION_MOVE, 200, 600));
        // Down at (400, 500) and up at (200, 600), after a move there, is a finger shift of (-200,
        // +100) px.
        map.onMapTouch((ais.MapLayout) mapView, touch(MotionEvent.ACTION_UP, 200, 600));
        // the place under the finger moved exactly as far as the finger: (-200, +100)
        android.graphics.PointF after = map.chart.projectPoint(c.X, c.Y);
        // A tolerance of 1 px on each axis.
        assertEquals(before.x - 200, after.x, 1);
        assertEquals(before.y + 100, after.y, 1);
        int zoom = map.chart.getZoom();
        map.findViewById(R.id.button2).performClick();
        // button2 zooms in by exactly one level, and the new level is also stored as the map
        // config's last scale.
        assertEquals(zoom + 1, map.chart.getZoom());
        assertEquals(zoom + 1, drawer.AppPreferences.INSTANCE.getMapConfig().getLastScale());
        // The shot taken before panning has a drawn, non-transparent pixel at the map view's
        // centre.
        assertNotEquals(Color.TRANSPARENT, shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2));
    }

    /**
     * Counts only exact ARGB matches, so blended edge pixels in other shades are not counted;
     * every pixel is scanned.
     */
    static int count(Bitmap shot, int colour) {
        int n = 0;
        for (int y = 0; y < shot.getHeight(); y++) for (int x = 0; x < shot.getWidth(); x++) if (shot.getPixel(x, y) == colour) n++;
        return n;
    }

    /**
     * The place goes as a Coordinate under "location" and the zoom level as an int under "zoom",
     * on the same RxBus channel the app posts to.
     */
    private static void goTo(double lon, double lat, int zoom) {
        Bundle go = new Bundle();
        go.putParcelable("location", new Coordinate(lon, lat));
        go.putInt("zoom", zoom);
        RxBus.INSTANCE.post(go, "GO_LOCATION_MAP");
    }

    @Test
    public void vesselsArriveTapOpensThemSettingsRestyleTracksAndTyphoonsDraw() throws Exception {
        MapState.useGps = false;
        org.robolectric.android.controller.ActivityController<VMSActivity> screen = build(new Intent());
        VMSActivity map = screen.get();
        ais.MapLayout mapView = map.findViewById(R.id.mapView);
        // HANBADA (cargo, type 70) alone in a zoom-12 view: the server is asked for this view only
        goTo(129.0756, 35.1028, 12);
        // The session store must hold exactly this one target, showing that the request covered
        // only the zoom-12 view.
        waitFor(() -> DataManager.Companion.getSessionStore().getTargets().keySet().equals(java.util.Set.of("440100001")));
        // The seeded fill #32FF01 must appear within 2 px of the vessel's projected point.
        assertEquals(java.util.Set.of("440100001"), DataManager.Companion.getSessionStore().getTargets().keySet());
        // drawn as it arrives, in the seeded cargo fill
        assertTrue(near(shot(map, "vessels"), at(map, 129.0756, 35.1028), Color.parseColor("#32FF01")));

        // a tap on it marks it and opens its choices: detail, then track period
        android.graphics.PointF p = map.chart.projectPoint(129.0756, 35.1028);
        // The tap is a down and an up at the vessel's own projected point.
        map.onMapTouch(mapView, touch(MotionEvent.ACTION_DOWN, p.x, p.y));
        map.onMapTouch(mapView, touch(MotionEvent.ACTION_UP, p.x, p.y));
        // The tap opens a panel of choices; the wait is for its first text to be laid out.
        waitFor(() -> map.findViewById(R.id.text_fragment_first) != null);
        assertEquals("440100001", map.getShips().getSelectedTarget().targetId);
        shot(map, "target-select");
        map.findViewById(R.id.text_fragment_first).performClick();
        waitFor(() -> map.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) != null);
        // The first choice puts a TargetDetailFragment into fragmentContainer.
        assertTrue(map.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof app.fragment.TargetDetailFragment);
        shot(map, "target-detail");
        // 지도에서 보기 closes the pages over the map: the marked vessel shows
        androidx.fragment.app.Fragment detail = map.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        waitFor(() -> detail.getChildFragmentManager().findFragmentById(R.id.frame_layout) != null);
        // textView1 of the detail's child page is the show-on-map action; afterwards the back
        // stack must be empty and the vessel still selected.
        detail.getChildFragmentManager().findFragmentById(R.id.frame_layout).requireView().findViewById(R.id.textView1).performClick();
        waitFor(() -> map.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertEquals(0, map.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("440100001", map.getShips().getSelectedTarget().targetId);
        shot(map, "shown-on-map");
        map.onMapTouch(mapView, touch(MotionEvent.ACTION_DOWN, p.x, p.y));
        map.onMapTouch(mapView, touch(MotionEvent.ACTION_UP, p.x, p.y));
        waitFor(() -> map.findViewById(R.id.text_fragment_second) != null);
        map.findViewById(R.id.text_fragment_second).performClick();
        waitFor(() -> map.getSupportFragmentManager().findFragmentByTag(app.fragment.TrackDateFragment.Companion.getTAG()) != null);
        assertTrue(map.getSupportFragmentManager().findFragmentByTag(app.fragment.TrackDateFragment.Companion.getTAG()) != null);
        // Two pops clear the pages opened over the map before the settings part.
        map.getSupportFragmentManager().popBackStackImmediate();
        map.getSupportFragmentManager().popBackStackImmediate();

        // the settings screen: style BASE, cargo a red circle; back on the map the chart and vessel follow
        kr.co.beldalor.cymero.room.AppDatabase db = kr.co.beldalor.cymero.room.AppDatabase.Companion.getDatabase(map);
        // Settings are written straight to the map config and to the Room target settings, then
        // pause and resume make the map read them again.
        drawer.AppPreferences.INSTANCE.getMapConfig().setMapStyle(ais.DisplaySettings.MapStyle.BASE);
        db.getTargetSettingDao().updateFill("화물선", "#FF0000");
        db.getTargetSettingDao().updateShape("화물선", 1);
        drawer.AppPreferences.INSTANCE.getMapConfig().setMapBrightness(ais.DisplaySettings.MapBrightness.NIGHT);
        screen.pause().resume();
        // The tile URL for id (12, 3500, 1600) must carry the query value of the BASE style.
        assertTrue(map.chart.wmsLayer.tileUrl(new app.map5.IdTriple(12, 3500, 1600), 0).contains("displaycategory%3A1"));
        assertEquals(ais.DisplaySettings.MapBrightness.NIGHT, ais.DisplaySettings.getInstance().mapBrightness);
        shot(map, "night");
        drawer.AppPreferences.INSTANCE.getMapConfig().setMapBrightness(ais.DisplaySettings.MapBrightness.DAY);
        assertTrue(near(shot(map, "cargo-red"), at(map, 129.0756, 35.1028), Color.RED));
        // A view flag of 0 hides the type; after resume, no red pixel lies near the vessel.
        db.getTargetSettingDao().updateViewFlag("화물선", 0);
        screen.pause().resume();
        assertFalse(near(shot(map, "cargo-hidden"), at(map, 129.0756, 35.1028), Color.RED));
        // Settings go back to the seeded values, so the track and typhoon shots below draw as
        // before.
        db.getTargetSettingDao().updateViewFlag("화물선", 1);
        db.getTargetSettingDao().updateFill("화물선", "#32FF01");
        db.getTargetSettingDao().updateShape("화물선", 0);
        drawer.AppPreferences.INSTANCE.getMapConfig().setMapStyle(ais.DisplaySettings.MapStyle.STANDARD);

        // its track (the period picked above) drawn, then deleted: the last one gone, its line leaves the map
        goTo(128.9, 35.0, 9);
        // The opaque ARGB colour of track and typhoon lines, counted exactly in the shots.
        int trackRed = 0xFFE03030;
        // CacheDuration.HalfDay picks the period; the wait is for the track layer to have a
        // bitmap.
        map.searchTrackByTerm(app.model.CacheDuration.HalfDay);
        waitFor(() -> map.tracks.bitmap != null);
        assertTrue(count(shot(map, "track"), trackRed) > 0);
        DataManager.Companion.getMapController().deleteTrack("440100001");
        // One idle lets the deletion redraw before the shot.
        waitFor(() -> true);
        assertEquals(0, count(shot(map, "track-deleted"), trackRed));

        // each typhoon draws its path
        goTo(128.0, 32.0, 7);
        // Two typhoons, each given as a year and a sequence number in the bundle.
        for (String[] t : new String[][]{{"2023", "6"}, {"2022", "11"}}) {
            // Cleared before each load, so that the wait sees this typhoon's bitmap and not the
            // previous one's.
            map.typhoons.iBitmap = null;
            Bundle typhoon = new Bundle();
            typhoon.putString("year", t[0]);
            typhoon.putString("seq", t[1]);
            RxBus.INSTANCE.post(typhoon, "LOAD_TYPHOON");
            waitFor(() -> map.typhoons.iBitmap != null);
            assertTrue(t[0], count(shot(map, "typhoon-" + t[0]), trackRed) > 0);
        }
    }

    @Test
    public void aTapOpensTheNearerVesselAndItsLoadingTrackGoesToIt() throws Exception {
        MapState.useGps = false;
        VMSActivity map = build(new Intent()).get();
        ais.MapLayout mapView = map.findViewById(R.id.mapView);
        // HANBADA and HANBADA II, some 17 px apart at the start zoom
        goTo(128.7, 34.9, 5);
        // Waits for both 440100001 and 440100005; each is then tapped at its own projected point
        // and must become the selected target.
        waitFor(() -> map.getVessels().entries.keySet().containsAll(java.util.Set.of("440100001", "440100005")));
        for (String[] v : new String[][]{{"440100001", "129.0756", "35.1028"}, {"440100005", "128.6001", "34.8802"}}) {
            // Pops whatever the previous tap opened, so that the next tap reaches the map.
            map.getSupportFragmentManager().popBackStackImmediate();
            PointF p = at(map, Double.parseDouble(v[1]), Double.parseDouble(v[2]));
            map.onMapTouch(mapView, touch(MotionEvent.ACTION_DOWN, p.x, p.y));
            map.onMapTouch(mapView, touch(MotionEvent.ACTION_UP, p.x, p.y));
            waitFor(() -> map.findViewById(R.id.text_fragment_second) != null);
            assertEquals(v[0], map.getShips().getSelectedTarget().targetId);
        }
        // HANBADA II's track (no points yet): 위치로 이동 in the track list goes to the ship, not to where the chart was
        map.findViewById(R.id.text_fragment_second).performClick();
        // The second choice for the last tapped ship, 440100005, leads to summary_text3, which
        // asks for its track.
        waitFor(() -> map.findViewById(R.id.summary_text3) != null);
        map.findViewById(R.id.summary_text3).performClick();
        waitFor(() -> map.tracks.bitmap != null);
        // The chart is moved away first, so that going to the ship shows up in the transform.
        goTo(127.0, 34.0, 7);
        map.findViewById(R.id.button4).performClick();
        waitFor(() -> map.getSupportFragmentManager().findFragmentByTag("TrackSearchFragment") != null);
        app.fragment.TrackSearchFragment list = (app.fragment.TrackSearchFragment) map.getSupportFragmentManager().findFragmentByTag("TrackSearchFragment");
        // The first row of the track list, then firstText; the chart centre must land on
        // 440100005's position within 1e-6.
        list.binding.recyclerView.getChildAt(0).performClick();
        list.binding.firstText.performClick();
        waitFor(() -> true);
        assertEquals(128.6001, map.chart.getTransformMatrix().X, 1e-6);
        assertEquals(34.8802, map.chart.getTransformMatrix().Y, 1e-6);
        // Removes this ship's track once the test is done.
        DataManager.Companion.getMapController().deleteTrack("440100005");
    }

    @Test
    public void secondMapOverTheFirstTakesANewStyle() throws Exception {
        // a map opened over the map (the footer's map button) follows the same moves: its tiles have the first one's keys
        open(128.9, 35.2, 9);
        // A second map built over the first; both are recorded for teardown.
        org.robolectric.android.controller.ActivityController<VMSActivity> screen = build(new Intent());
        goTo(129.3, 35.4, 10);
        // Waits until the pending tile queue is empty and the second map's WMS layer reports a
        // tileCount of 0.
        waitFor(() -> tiles.PendingTileQueue.instance.items.isEmpty() && screen.get().chart.wmsLayer.tileCount() == 0);
        drawer.AppPreferences.INSTANCE.getMapConfig().setMapStyle(ais.DisplaySettings.MapStyle.BASE);
        screen.pause().resume();
        // a new map's first tiles are asked for in the style in force
        org.robolectric.android.controller.ActivityController<VMSActivity> created = Robolectric.buildActivity(VMSActivity.class).create();
        // Only created, never started, yet its tile URL must already follow the BASE style.
        opened.add(created);
        assertTrue(created.get().chart.wmsLayer.tileUrl(new app.map5.IdTriple(12, 3500, 1600), 0).contains("displaycategory%3A1"));
        // The style is set back to STANDARD afterwards.
        drawer.AppPreferences.INSTANCE.getMapConfig().setMapStyle(ais.DisplaySettings.MapStyle.STANDARD);
    }

    /** The map screen at a place and zoom, its chart tiles in. */
    static VMSActivity open(double lon, double lat, int zoom) throws Exception {
        // MapState.lastScale sets the zoom the map opens at; the wait is for wmsLayer.tileCount()
        // to reach 0.
        MapState.lastScale = zoom;
        Intent intent = new Intent().putExtra("lon", String.valueOf(lon)).putExtra("lat", String.valueOf(lat));
        VMSActivity map = build(intent).get();
        waitFor(() -> map.chart.wmsLayer.tileCount() == 0);
        return map;
    }

    /** The map view's own point of a position (the chart reuses its point). */
    static PointF at(VMSActivity map, double lon, double lat) {
        // Copies x and y into a new PointF, so that a later projection does not change the point
        // the caller holds.
        return new PointF(map.chart.projectPoint(lon, lat).x, map.chart.projectPoint(lon, lat).y);
    }

    /**
     * Dispatched through the map view rather than onMapTouch. A move is sent only when the end
     * point differs, so equal points make a tap, and one idle follows.
     */
    static void touch(VMSActivity map, float x0, float y0, float x1, float y1) throws Exception {
        View view = map.findViewById(R.id.mapView);
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x0, y0));
        if (x1 != x0 || y1 != y0) view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x1, y1));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x1, y1));
        waitFor(() -> true);
    }

    /** The map view as drawn on the screen (saved as target/map-name.png with the whole screen). */
    static Bitmap shot(VMSActivity map, String name) throws Exception {
        // The whole decor view is drawn and saved, then cropped to the map view's window
        // rectangle, so points from at() index the returned bitmap directly.
        View root = map.getWindow().getDecorView(), view = map.findViewById(R.id.mapView);
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/map-" + name + ".png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        return Bitmap.createBitmap(screen, loc[0], loc[1], view.getWidth(), view.getHeight());
    }

    /**
     * Looks for an exact colour in the 5×5 square centred on p (±2 px). p must lie at least 2 px
     * inside the shot, or getPixel throws.
     */
    static boolean near(Bitmap shot, PointF p, int color) {
        for (int dx = -2; dx <= 2; dx++)
            for (int dy = -2; dy <= 2; dy++)
                if (shot.getPixel((int) p.x + dx, (int) p.y + dy) == color) return true;
        return false;
    }

    @Test
    public void measureButtonMeasuresFromTheFirstTap() throws Exception {
        VMSActivity map = open(128.0, 36.0, 9);
        // button8 toggles the measure tool and is activated while the tool is on.
        map.findViewById(R.id.button8).performClick();
        assertTrue(map.findViewById(R.id.button8).isActivated());
        // The first tap, at (150, 500), sets the start.
        touch(map, 150, 500, 150, 500);
        shot(map, "measure-start");
        // each later tap measures from the first (the last measurement is kept), labelled at its end
        for (PointF p : new PointF[] {new PointF(350, 800), new PointF(300, 300)}) {
            // Each tap's line is the first entry of measurements; its scale must equal
            // GeoUtils.distanceNm between the geographic points of the two taps, to 1e-9.
            touch(map, p.x, p.y, p.x, p.y);
            TrackRecord line = map.getMeasure().measurements.getFirst();
            PointD a = map.chart.screenToGeo(150, 500), b = map.chart.screenToGeo(p.x, p.y);
            assertEquals(kr.dorronia.eyeframework.basic.library.GeoUtils.distanceNm(a.X, a.Y, b.X, b.Y), line.scale, 1e-9);
            Bitmap shot = shot(map, "measure-" + (int) p.y);
            // A pixel 20 px right of and 40 px above the tap with red below 100 counts as the dark
            // label box.
            assertTrue("label box", Color.red(shot.getPixel((int) p.x + 20, (int) p.y - 40)) < 100);
        }
        map.findViewById(R.id.button8).performClick();
        // Toggling button8 off leaves no tool selected.
        assertNull(map.getTools().getValue());
    }

    @Test
    public void measureShowsOnlyTheFirstTapUntilTheSecond() throws Exception {
        VMSActivity map = open(128.0, 36.0, 9);
        map.findViewById(R.id.button8).performClick();
        // the first tap's point keeps its label over a zoom, and the next tap measures from it
        touch(map, 300, 500, 300, 500);
        // The geographic point of the first tap, kept so that its screen place can be found again
        // after the zoom.
        PointD a = map.chart.screenToGeo(300, 500);
        shot(map, "measure-first");
        map.findViewById(R.id.button2).performClick();
        PointF pa = at(map, a.X, a.Y);
        assertTrue("start label", Color.red(shot(map, "measure-zoomed").getPixel((int) pa.x + 20, (int) pa.y - 40)) < 100);
        touch(map, 300, 300, 300, 300);
        PointD b = map.chart.screenToGeo(300, 300);
        assertEquals(kr.dorronia.eyeframework.basic.library.GeoUtils.distanceNm(a.X, a.Y, b.X, b.Y), map.getMeasure().measurements.getFirst().scale, 1e-9);
        // its start tapped, the line goes; after a drag one tap shows only its point, no line to the drag's end
        touch(map, pa.x, pa.y, pa.x, pa.y);
        // c and d are read before the drag from (500, 900) to (450, 850); c is checked for a point
        // label after the tap at (300, 400) and a zoom, and d, the drag's end, must show none.
        PointD c = map.chart.screenToGeo(300, 400), d = map.chart.screenToGeo(450, 850);
        touch(map, 500, 900, 450, 850);
        touch(map, 300, 400, 300, 400);
        shot(map, "measure-dragged");
        map.findViewById(R.id.button2).performClick();
        Bitmap shot = shot(map, "measure-dragged-zoomed");
        PointF pc = at(map, c.X, c.Y), pd = at(map, d.X, d.Y);
        assertTrue("point label", Color.red(shot.getPixel((int) pc.x + 20, (int) pc.y - 40)) < 100);
        // Red above 100 at that spot means no dark label box.
        assertTrue("no label at the drag's end", Color.red(shot.getPixel((int) pd.x + 20, (int) pd.y - 40)) > 100);
    }

    @Test
    public void markButtonTapsAddAndRemoveMarksThatStayForTheNextVisit() throws Exception {
        VMSActivity map = open(128.0, 36.0, 9);
        // button9 is the mark tool: a tap on an empty spot adds a mark, and a tap on a mark
        // removes it.
        map.findViewById(R.id.button9).performClick();
        touch(map, 300, 600, 300, 600);
        touch(map, 500, 400, 500, 400);
        assertEquals(2, map.getMarks().getMarkerCount());
        shot(map, "marks");
        // they are there when the map opens again
        opened.remove(0).pause().stop().destroy();
        // The first recorded map is taken out of the list and destroyed, so the two marks have to
        // come back from storage when the map opens again.
        VMSActivity again = open(128.0, 36.0, 9);
        assertEquals(2, again.getMarks().getMarkerCount());
        again.findViewById(R.id.button9).performClick();
        shot(again, "marks-again");
        // a mark read back is a mark like any other: a tap on it removes it
        touch(again, 300, 600, 300, 600);
        // The tap lands on a mark that was read back, at (300, 600), and removes it.
        assertEquals(1, again.getMarks().getMarkerCount());
        // With the tool toggled off, a tap changes nothing.
        again.findViewById(R.id.button9).performClick();
        touch(again, 300, 600, 300, 600);
        assertEquals(1, again.getMarks().getMarkerCount());
    }

    @Test
    public void routeButtonEditsARouteOfWaypoints() throws Exception {
        VMSActivity map = open(128.0, 36.0, 9);
        // button7 starts route editing and shows the point button, button6.
        map.findViewById(R.id.button7).performClick();
        View point = map.findViewById(R.id.button6);
        assertTrue(point.isShown());
        shot(map, "route-start");
        // drags pan the chart under the crosshair, which sets the destination, then a waypoint
        touch(map, 300, 300, 300, 600);
        // A drag from (300, 300) to (300, 600) moves the chart 300 px down before the first point
        // is placed.
        point.performClick();
        touch(map, 300, 600, 100, 600);
        point.performClick();
        nav.route.Route route = map.getRoute().getEditingRoute();
        // Two presses leave three waypoints in the route being edited.
        assertEquals(3, route.waypointCount());
        shot(map, "route-edit");
        PointF p = at(map, route.waypointAt(1).lon, route.waypointAt(1).lat);
        // Dragging waypoint 1 by 60 px to the right moves it to the geographic point under its new
        // place, within 1e-6 in longitude.
        touch(map, p.x, p.y, p.x + 60, p.y);
        assertEquals(map.chart.screenToGeo(p.x + 60, p.y).X, route.waypointAt(1).lon, 1e-6);
        shot(map, "route-drag");
        map.findViewById(R.id.button7).performClick();
        assertFalse(point.isShown());
    }

    @Test
    public void gridButtonDrawsTheCellLines() throws Exception {
        VMSActivity map = open(128.9, 35.2, 9);
        // button11 toggles the grid; a red line pixel must lie within 2 px of (129.0, 35.3).
        map.findViewById(R.id.button11).performClick();
        assertTrue(near(shot(map, "grid"), at(map, 129.0, 35.3), Color.RED));
        map.findViewById(R.id.button11).performClick();
        assertFalse(near(shot(map, "grid-off"), at(map, 129.0, 35.3), Color.RED));
    }

    @Test
    public void zonesButtonDrawsAreasPolygonsSectionsAndPlaces() throws Exception {
        VMSActivity map = open(128.9, 35.2, 9);
        // Waits for two areas, two polygons, two sections and six place level groups from the
        // server.
        waitFor(() -> map.getAreas().getAreas().size() == 2 && map.getPolygons().getPolygons().size() == 2
                && map.getSections().sections.size() == 2 && map.getPlaces().levelGroups.size() == 6);
        PointF area = at(map, 129.0, 35.04);
        // The colour inside an area before zones are on, which must differ once they are shown.
        int sea = shot(map, "zones-off").getPixel((int) area.x, (int) area.y);
        map.findViewById(R.id.button12).performClick();
        Bitmap shot = shot(map, "zones");
        assertNotEquals(sea, shot.getPixel((int) area.x, (int) area.y));
        // 0xFF565656 must appear within 2 px of (128.5, 35.25).
        assertTrue(near(shot, at(map, 128.5, 35.25), 0xFF565656));
    }

    @Test
    public void seamarksButtonShowsTheWfsLabels() throws Exception {
        VMSActivity map = open(128.9, 35.2, 9);
        map.findViewById(R.id.button10).performClick();
        // button10 shows the seamarks; the wait is for their tile source's tileCount to reach 0.
        waitFor(() -> map.getSeamarks().tileSource2.tileCount() == 0);
        PointF buoy = at(map, 128.43, 34.83);
        // The pixel 8 px right of and 8 px below the buoy's point must be exactly magenta.
        assertEquals(Color.MAGENTA, shot(map, "seamarks").getPixel((int) buoy.x + 8, (int) buoy.y + 8));
        map.findViewById(R.id.button10).performClick();
        waitFor(() -> true);
        assertNotEquals(Color.MAGENTA, shot(map, "seamarks-off").getPixel((int) buoy.x + 8, (int) buoy.y + 8));
    }

    @Test
    public void cursorButtonArrowKeysStepTheCursor() throws Exception {
        VMSActivity map = open(128.9, 35.2, 9);
        map.findViewById(R.id.button13).performClick();
        PointF home = at(map, 128.9, 35.2);
        // DEFAULT steps of 4 dp, 8 px at xhdpi
        for (int i = 0; i < 5; i++) map.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Five steps right and one step up give (+40, -8) px from the start.
        map.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        // The cursor point is geographic, so it is projected back to view pixels for comparison.
        PointF at = at(map, map.getCursor().getCursorPoint().X, map.getCursor().getCursorPoint().Y);
        assertEquals(home.x + 40, at.x, 0.5);
        assertEquals(home.y - 8, at.y, 0.5);
        shot(map, "cursor");
        // With the cursor tool off, an arrow key leaves the cursor where it was.
        map.findViewById(R.id.button13).performClick();
        map.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(at.x, at(map, map.getCursor().getCursorPoint().X, map.getCursor().getCursorPoint().Y).x, 0.5);
    }

    @Test
    public void routePointButtonStopsAtTheLimitAndSaysSo() throws Exception {
        VMSActivity map = open(128.0, 36.0, 9);
        map.findViewById(R.id.button7).performClick();
        nav.route.RouteOverlay route = map.getRoute();
        // a zigzag of presses, three more than the limit: the last ones add nothing and tell the limit
        for (int i = 0; i < route.maxWaypoints + 3; i++) {
            // The drags alternate their end x between 360 and 240, so successive points differ;
            // maxWaypoints + 3 presses in all.
            touch(map, 300, 200, i % 2 == 0 ? 360 : 240, 230);
            map.findViewById(R.id.button6).performClick();
        }
        // The route is capped at exactly maxWaypoints.
        assertEquals(route.maxWaypoints, route.getEditingRoute().waypointCount());
        android.app.Dialog alert = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The alert text is route_point_limit formatted with the limit.
        assertEquals(map.getString(R.string.route_point_limit, route.maxWaypoints),
                ((android.widget.TextView) alert.findViewById(android.R.id.message)).getText().toString());
        shot(map, "route-limit");
        // The alert's window must be laid out before LaunchTest.shot can draw it.
        waitFor(() -> alert.getWindow().getDecorView().getWidth() > 0);
        LaunchTest.shot(alert.getWindow().getDecorView(), "target/map-route-limit-alert.png");
    }
}
