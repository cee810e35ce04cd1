package kr.co.beldalor.cymero.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.nio.file.Paths;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.webview2.JsWebViewClient;
import drawer.AppPreferences;
import kr.co.beldalor.cymero.DataManager;
import kr.co.beldalor.cymero.room.AppDatabase;
import login.LoginHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** Login, auto-login and logout through the stand-in's web pages. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(Paths.get("stubs/server"));
        DataManager.Companion.logout();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The stand-in's login page, asked as the web view would; the app call it makes, or null. */
    private static String loginPageCall(String id, String pw) throws Exception {
        String url = LoginHelper.LOGIN_URL + "?id=" + id + "&pw=" + pw + "&auto=1";
        String page = app.cymero.net.ApiClient.okHttpClient.newCall(new okhttp3.Request.Builder().url(url).build())
                .execute().body().string();
        Matcher m = Pattern.compile("jscall://callLogin\\?[^\"]*").matcher(page);
        return m.find() ? m.group() : null;
    }

    static void open(JsWebViewClient client, WebView view, String url) {
        client.shouldOverrideUrlLoading(view, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }

    @Test
    public void pageLogsInSavesEncryptedCredentialsAndLogsInAgainAtTheNextStart() throws Exception {
        assertEquals(null, loginPageCall("user-two", "wrong"));
        String call = loginPageCall("user-two", "pass-two");

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WebView view = activity.getBinding().webView;
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(LoginHelper.LOGIN_URL + "?verSion=1"));
        open(new JsWebViewClient(activity, activity), view, call);

        assertTrue(DataManager.Companion.getUser().isLogin());
        assertEquals("user-two", DataManager.Companion.getUser().getUserId());
        assertEquals("ENT", DataManager.Companion.getUser().getAuth());
        // favourites come from the stand-in
        for (int i = 0; i < 50 && DataManager.Companion.getFavorites().isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(DataManager.Companion.getFavorites().isEmpty());

        // stored encrypted, read back decrypted
        String stored = AppPreferences.INSTANCE.getPrefs().getString("USER_PW", null);
        assertNotEquals("pass-two", stored);
        assertEquals("pass-two", AppPreferences.INSTANCE.getLoginPrefs().getUserPw());

        // the next start: the saved credentials log in by themselves through the hidden web page
        DataManager.Companion.getUser().clear();
        DataManager.Companion.restoreAutoLogin();
        assertTrue(DataManager.Companion.getUser().getAutoLogin());
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginHelper.LOGIN_URL + "?verSion=1",
                shadowOf(MainScreenTest.find(DataManager.Companion.getDataService().getView(), WebView.class)).getLastLoadedUrl());

        // logout from the logout page
        AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        open(new JsWebViewClient(activity, activity), view, "jscall://delAutoLogin");
        assertFalse(DataManager.Companion.getUser().isLogin());
        assertEquals("", AppPreferences.INSTANCE.getLoginPrefs().getUserId());
    }
}
