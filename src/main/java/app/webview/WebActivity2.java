/*
 * Android screen that shows the main_web layout and configures its WebView. Other code opens it
 * through the static Launcher, which starts the activity with a bare intent. onCreate sets the
 * layout and then applies the WebView settings, and reloadSettings can apply the same settings
 * again.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.binding.MainWebBinding;

import kr.co.beldalor.cymero.AppResources;
import kr.co.beldalor.cymero.view.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public final class WebActivity2 extends BaseActivity {
    @org.jetbrains.annotations.NotNull
    public static final Launcher launcher = new Launcher(null);
    /**
     * Holds the Launcher class's simple name, "Launcher", not the name of the activity.
     */
    public final String tag = WebActivity2.launcher.getClass().getSimpleName();
    @org.jetbrains.annotations.NotNull
    public final Lazy bindingLazy = lazyBinding(AppResources.Layout.main_web);

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(@org.jetbrains.annotations.NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The intent carries no extras and no flags.
            context.startActivity(new Intent(context, WebActivity2.class));
        }
    }

    @Override
    public void onCreate(@org.jetbrains.annotations.Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(AppResources.Layout.main_web);
        configureWebView();
    }

    public final MainWebBinding getBinding() {
        return (MainWebBinding) this.bindingLazy.getValue();
    }

    public final void doNothing() {
    }

    public final void configureWebView() {
        WebView webViewA = getBinding().webView;
        WebSettings settings = webViewA.getSettings();
        // JavaScript may open windows, and multiple windows are supported. A wide viewport with
        // overview mode fits pages to the screen width, and zoom is switched off.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Cached resources are used even when expired, and the network is used only on a cache
        // miss. HTTPS pages never load HTTP subresources.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public final void reloadSettings() {
        configureWebView();
    }
}
