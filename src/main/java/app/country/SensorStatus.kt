package app.country

import android.content.Context
import android.util.TypedValue
import android.webkit.WebSettings
import android.webkit.WebView

/** Helpers of the screens: web view settings, dp to pixels and asset texts. */
object SensorStatus {

    /** The settings every web page of the app runs with. */
    @JvmStatic
    fun applyWebSettings(settings: WebSettings, webView: WebView) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView.isVerticalScrollBarEnabled = true
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    @JvmStatic
    fun readAssetText(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }
}
