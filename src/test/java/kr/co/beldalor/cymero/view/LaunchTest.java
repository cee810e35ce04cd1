/*
 * Drives the app end to end under Robolectric on a fixed 360×640 dp xhdpi screen with native
 * graphics. It covers the splash hand-off and its cancellation, a login from the start through to
 * a filled ship list, and the map with GPS on, which takes one location broadcast and then ignores
 * a later one once closed. It also checks the update dialog raised when the StandInServer's data
 * names a newer version. Tests that need the server keep it in the shared field, so the @After
 * hook stops it even when an assertion fails. The static helpers tap, until and shot are reused by
 * the other screen tests.
 */
package kr.co.beldalor.cymero.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import drawer.AppPreferences;
import drawer.MapState;
import geodesy.LocationManager2;
import kr.co.beldalor.cymero.R;
import kr.co.beldalor.cymero.StartApp;
import kr.co.beldalor.cymero.gps.LocationUpdatesService;
import login.LoginHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest {
    /**
     * Null until a test starts a server; the splash tests never start one, which is why stop()
     * checks for null before stopping.
     */
    private StandInServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    /** A finger's tap on the view, through the window as the user gives it. */
    static void tap(Activity activity, View view) {
        // The view's top-left corner in window coordinates plus half its size gives its centre;
        // for example, a 100×40 view at (20, 300) is tapped at (70, 320).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events go to the activity rather than to the view, so the window routes them by
        // position as it would a real finger's, and whatever covers the view gets them instead.
        // Both share the down time t, and the up is stamped 50 ms later.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click and anything it posts on the main looper before returning, so callers can
        // assert at once.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s in all), idling the main looper after each
     * sleep so that answers posted from background threads get delivered. The test fails if the
     * condition still does not hold at the end.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    static void shot(View root, String file) throws Exception {
        // The bitmap takes the root's laid-out size; a root that has not been laid out yet (width
        // or height 0) makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality argument. The path is relative to the working directory, and
            // FileOutputStream throws if target/ does not exist.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The launcher activity hands over to the main screen after 3 s and finishes. */
    @Test
    public void splashOpensMainScreenAfterThreeSeconds() {
        // setup() takes the splash through create, start and resume, so any delayed hand-off is
        // already queued on the paused main looper.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Advancing the looper clock by 2.9 s, just short of 3 s, shows that nothing starts early;
        // peek leaves the started-activity queue untouched.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Another 0.2 s crosses the 3 s mark (3.1 s in all). get removes the intent from the queue
        // so that it can be replayed below.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Building MainActivity from the captured intent shows that the hand-off intent really
        // opens a usable main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.main_sixth_button));
    }

    /** A splash left before the 3 s are up opens no main screen. */
    @Test
    public void splashLeftBeforeThreeSecondsOpensNothing() {
        // The splash is taken all the way to destroy before any time passes. The 3.1 s that follow
        // are past the hand-off time, so a null start here means that leaving the splash cancels
        // the hand-off.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** Server answers come on the main thread: after a login the cover goes, buttons open, the ship list fills. */
    @Test
    public void aLoginFromTheStartLeavesTheMainScreenUsableAndTheShipListFills() throws Exception {
        // The server directory is resolved against the working directory, and the server is kept
        // in the field for @After.
        server = StandInServer.start(Paths.get("stubs/server"));
        // The test relies on the launch leading to MainActivity, which is why the controller's
        // activity is cast.
        ActivityController<? extends Activity> start = StartApp.launch();
        MainActivity main = (MainActivity) start.get();
        // the stand-in's version is the manifest's: no update dialog
        assertNotEquals(main.getString(R.string.message_update_required), MainScreenTest.alertText());
        // The footer's third button opens the login screen; MainScreenTest.next() pops the intent
        // it started.
        tap(main, main.findViewById(R.id.thirdButton));
        // The login page's onload app call is fetched and replayed through a JsWebViewClient bound
        // to the login activity, which logs in as the web view would.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, MainScreenTest.next()).setup().get();
        // without auto login: the saved login's native crypto library loads in one Robolectric sandbox only (LoginTest's)
        LoginTest.open(new app.webview2.JsWebViewClient(login, login), login.getBinding().webView,
                LoginTest.call(LoginTest.page(LoginHelper.LOGIN_URL + "?id=user-two&pw=pass-two"), "onload"));
        // Hands the queued intent to the running main screen as a new intent, rather than building
        // a second MainActivity.
        start.newIntent(MainScreenTest.next());
        // The cover is still up straight after the new intent. until then waits up to about 5 s
        // for the server's answers, delivered on the main looper, to hide it.
        assertEquals(View.VISIBLE, main.getBinding().rootLayout.getVisibility());
        until(() -> main.getBinding().rootLayout.getVisibility() == View.GONE);
        shot(main.getWindow().getDecorView(), "target/main-after-login.png");
        tap(main, main.findViewById(R.id.main_first_button));
        // Only the started screen is checked here; MainScreenTest covers the URLs.
        assertEquals(WebActivity.class.getName(), MainScreenTest.next().getComponent().getClassName());

        // Without a recorded clause agreement, the fifth button opens ClauseActivity for a result.
        tap(main, main.findViewById(R.id.fifthButton));
        Intent clause = MainScreenTest.next();
        ClauseActivity agree = Robolectric.buildActivity(ClauseActivity.class, clause).setup().get();
        tap(agree, agree.findViewById(R.id.titleText));
        // The two activities are built separately and are not linked, so the test hands main the
        // OK result for the clause intent itself.
        shadowOf(main).receiveResult(clause, Activity.RESULT_OK, null);
        // The OK result makes main start the map, which is popped and built here.
        VMSActivity map = Robolectric.buildActivity(VMSActivity.class, MainScreenTest.next()).setup().get();
        tap(map, map.findViewById(R.id.button1));
        RecyclerView list = map.findViewById(R.id.tabs_list_view);
        // The list's adapter fills only once the server's answer reaches the main thread, so the
        // test polls for a nonzero item count.
        until(() -> list.getAdapter().getItemCount() > 0);
    }

    /** GPS on in Settings with permission: the map binds the location service and shows own ship at its fix. */
    @Test
    public void theMapWithGpsOnShowsOwnShipFromAFix() throws Exception {
        server = StandInServer.start(Paths.get("stubs/server"));
        // Both location permissions are granted before launch, so the map can bind the location
        // service without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Logs in as ENT and records the clause as agreed, so the footer's fourth and fifth
        // buttons open Settings and the map directly.
        MainScreenTest.login("ENT");
        AppPreferences.clauseAgreement.set(true);
        MainActivity main = (MainActivity) StartApp.launch().get();
        tap(main, main.findViewById(R.id.fourthButton));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, MainScreenTest.next()).setup().get();
        // The toggle writes through to the shared MapState.useGps flag at once, before Settings is
        // left.
        settings.getBinding().toggleButton.setChecked(true);
        assertTrue(MapState.useGps);
        tap(settings, settings.findViewById(R.id.fifthButton));
        ActivityController<VMSActivity> screen = Robolectric.buildActivity(VMSActivity.class, MainScreenTest.next()).setup();
        VMSActivity map = screen.get();
        // Idles so that the service binding and its start request go through before the queue is
        // read.
        ShadowLooper.idleMainLooper();
        // bound: the service asked for updates and keeps itself started
        assertEquals(LocationUpdatesService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // a fix as the service hands it on (the fused provider of Play services has no stand-in here)
        Location fix = new Location("fused");
        // Longitude 129.08 is the value checked after the broadcast and checked again after the
        // map closes.
        fix.setLongitude(129.08);
        fix.setLatitude(35.10);
        fix.setTime(System.currentTimeMillis());
        // The position goes through LocalBroadcastManager on the map's context, with the service's
        // action and extra key; the idle that follows delivers it.
        LocalBroadcastManager.getInstance(map).sendBroadcast(new Intent(LocationUpdatesService.Companion.getACTION_BROADCAST())
                .putExtra(LocationUpdatesService.Companion.getEXTRA_LOCATION(), fix));
        ShadowLooper.idleMainLooper();
        assertEquals(129.08, LocationManager2.getInstance().getCurrentLocation().getLongitude(), 1e-9);
        shot(map.getWindow().getDecorView(), "target/map-gps.png");

        // the closed map lets the service go and hears no later fix
        screen.pause().stop().destroy();
        // Destroying the map leaves exactly one unbound connection, the map's connection to the
        // location service.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
        // A copy of the first position moved to 129.5; if the map's receiver were still
        // registered, the current location would change.
        Location later = new Location(fix);
        later.setLongitude(129.5);
        LocalBroadcastManager.getInstance(map).sendBroadcast(new Intent(LocationUpdatesService.Companion.getACTION_BROADCAST())
                .putExtra(LocationUpdatesService.Companion.getEXTRA_LOCATION(), later));
        ShadowLooper.idleMainLooper();
        // The current location still reads 129.08, so the receiver went with the map.
        assertEquals(129.08, LocationManager2.getInstance().getCurrentLocation().getLongitude(), 1e-9);
    }

    /** A newer version in the stand-in's data than the manifest's brings up the update dialog. */
    @Test
    public void aNewerVersionInTheStandInsDataShowsTheUpdateDialog() throws Exception {
        // A temporary copy of the server directory, so stubs/server itself stays unchanged for the
        // other tests.
        Path dir = Files.createTempDirectory("standin");
        // StandInServer.start reads everything from the directory it is given, so the keystore is
        // copied beside the rewritten data.
        Files.copy(Paths.get("stubs/server/server.p12"), dir.resolve("server.p12"));
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        // Overwrites the entry under key "0" of versions with 1.0.1 before the server reads it.
        data.getAsJsonObject("versions").addProperty("0", "1.0.1");
        Files.writeString(dir.resolve("data.json"), data.toString());
        server = StandInServer.start(dir);
        Activity main = StartApp.launch().get();
        // The dialog is captured before alertText runs, because alertText resets the shadow's
        // dialog record.
        shot(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "target/update-dialog.png");
        assertEquals(main.getString(R.string.message_update_required), MainScreenTest.alertText());
    }
}
