package kr.co.beldalor.cymero.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.login.Resources2;
import app.webview2.JsWebViewClient;
import config.LoginConfig;
import drawer.AppPreferences;
import kr.co.beldalor.cymero.DataManager;
import kr.co.beldalor.cymero.R;
import kr.co.beldalor.cymero.StartApp;
import kr.co.beldalor.cymero.model.User;
import login.LoginHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** Login, auto-login at the next start and logout, from the start through the stand-in's web pages. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(Paths.get("stubs/server"));
        // Logging out first clears any user left in DataManager's shared state by a test run
        // earlier in the same JVM.
        DataManager.Companion.logout();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The stand-in's page, asked as the web view would. */
    static String page(String url) throws Exception {
        // Uses the app's shared ApiClient.okHttpClient synchronously on the calling thread. The
        // body is read whole into a string, and a failed connection throws.
        return app.cymero.net.ApiClient.okHttpClient.newCall(new okhttp3.Request.Builder().url(url).build())
                .execute().body().string();
    }

    /** The login form submitted with auto login ticked. */
    static String submit(String id, String pw) throws Exception {
        // The id and password go into the query unencoded; for example, submit("user-two",
        // "pass-two") asks for LOGIN_URL?id=user-two&pw=pass-two&auto=1.
        return page(LoginHelper.LOGIN_URL + "?id=" + id + "&pw=" + pw + "&auto=1");
    }

    /** The app call a page makes by itself once loaded (pattern "onload"), or behind a link (pattern "link"); null if none. */
    static String call(String page, String how) {
        String pattern = how.equals("link") ? "href=\"(jscall://[^\"]*)" : "location\\.href = [\"'](jscall://[^\"']*)";
        Matcher m = Pattern.compile(pattern).matcher(page);
        return m.find() ? m.group(1) : null;
    }

    static void open(JsWebViewClient client, WebView view, String url) {
        // A minimal main-frame GET request with a user gesture and no headers; only getUrl carries
        // data. The client's return value is ignored, and view may be null, as MainScreenTest
        // passes it.
        client.shouldOverrideUrlLoading(view, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }

    /** Hands an app call of the page in the view to the view's own client, as the browser does. */
    private static void play(WebView view, String jscall) {
        // Uses the client the activity installed on the view, so the call reaches that screen's
        // own handlers.
        open((JsWebViewClient) shadowOf(view).getWebViewClient(), view, jscall);
        ShadowLooper.idleMainLooper();
    }

    /** The page's fn_actionLogin(id, pw) as the app called it: submits only a saved id and password. */
    private static String answerAutoLogin(WebView view) throws Exception {
        // The last JavaScript the app evaluated must be exactly a call to fn_actionLogin with two
        // quoted arguments; matches() fails the test otherwise.
        Matcher m = Pattern.compile("fn_actionLogin\\((\".*\"), (\".*\")\\)").matcher(shadowOf(view).getLastEvaluatedJavascript());
        assertTrue(m.matches());
        // Each argument is parsed as a JSON string literal by wrapping it in a one-element array,
        // so any escapes in the id or password are undone.
        String id = new org.json.JSONArray("[" + m.group(1) + "]").getString(0), pw = new org.json.JSONArray("[" + m.group(2) + "]").getString(0);
        // An empty id or password means nothing was saved and gives null. Otherwise the pair is
        // submitted with auto login, and the onload call of the answer page is returned.
        return id.isEmpty() || pw.isEmpty() ? null : call(submit(id, pw), "onload");
    }

    private static LoginActivity footerLogin(MainActivity main) {
        // performClick bypasses the window, unlike LaunchTest.tap; the started login intent is
        // popped and built into a LoginActivity.
        main.findViewById(R.id.thirdButton).performClick();
        return Robolectric.buildActivity(LoginActivity.class, MainScreenTest.next()).setup().get();
    }

    private static String footerLabel(android.app.Activity activity) {
        // The footer's third button shows its label in a nested header_title TextView, which reads
        // login or my page depending on the login state.
        return ((TextView) activity.findViewById(R.id.thirdButton).findViewById(R.id.header_title)).getText().toString();
    }

    @Test
    public void autoLoginIsSavedEncryptedAndTheNextStartLogsInThroughTheHiddenPage() throws Exception {
        LoginActivity login = footerLogin((MainActivity) StartApp.launch().get());
        WebView view = login.getBinding().webView;
        // Logged out, the login screen loads logoutPageUrl with verSion=1 appended.
        assertEquals(Resources2.logoutPageUrl + "?verSion=1", shadowOf(view).getLastLoadedUrl());
        // the form asks for auto login on load; with nothing saved nothing is submitted
        play(view, call(page(shadowOf(view).getLastLoadedUrl()), "onload"));
        // Nothing is saved yet, so the app answered fn_actionLogin with an empty id or password.
        assertNull(answerAutoLogin(view));
        // Submitting with auto login and replaying the answer page's onload call logs in as ENT.
        play(view, call(submit("user-two", "pass-two"), "onload"));
        assertEquals("ENT", DataManager.Companion.getUser().getAuth());
        // Favorites arrive asynchronously; up to 50 tries, 50 ms apart (2.5 s), wait for them
        // before the preferences are read.
        for (int i = 0; i < 50 && DataManager.Companion.getFavorites().isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        // stored encrypted, read back decrypted
        String stored = AppPreferences.INSTANCE.getPrefs().getString("USER_PW", null);
        assertNotEquals(null, stored);
        // The stored value exists and differs from the plain password; that it decrypts is shown
        // when the next start logs in with it.
        assertNotEquals("pass-two", stored);

        // the next start: a new process keeps only the stored preferences
        DataManager.Companion.setUser(new User());
        DataManager.Companion.getFavorites().clear();
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity main = (MainActivity) StartApp.launch().get();
        assertEquals(View.VISIBLE, main.getBinding().rootLayout.getVisibility());
        // At this start, login runs through a WebView inside the data service's view, found as the
        // first WebView in its tree that is not gone.
        WebView hidden = MainScreenTest.find(DataManager.Companion.getDataService().getView(), WebView.class);
        assertEquals(LoginHelper.LOGIN_URL + "?verSion=1", shadowOf(hidden).getLastLoadedUrl());
        play(hidden, call(page(shadowOf(hidden).getLastLoadedUrl()), "onload"));
        // This time fn_actionLogin carries the saved id and the decrypted password, so
        // answerAutoLogin returns a login call to replay.
        play(hidden, answerAutoLogin(hidden));
        assertEquals("ENT", DataManager.Companion.getUser().getAuth());
        assertEquals("user-two", DataManager.Companion.getUser().getUserId());
        // Up to 2.5 s for the cover to drop once the login's data requests finish.
        for (int i = 0; i < 50 && main.getBinding().rootLayout.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, main.getBinding().rootLayout.getVisibility());
        assertFalse(DataManager.Companion.getFavorites().isEmpty());

        // a page of another site that asks the same is answered with nothing
        hidden.loadUrl("https://www.example.org/news");
        hidden.evaluateJavascript("void 0", null);
        play(hidden, "jscall://callAutoLogin");
        assertEquals("void 0", shadowOf(hidden).getLastEvaluatedJavascript());
    }

    /** A certificate error: OK goes on for the app server's own certificate, and for no other. */
    @Test
    public void okOnACertificateErrorGoesOnOnlyForTheAppServersCertificate() throws Exception {
        LoginActivity login = footerLogin((MainActivity) StartApp.launch().get());
        WebView view = login.getBinding().webView;
        // The app server's own certificate, read from the raw resource servercert.
        X509Certificate own = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(login.getResources().openRawResource(R.raw.servercert));
        KeyStore cacerts = KeyStore.getInstance(KeyStore.getDefaultType());
        // The first entry of the running JDK's cacerts store serves as some other certificate.
        cacerts.load(Files.newInputStream(Paths.get(System.getProperty("java.home"), "lib/security/cacerts")), null);
        X509Certificate other = (X509Certificate) cacerts.getCertificate(cacerts.aliases().nextElement());
        assertEquals("proceed", answerCertificateError(view, own));
        assertEquals("cancel", answerCertificateError(view, other));
    }

    private static String answerCertificateError(WebView view, X509Certificate cert) {
        // A one-element array lets the anonymous handler record which way the client answered; it
        // stays null if neither method is called.
        String[] answer = {null};
        // The error is SSL_UNTRUSTED for LoginConfig.WEB_HOST. The client must raise an alert,
        // whose OK button is pressed next, before it calls proceed or cancel.
        shadowOf(view).getWebViewClient().onReceivedSslError(view, new SslErrorHandler() {
            @Override public void proceed() { answer[0] = "proceed"; }
            @Override public void cancel() { answer[0] = "cancel"; }
        }, new SslError(SslError.SSL_UNTRUSTED, cert, LoginConfig.WEB_HOST));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return answer[0];
    }

    @Test
    public void myPageOffersLogoutWhichLogsOutOnceAndTheFormRefusesWrongOrEmptyFields() throws Exception {
        // Logs in directly through DataManager, skipping the web form, so that the footer reads my
        // page.
        DataManager.Companion.login("user-two", "ENT", "1", "pass-two", "Lee Company", "N");
        MainActivity main = (MainActivity) StartApp.launch().get();
        assertEquals(main.getString(R.string.mypage), footerLabel(main));
        LoginActivity my = footerLogin(main);
        WebView view = my.getBinding().webView;
        // Logged in, the screen loads loginPageUrl, whose page makes no app call on load.
        assertEquals(Resources2.loginPageUrl + "?verSion=1", shadowOf(view).getLastLoadedUrl());
        String page = page(shadowOf(view).getLastLoadedUrl());
        assertNull(call(page, "onload"));
        assertTrue(DataManager.Companion.getUser().isLogin());

        // The page's link app call is the logout.
        play(view, call(page, "link"));
        assertFalse(DataManager.Companion.getUser().isLogin());
        // Logout also clears the saved login id to an empty string, so the next start has nothing
        // to auto-login with.
        assertEquals("", AppPreferences.INSTANCE.getLoginPrefs().getUserId());
        assertEquals(my.getString(R.string.login), footerLabel(my));
        assertEquals(Resources2.logoutPageUrl + "?verSion=1", shadowOf(view).getLastLoadedUrl());
        play(view, call(page(shadowOf(view).getLastLoadedUrl()), "onload"));
        assertNull(answerAutoLogin(view));

        // A wrong password and an empty id each get an answer page with no onload app call, so
        // nothing logs in.
        assertNull(call(submit("user-two", "wrong"), "onload"));
        assertNull(call(submit("", "pass-two"), "onload"));
        assertFalse(DataManager.Companion.getUser().isLogin());
    }
}
