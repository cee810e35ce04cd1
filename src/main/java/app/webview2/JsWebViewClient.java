/*
 * Routes WebView page events and navigation for the app's web screens. Page start and finish are
 * logged and forwarded to an optional PageCallback. Navigations over http and https are loaded
 * into the same WebView, while any other scheme goes to the callback and, for jscall, runs here as
 * a native command named by the URL authority with pipe-separated query arguments. Those commands
 * open external or in-app screens, log the user in or out through DataManager, clear the local
 * recent-ship table, refresh the drawer, or hand saved credentials to the page. SSL errors ask the
 * user and continue only for a certificate verified against the bundled server certificate.
 */
package app.webview2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.obvovel.RecentShipDao;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.List;

import kr.co.beldalor.cymero.AppResources;
import kr.co.beldalor.cymero.DataManager;
import kr.co.beldalor.cymero.room.AppDatabase;
import kr.co.beldalor.cymero.view.VMSActivity;

import app.country.Logger2;

import config.LoginConfig;

import drawer.DrawerMenuManager;

import org.json.JSONObject;


public final class JsWebViewClient extends WebViewClient {
    /**
     * Shared by every handler here to show the SSL dialog, read the bundled certificate, open the
     * database and start activities.
     */
    public final Context context;
    /**
     * Stays null when the one-argument constructor is used, and then every forwarding step is
     * skipped.
     */
    public PageCallback callback;
    /**
     * Assigned only when a delAutoLogin command arrives.
     */
    public AppDatabase appDatabase;

    public JsWebViewClient(@NotNull Context context) {
        this.context = context;
    }

    public JsWebViewClient(@NotNull Context context, @NotNull PageCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onReceivedError(@Nullable WebView view, int errorCode, @Nullable String description, @Nullable String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(@Nullable WebView view, @Nullable WebResourceRequest request, @Nullable WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    /**
     * The load waits until the handler is told to proceed or cancel. With a handler present, OK
     * proceeds only after the certificate check and cancels otherwise, Cancel cancels and goes
     * back, dismissing the dialog cancels, and an exception while building the dialog cancels too.
     */
    @Override
    public void onReceivedSslError(@Nullable WebView view, @Nullable SslErrorHandler handler, @Nullable SslError sslError) {
        try {
            String sslUrl = sslError != null ? sslError.getUrl() : null;
            // The error URL can be null, so an empty string is logged in its place.
            Logger2.instance.log("+ onReceivedSslError", sslUrl == null ? "" : sslUrl);
            // instantiate the ignore ssl alert dialog
            int btnTitle = android.R.string.ok;
            new android.app.AlertDialog.Builder(context)
                    .setTitle("")
                    .setMessage(context.getString(AppResources.StringIds.sslErrorMessage))
                    .setPositiveButton (btnTitle, (dialog, which) -> {
                        // only a certificate of the app server (res/raw/servercert, which ApiClient trusts) goes on
                        if (isServerCertificate(sslError)) proceedSslError(handler, dialog, which);
                        else if (handler != null) handler.cancel();
                    })
                    .setNegativeButton (android.R.string.cancel, (dialog, which) -> {
                        if (handler != null) handler.cancel();
                        goBackFromDialog(view, dialog, which);
                    })
                    .setOnCancelListener(dialog -> { if (handler != null) handler.cancel(); })
                    .create()
                    .show();

        } catch(Exception e) {
            e.printStackTrace();
            if (handler != null) handler.cancel();
        }
    }

    /** True when the page's certificate is signed by the app server's certificate, or is that certificate. */
    private boolean isServerCertificate(@Nullable SslError sslError) {
        // A null sslError, an unreadable resource, a parse failure or a failed signature check all
        // throw, and each lands in the catch and reads as false; try-with-resources closes the
        // stream on every path.
        try (InputStream in = context.getResources().openRawResource(kr.co.beldalor.cymero.R.raw.servercert)) {
            Certificate server = CertificateFactory.getInstance("X.509").generateCertificate(in);
            sslError.getCertificate().getX509Certificate().verify(server.getPublicKey());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * SSL 인증서 에러 처리: 확인 시 계속 진행
     * */
    public static final void proceedSslError(SslErrorHandler handler, DialogInterface dialog, int which) {
        // Proceeding lets the WebView finish loading the page despite the certificate error; with
        // no handler nothing happens.
        if (handler != null) {
            handler.proceed();
        }
    }

    /**
     * SSL 인증서 에러 처리: 취소 시 이전 페이지로 이동
     * */
    public static final void goBackFromDialog(WebView view, DialogInterface dialog, int which) {
        // goBack moves to the previous entry in this WebView's history; the caller has already
        // cancelled the handler.
        if (view != null) {
            view.goBack();
        }
    }

    @Override
    public void onPageStarted(@Nullable WebView view, @NotNull String url, @Nullable Bitmap favicon) {
        // Super runs first, then the start is logged and passed to the callback if one was given.
        super.onPageStarted(view, url, favicon);
        Logger2.instance.log("onPageStarted >>>>>>>>>>>>>>>>", url);
        if (callback != null) callback.notifyPageStarted(url);
    }
    @Override
    public void onPageFinished(@Nullable WebView view, @Nullable String url) {
        super.onPageFinished(view, url);
        if (callback != null) callback.notifyPageFinished(url);
        Logger2.instance.log("onPageFinished >>>>>>>>>>>>>>>>", url == null ? "" : url);
    }
    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable WebResourceRequest request) {
        // query string에 로그인 정보가 담길 수 있어 제외하고 기록
        Uri loggedUrl = (request != null && request.getUrl() != null) ? request.getUrl().buildUpon().clearQuery().build() : null;
        Logger2.instance.log(">>>>shouldOverrideUrlLoading", "url : " + loggedUrl);
        // http(s)가 아닌 url은 callback 및 jscall로 처리하고, http(s) url은 웹뷰에서 직접 로드
        var url = (request != null && request.getUrl() != null) ? request.getUrl().toString() : "";
        // A jscall URL or any other non-http(s) scheme fails both checks and is handled in this
        // block, while an https address skips to loadUrl below; an empty url from a missing
        // request also lands here.
        if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
            // callback
            if (callback != null) {
                // The Boolean it returns is ignored; the jscall handling below runs whether or not
                // the callback acted.
                callback.shouldInterceptUrl(view, request);
            }

            // jscall scheme
            if (request != null && "jscall".equals(request.getUrl().getScheme())) {
                // get querystring
                List<String> arg = null;
                if (request.getUrl().getQuery() != null) {
                    var query = request.getUrl().getQuery();
                    // Split on the pipe with no limit and empty pieces kept, so a query of a||c
                    // gives three arguments with an empty middle one; getQuery hands back the
                    // already decoded query.
                    arg = (query != null) ? StringsKt.split(query, new String[]{"|"}, false, 0) : null;
                }
                // The command name sits where a host would, and a URL without one skips straight
                // to the log line.
                String authory = request.getUrl().getAuthority();
                if (authory != null) {
                    Intent intent;
                    String eventUrl, userId, password, userName, machineId, fcmToken, isAutoLogin;
                    // 공통 parameter
                    eventUrl = userId = password = userName = machineId = fcmToken = "";
                    switch (authory) {
                        case "callFileDownload":
                            // The download target is the second argument; with fewer than two the
                            // intent carries an empty URI.
                            if (arg != null && arg.size() >= 2) {
                                eventUrl = arg.get(1);
                            }
                            intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(eventUrl));
                            context.startActivity(intent);
                            break;
                        case "bannerUrl":
                            // Banner links take the first argument instead.
                            if (arg != null && arg.size() >= 1) {
                                eventUrl = arg.get(0);
                            }
                            intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(eventUrl));
                            context.startActivity(intent);
                            break;
                        case "callLogin":
                            // Needs at least five arguments in the order id, password, name,
                            // machine id, token; with fewer nothing happens. Login is called
                            // before the favourites fetch and the drawer refresh.
                            if (arg != null && arg.size() >= 5) {
                                userId = arg.get(0);
                                password = arg.get(1);
                                userName = arg.get(2);
                                machineId = arg.get(3);
                                fcmToken = arg.get(4);
                                // 6번째 값이 없으면 자동 로그인 "N"
                                String autoLoginArg = CollectionsKt.getOrNull(arg, 5);
                                isAutoLogin = autoLoginArg == null ? "N" : autoLoginArg;
                                DataManager.Companion.login(userId, machineId, isAutoLogin, password, userName, fcmToken);
                                DataManager.Companion.fetchFavoriteShips();

                                DrawerMenuManager.instance.refreshDrawerMenus();
                            }
                            break;

                        case "delAutoLogin":
                            // logout from dataManager
                            DataManager.Companion.logout();
                            // delete records in local DB
                            appDatabase = AppDatabase.Companion.getDatabase(context);
                            // The database and its DAO are both null-checked, so a missing one
                            // only skips the delete; the drawer is refreshed either way.
                            if (appDatabase != null) {
                                RecentShipDao dao = appDatabase.getShipDao();
                                if (dao != null) dao.deleteAll();
                            }

                            DrawerMenuManager.instance.refreshDrawerMenus();
                            break;

                        // Missing coordinates still open VMSActivity, with empty strings for all
                        // three extras when fewer than three arguments arrive.
                        case "callShipLocation":
                            String mmsi = "";
                            String lon = "";
                            String lat = "";
                            if (arg != null && arg.size() >= 3) {
                                mmsi = arg.get(0);
                                lon = arg.get(1);
                                lat = arg.get(2);
                            }

                            intent = new Intent(context, VMSActivity.class);
                            intent.putExtra("mmsi", mmsi);
                            intent.putExtra("lon", lon);
                            intent.putExtra("lat", lat);
                            context.startActivity(intent);
                            break;
                        // The host check adds a slash after WEB_HOST so a host that only begins
                        // with the same text does not match. JSONObject.quote turns the id and
                        // password into escaped, double-quoted string literals, so a quote inside
                        // either stays within the argument of fn_actionLogin.
                        case "callAutoLogin":
                            // only the app server's own pages get the saved id and password
                            if (view != null && view.getUrl() != null && view.getUrl().startsWith(LoginConfig.WEB_HOST + "/")) {
                                // 자동 로그인 결과 callback
                                final ValueCallback<String> autoLoginCallback = (value) -> {
                                    // The script's result is only logged.
                                    Logger2.instance.log("callAutoLogin", value);
                                };
                                // js call
                                view.evaluateJavascript(("fn_actionLogin(" + JSONObject.quote(DataManager.Companion.getUser().getUserId()) + ", " + JSONObject.quote(DataManager.Companion.getUser().getPassword()) + ")"), autoLoginCallback);
                            }
                            // Favourites are fetched even when the page is off the app host and no
                            // credentials were sent.
                            DataManager.Companion.fetchFavoriteShips();
                            break;

                        default:

                    }
                }

                // Every jscall, known command or not, is logged after it is handled, without its
                // query.
                Logger2.instance.log(
                    ">>>>shouldOverrideUrlLoading", "jscall : " + request.getUrl().buildUpon().clearQuery().build()
                );
            }
            // Non-http(s) URLs are always consumed, so the WebView never tries to load them
            // itself.
            return true;
        }
        if (view != null) {
            // Loading here and returning true keeps every http(s) navigation inside this WebView
            // rather than passing it to another app.
            view.loadUrl(url);
        }
        return true;
    }

    /**
     * 페이지 로딩 및 url 처리 callback interface
     *
     * notifyPageStarted(url)
     * notifyPageFinished(url)
     * shouldInterceptUrl(view, request) -> http(s)가 아닌 url 로딩 시 호출
     */
    public interface PageCallback {
        void notifyPageStarted(@Nullable String currentUrl);
        void notifyPageFinished(@Nullable String currentUrl);
        @Nullable Boolean shouldInterceptUrl(@Nullable WebView view, @Nullable WebResourceRequest request);
    }
}
