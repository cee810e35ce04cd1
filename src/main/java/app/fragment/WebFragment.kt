/*
 * Hosts a WebView whose target URL may be set before or after the view exists. loadUrl always
 * stores the URL, but it only loads once the binding is inflated and the fragment is attached;
 * onActivityCreated then loads the stored value. Page events from JsWebViewClient toggle the
 * progress bar, refresh the URL bar and are forwarded to externalListener. JavaScript alert and
 * confirm calls are answered through native dialogs. File chooser requests go through
 * startActivityForResult with request code 0, and the pending callback waits in fileCallback until
 * onActivityResult answers it.
 */
package app.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.JsResult
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.binding.WebFormBinding
import app.config.FeatureFlags
import app.country.Logger2
import app.country.SensorStatus
import app.webview2.JsWebViewClient
import app.webview2.JsWebViewClient.PageCallback

class WebFragment : Fragment(), PageCallback {
	
	/**
	 * Holds the last requested URL so that onActivityCreated can load a value set before the view
	 * existed.
	 */
	var url: String = ""

	private lateinit var binding : WebFormBinding

	/**
	 * Optional receiver of the page events this fragment gets from JsWebViewClient.
	 */
	var externalListener: PageCallback? = null
	
	companion object Factory {
		const val TAG = "WebFragment"
		
		@JvmStatic
		fun create() : WebFragment {
			return WebFragment()
		}
	}
	
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		if (isAdded && view != null) {
			
			binding.webView.setWebViewClient(JsWebViewClient(requireContext(), this))
			
			SensorStatus.applyWebSettings(binding.webView.settings, binding.webView)
			// These three settings are applied after the shared helper, so they override whatever
			// it set for the same options.
			binding.webView.settings.javaScriptEnabled = true
			binding.webView.settings.setSupportMultipleWindows(false)
			binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
			
			setupUrlBar()
			setupWebChromeClient()
			
			loadUrl(url)
		}
		
	}
	
	override fun onAttach(context: Context) {
		Logger2.log(TAG, "lifeC :  onAttach")
		super.onAttach(context)
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Inflate the layout for this fragment
		binding = WebFormBinding.inflate(inflater, container, false)
		return binding.root
	}
	
	override fun onStart() {
		Logger2.log(TAG, "lifeC : onStart")
		super.onStart()
	}
	
	override fun onResume() {
		Logger2.log(TAG, "lifeC : onResume")
		super.onResume()
	}
	
	override fun onPause() {
		Logger2.log(TAG, "lifeC : onPause")
		super.onPause()
	}
	
	override fun onStop() {
		Logger2.log(TAG, "lifeC : onStop")
		super.onStop()
	}
	
	override fun onDestroyView() {
		Logger2.log(TAG, "lifeC : onDestroyView")
		super.onDestroyView()
	}
	
	override fun onDetach() {
		Logger2.log(TAG, "lifeC : onDetach")
		super.onDetach()
	}
	
	fun setupWebChromeClient() {
		binding.webView.setWebChromeClient(object : WebChromeClient() {
			override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
				// Returning true tells WebView that the app shows the dialog, so the JsResult must
				// later get confirm or cancel; both dialogs make sure it does.
				showAlert(message!!, result!!)
				return true
			}
			
			override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
				showConfirm(message!!, result!!)
				return true
			}
			
			override fun onShowFileChooser(
				webView: WebView?,
				filePathCallback: ValueCallback<Array<Uri>>?,
				fileChooserParams: FileChooserParams?
			): Boolean {
				// A chooser that is still waiting is answered with null before being replaced, so
				// the earlier page request is not left pending.
				if (fileCallback != null) {
					fileCallback!!.onReceiveValue(null)
					fileCallback = null
				}
				fileCallback = filePathCallback
				
				val intent = Intent()
				intent.action = Intent.ACTION_GET_CONTENT
				intent.addCategory(Intent.CATEGORY_OPENABLE)
				intent.type = "*/*"
				
				// Request code 0 matches the only branch handled in onActivityResult.
				startActivityForResult(intent, 0)
				
				return true
			}
			
		})
	}
	
	fun setupUrlBar() {
		if (FeatureFlags.urlBarEnabled) {
			binding.inputText.visibility = View.VISIBLE
			
			binding.inputText.setOnEditorActionListener { view, actionId, event ->
				handleUrlEditorAction(view, actionId, event)
			}
		}
		else {
			binding.inputText.visibility = View.GONE
		}
	}
	
	fun loadUrl(url: String) {
		this.url = url
		// Before onCreateView or after detaching, the URL is only stored.
		if ((::binding.isInitialized) && isAdded && view != null) {
			binding.webView.loadUrl(this.url)
		}
	}
	
	fun showProgress() {
		binding.progressBar.visibility = View.VISIBLE
	}
	
	fun hideProgress() {
		binding.progressBar.visibility = View.GONE
	}
	
	/**
	 * Returns true when the back step was taken inside the page history.
	 */
	fun goBackIfPossible(): Boolean {
		if (binding.webView.canGoBack()) {
			binding.webView.goBack()
			return true
		}
		return false
	}
	
	fun clearHistory() {
		binding.webView.clearHistory()
	}
	
	/**
	 * Forwards the request to externalListener, but this fragment's own answer is null in every
	 * case.
	 */
	override fun shouldInterceptUrl(view: WebView?, request: WebResourceRequest?): Boolean? {
		externalListener?.shouldInterceptUrl(view, request)
		return null
	}
	
	override fun notifyPageStarted(url: String?) {
		if (isAdded && view != null) {
			showProgress()

			externalListener?.notifyPageStarted(url)
		}
		
	}
	
	override fun notifyPageFinished(url: String?) {
		if (isAdded && view != null) {
			hideProgress()
	
			externalListener?.notifyPageFinished(url)
	
			// The URL bar shows the URL that finished loading, which can differ from the typed one
			// after redirects.
			binding.inputText.setText(url)
		}
		
	}
	
	// URL 입력한 경우
	private fun handleUrlEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
		var url = view.text.toString()
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			binding.webView.loadUrl(if (URLUtil.isNetworkUrl(url)) url else "http://"+url)
		}
		// Returning false leaves the action unconsumed, so the default editor handling still runs.
		return false
	}
	
	fun showAlert(message: String, r: JsResult) {
		val builder = AlertDialog.Builder(requireContext())
		builder.setTitle("알 림")
		builder.setMessage(message)
		builder.setPositiveButton(android.R.string.ok) { dialog, which ->
			onAlertOk(r, dialog, which)
		}
		// Dismissing the dialog by back or outside touch cancels the JavaScript call, so the page
		// is not left waiting.
		builder.setOnCancelListener { r.cancel() }
		builder.show()
	}
	
	private fun onAlertOk(r: JsResult, dialog: DialogInterface, which: Int) {
		if (which == DialogInterface.BUTTON_POSITIVE)
			r.confirm()
	}
	
	fun showConfirm(message: String, r: JsResult) {
		val builder = AlertDialog.Builder(requireContext())
		builder.setTitle("알 림")
		builder.setMessage(message)
		builder.setPositiveButton(android.R.string.ok) { dialog, which ->
			onConfirmOk(r, dialog, which)
		}
		builder.setNeutralButton(android.R.string.cancel) { dialog, which ->
			onConfirmOk(r, dialog, which)
		}
		builder.setOnCancelListener { r.cancel() }
		builder.show()
	}
	
	/**
	 * OK confirms and the neutral Cancel button cancels, so the page's confirm() returns true or
	 * false.
	 */
	private fun onConfirmOk(r: JsResult, dialog: DialogInterface, which: Int) {
		when (which) {
			DialogInterface.BUTTON_POSITIVE -> r.confirm()
			DialogInterface.BUTTON_NEUTRAL -> r.cancel()
		}
	}
	
	/*
		파일 선택
	 */
	private var fileCallback: ValueCallback<Array<Uri>>? = null
	
	override fun onActivityResult(requestCode: Int, responseCode: Int, intent: Intent?) {
		super.onActivityResult(requestCode, responseCode, intent)
		
		when (requestCode) {
			0 -> {
				// Only a single URI from intent.data is passed on; a cancelled picker gives a null
				// intent, so the page receives null.
				var data: Array<Uri>? = null;
				if (intent != null && intent.data !=  null) {
					data = arrayOf(intent.data!!)
				}
				
				fileCallback?.onReceiveValue(data)
				// a delivered callback must not be answered again by the next chooser
				fileCallback = null
			}
		}
	}
	
	/**
	 * Registration happens while the fragment is constructed, which the Activity Result API
	 * requires before the fragment is created.
	 */
	val fileChooserLauncher: ActivityResultLauncher<Intent> =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
			handleFileChooserResult(result)
		}
	
	/**
	 * A URI is delivered as a one-element array only on RESULT_OK with data.
	 */
	private fun handleFileChooserResult(result: ActivityResult) {
		if (result.resultCode == Activity.RESULT_OK) {
			if (result.data != null && result.data?.data != null) {
				val resultUri: Uri? = result.data?.data
				
				val resultUris = arrayOf(resultUri!!)
				
				fileCallback?.onReceiveValue(resultUris)
			}
		}
	}
}
