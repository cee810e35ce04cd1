/*
 * Shows the page at WebUrls.FAMILY_SHIP_URL in a WebView framed by the drawer header and footer.
 * The page's JavaScript is bridged to native UI. Windows the page opens appear as WebViews inside
 * dialogs, alert() and confirm() become AlertDialogs, and file inputs start a GET_CONTENT picker.
 * fileChooserCallback holds the page's pending file request between onShowFileChooser and
 * onActivityResult. The back key steps through web history before leaving the screen.
 */
package kr.co.beldalor.cymero.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView

import app.binding.WebFragmentBindingBase
import app.country.SensorStatus as ContentHelper
import login.WebUrls
import app.webview2.JsWebViewClient

import kr.co.beldalor.cymero.DataManager
import kr.co.beldalor.cymero.R

class FamilyShipActivity : BaseDrawerActivity(), JsWebViewClient.PageCallback {

    /**
     * The inflated content is cast to WebFragmentBindingBase. The first read happens in
     * setupWebView during onCreate.
     */
    val binding: WebFragmentBindingBase by lazy {
        inflateContent(R.layout.activity_family_ship) as WebFragmentBindingBase
    }

    var pageListener: JsWebViewClient.PageCallback? = null
    /**
     * The WebView waits for a value on this callback after a chooser is shown. null answers a
     * request without a file.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    // The listener is only notified; the default handling always applies.
    override fun shouldInterceptUrl(view: WebView?, request: WebResourceRequest?): Boolean? {
        pageListener?.shouldInterceptUrl(view, request)
        return null
    }

    override fun notifyPageStarted(url: String?) {}

    override fun notifyPageFinished(url: String?) {}

    fun setupWebView() {
        val webView = binding.webView
        // The activity is passed for both arguments; as the PageCallback it receives the overrides
        // above.
        webView.webViewClient = JsWebViewClient(this, this)
        ContentHelper.applyWebSettings(webView.settings, webView)

        // These are set after applyWebSettings, so they hold whatever that call set for the same
        // options.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.webChromeClient = object : WebChromeClient() {
            // Runs when the main page asks to close its own window; that view is hidden and
            // destroyed.
            override fun onCloseWindow(window: WebView) {
                window.visibility = View.GONE
                window.destroy()
                super.onCloseWindow(window)
            }

            // Back in a popup dismisses its dialog and runs the page's self.close(), then consumes
            // the key.
            private fun onNewWindowKey(newWebView: WebView, dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss()
                    newWebView.loadUrl("javascript:self.close();")
                    return true
                }

                return false
            }

            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message,
            ): Boolean {
                // The popup gets the same client and settings as the main view, so it behaves the
                // same way.
                val newWebView = WebView(this@FamilyShipActivity)

                newWebView.webViewClient = JsWebViewClient(this@FamilyShipActivity, this@FamilyShipActivity)
                ContentHelper.applyWebSettings(newWebView.settings, newWebView)

                newWebView.settings.javaScriptEnabled = true
                newWebView.settings.setSupportMultipleWindows(true)
                newWebView.settings.javaScriptCanOpenWindowsAutomatically = true

                val dialog = Dialog(view.context)
                dialog.setContentView(newWebView)
                dialog.show()
                dialog.setOnKeyListener { dialogInterface, keyCode, keyEvent -> onNewWindowKey(newWebView, dialogInterface, keyCode, keyEvent) }

                // A popup that closes itself dismisses its dialog and destroys its WebView.
                newWebView.webChromeClient = object : WebChromeClient() {
                    override fun onCloseWindow(window: WebView) {
                        dialog.dismiss()
                        window.destroy()
                    }
                }

                // The new view must be placed in the transport before the message is sent;
                // returning true reports that a window was created.
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = newWebView
                resultMsg.sendToTarget()
                return true
            }

            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                // Returning true tells the WebView that the dialog answers the result, so the
                // script waits until confirm or cancel.
                showAlertDialog(message!!, result!!)
                return true
            }

            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                showConfirmDialog(message!!, result!!)
                return true
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // An earlier request still pending is answered with null before being replaced, so
                // it is not left waiting.
                if (fileChooserCallback != null) {
                    fileChooserCallback!!.onReceiveValue(null)
                    fileChooserCallback = null
                }

                fileChooserCallback = filePathCallback

                val intent = Intent()
                intent.action = Intent.ACTION_GET_CONTENT
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"

                // Request code 0 is what onActivityResult matches on.
                startActivityForResult(intent, 0)
                return true
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A picked file gives data.data as a Uri, which is delivered as an array of one. If the
        // picker is left without a choice, data is null and null is delivered.
        if (requestCode == 0) {
            fileChooserCallback?.onReceiveValue(
                if (data == null)
                    null
                else if (data.data == null)
                    null
                else
                    arrayOf(data.data!!),
            )
        }

        // Cleared after every result, so a later chooser starts from no pending request.
        fileChooserCallback = null
    }

    fun showAlertDialog(message: String, result: JsResult) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("알 림")
        builder.setMessage(message)
        builder.setPositiveButton(android.R.string.ok) { dialog, which -> onJsAlertConfirm(result, dialog, which) }
        // Back or an outside tap cancels the result, so the script is released without confirm.
        builder.setOnCancelListener { result.cancel() }
        builder.show()
    }

    /**
     * The alert has only a positive button; it releases the waiting script, as does the cancel listener.
     */
    private fun onJsAlertConfirm(result: JsResult, dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            result.confirm()
        }
    }

    fun showConfirmDialog(message: String, result: JsResult) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("알 림")
        builder.setMessage(message)

        // One listener serves both buttons: neutral (labelled cancel) makes confirm() return
        // false, and positive makes it return true.
        val onClickListener = DialogInterface.OnClickListener { dialog, which -> onJsConfirmClick(result, dialog, which) }
        builder.setPositiveButton(android.R.string.ok, onClickListener)
        builder.setNeutralButton(android.R.string.cancel, onClickListener)
        builder.setOnCancelListener { result.cancel() }

        builder.show()
    }

    private fun onJsConfirmClick(result: JsResult, dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_NEUTRAL) {
            result.cancel()
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            result.confirm()
        }
    }

    private fun setupHeaderAndFooter() {
        initHeader(binding.content, null)

        // The binding's header view is passed to bindFooter, and binding.content goes to
        // initHeader.
        val footer = binding.header
        bindFooter(footer)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back moves through the page history while there is any. Only then does the default
        // handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()

        // Relabelled on every resume, so the button is current after returning from login or
        // logout.
        if (DataManager.user.isLogin)
            binding.header.thirdButton.setButtonText(this@FamilyShipActivity.getString(R.string.mypage))
        else
            binding.header.thirdButton.setButtonText(this@FamilyShipActivity.getString(R.string.login))
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The WebView is configured before the first load, so the initial page already uses these
        // clients and settings.
        setupWebView()
        setupHeaderAndFooter()

        binding.webView.loadUrl(WebUrls.FAMILY_SHIP_URL)
    }

    companion object {
        const val TAG = "FamilyShipActivity"

        fun start(context: Context) {
            val intent = Intent(context, FamilyShipActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // With CLEAR_TOP and SINGLE_TOP, an instance already in the task is brought to the
            // front and reused, and the activities above it are finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
}
