/*
 * Hosts a web login page in a WebView inside the drawer activity and bridges it to native Android
 * behaviour. onCreate installs the WebView clients first, then the header and footer, then loads
 * the login or logout page URL from Resources2, chosen by DataManager.user.isLogin. JavaScript
 * alerts and confirms become native dialogs that must resolve their JsResult, and popup windows
 * open in a separate WebView shown in a Dialog. A file chooser request is parked in
 * filePathCallback until onActivityResult answers it under request code 0. Navigations to the
 * authorities "delAutoLogin" and "callLogin" are caught through the PageCallback hook
 * shouldInterceptUrl.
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
import app.binding.WebBinding
import app.country.SensorStatus
import app.login.Resources2
import app.webview2.JsWebViewClient
import kr.co.beldalor.cymero.DataManager
import kr.co.beldalor.cymero.R

class LoginActivity : BaseDrawerActivity(), JsWebViewClient.PageCallback {
    companion object {
        /**
         * CLEAR_TOP with SINGLE_TOP reuses an existing LoginActivity on the back stack, clearing
         * the activities above it, instead of stacking a new one.
         */
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }

        const val TAG: String = "LoginActivity"
    }

    /**
     * The first access inflates R.layout.web through inflateContent, and every later access
     * returns that same binding.
     */
    val binding  : WebBinding by lazy {
        inflateContent(R.layout.web) as WebBinding
    }

    /**
     * Holds the one pending file chooser callback between onShowFileChooser and onActivityResult.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private fun setupHeaderAndFooter() {
        initHeader(binding.footerInclude, null)
        bindFooter(binding.headerInclude)
    }

    fun setupWebView() {
        with(binding.webView) {
            // The activity is passed as both context and PageCallback, so JsWebViewClient consults
            // shouldInterceptUrl below.
            webViewClient = JsWebViewClient(this@LoginActivity, this@LoginActivity)
            SensorStatus.applyWebSettings(settings, this)
            settings.javaScriptEnabled = true
            // Multiple window support and automatic window opening are what route window.open
            // calls to onCreateWindow.
            settings.setSupportMultipleWindows(true)
            settings.javaScriptCanOpenWindowsAutomatically = true
            webChromeClient = object : WebChromeClient() {
                // Returning true tells the WebView that the app shows the dialog itself, so the
                // page's script waits until showAlert confirms or cancels the result.
                override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                    showAlert(message!!, result!!)
                    return true
                }

                override fun onJsConfirm(view: WebView?,
                                         url: String?,
                                         message: String?,
                                         result: JsResult?): Boolean {
                    showConfirm(message!!, result!!)
                    return true
                }

                // The popup WebView gets the same client and settings as the main one and is shown
                // in a plain Dialog. Returning true reports that a window was created.
                override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                    val newWebView = WebView(this@LoginActivity).apply {
                        webViewClient = JsWebViewClient(this@LoginActivity, this@LoginActivity)
                        SensorStatus.applyWebSettings(settings, this)
                        settings.javaScriptEnabled = true
                        settings.setSupportMultipleWindows(true)
                        settings.javaScriptCanOpenWindowsAutomatically = true
                    }

                    val dialog = Dialog(view.context)
                    dialog.setContentView(newWebView)
                    dialog.show()


                    // The back key closes the popup dialog and asks the popup page to close
                    // itself, instead of leaving it open.
                    dialog.setOnKeyListener { di, i, _ ->
                        when (i) {
                            KeyEvent.KEYCODE_BACK -> {
                                di.dismiss()
                                newWebView.loadUrl("javascript:self.close();")
                                true
                            }
                            else -> false
                        }
                    }


                    // When the popup page calls window.close, its dialog is dismissed and the
                    // popup WebView is destroyed.
                    newWebView.webChromeClient = object : WebChromeClient() {
                        override fun onCloseWindow(window: WebView) {
                            dialog.dismiss()
                            window.destroy()
                        }
                    }

                    // The transport must hold the new WebView before sendToTarget, so that the
                    // WebView loads the popup content into it.
                    val transport = resultMsg.obj as WebView.WebViewTransport
                    transport.webView = newWebView
                    resultMsg.sendToTarget()
                    return true
                }

                // Closing the main window hides the view before destroying it.
                override fun onCloseWindow(window: WebView) {
                    window.visibility = View.GONE
                    window.destroy()
                    super.onCloseWindow(window)
                }

                override fun onShowFileChooser(webView: WebView?,
                                               filePathCallback: ValueCallback<Array<Uri>>?,
                                               fileChooserParams: FileChooserParams?): Boolean {
                    // A still-pending callback is answered with null first, so that earlier
                    // request ends before the new one replaces it.
                    if (this@LoginActivity.filePathCallback != null) {
                        this@LoginActivity.filePathCallback!!.onReceiveValue(null)
                        this@LoginActivity.filePathCallback = null
                    }
                    this@LoginActivity.filePathCallback = filePathCallback

                    val intent = Intent().apply {
                        action = Intent.ACTION_GET_CONTENT
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "*/*"
                    }

                    startActivityForResult(intent, 0)
                    return true
                }
            }
        }
    }

    override fun notifyPageStarted(url: String?) {}

    override fun notifyPageFinished(url: String?) {}

    override fun shouldInterceptUrl(view: WebView?, request: WebResourceRequest?): Boolean? {
        if (request != null) {
            if (request.url.authority == "delAutoLogin") {
                // The header's third button is reset to the login label once the logout page is
                // requested.
                loadLogoutPage()
                binding.headerInclude.thirdButton.setButtonText(getString(R.string.login))
            } else if (request.url.authority == "callLogin") {
                // Returns to MainActivity with afterLogin=true, reusing an existing instance, and
                // then finishes this activity.
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("afterLogin", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
                finish()
            }

        }
        return null
    }

    /**
     * The dialog has only an OK button. Dismissing it by back or an outside tap still cancels the
     * result, so the page is never left waiting.
     */
    fun showAlert(message: String, result: JsResult) {
        val alertDialog = AlertDialog.Builder(this).apply {
            setTitle("알 림")
            setMessage(message)
            setPositiveButton(android.R.string.ok) { _, i ->
                (confirmAlertClick(result, i))
            }
            setOnCancelListener { result.cancel() }
        }

        alertDialog.show()
    }

    /**
     * A positive-button click arrives as BUTTON_POSITIVE, so OK always confirms. Any other value
     * is ignored.
     */
    private fun confirmAlertClick(result: JsResult, i: Int) {
        when (i) {
            DialogInterface.BUTTON_POSITIVE -> {
                result.confirm()
            }
        }
    }

    /**
     * OK confirms, so JavaScript's confirm() returns true. The neutral Cancel button and dismissal
     * both cancel it, so confirm() returns false.
     */
    fun showConfirm(message: String, result: JsResult) {
        val confirmDialog = AlertDialog.Builder(this).apply {
            setTitle("알 림")
            setMessage(message)

            val listener = DialogInterface.OnClickListener { _, i ->
                when (i) {
                    DialogInterface.BUTTON_POSITIVE -> result.confirm()
                    DialogInterface.BUTTON_NEUTRAL -> result.cancel()
                }
            }

            setPositiveButton(android.R.string.ok, listener)
            setNeutralButton(android.R.string.cancel, listener)
            setOnCancelListener { result.cancel() }
        }

        confirmDialog.show()

    }

    fun loadLoginPage() {
        with(binding.webView) {
            loadUrl(Resources2.loginPageUrl + "?verSion=1")
        }
    }

    fun loadLogoutPage() {
        with(binding.webView) {
            loadUrl(Resources2.logoutPageUrl + "?verSion=1")
        }

    }


    /**
     * setupWebView runs before any page loads so the clients are in place for the first
     * navigation.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWebView()
        setupHeaderAndFooter()

        if (DataManager.user.isLogin) {
            loadLoginPage()
        } else {
            loadLogoutPage()
        }
    }

    /**
     * Back steps through the WebView history first. Only when there is no history left does the
     * default back handling run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when {
            (keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack() -> {
                binding.webView.goBack()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }

    }

    /**
     * The header label is refreshed on every return to the foreground, since the login state may
     * have changed in the meantime.
     */
    public override fun onResume() {
        super.onResume()

        if (DataManager.user.isLogin) {
            binding.headerInclude.thirdButton.setButtonText(getString(R.string.mypage))
        } else {
            binding.headerInclude.thirdButton.setButtonText(getString(R.string.login))
        }
    }

    public override fun onPause() {
        super.onPause()
    }

    /**
     * Only request code 0, the file chooser, is handled here.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        when (requestCode) {
            0 -> {
                // A cancelled pick with no data passes null. Otherwise only intent.data is read,
                // so the array holds exactly one URI.
                filePathCallback?.onReceiveValue(
                    if (intent == null || intent.data == null) {
                        null
                    } else {
                        arrayOf(intent.data!!)
                    }
                )
                // A file chooser callback may only be answered once
                filePathCallback = null
            }
        }
    }

}
