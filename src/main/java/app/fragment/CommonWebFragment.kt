/*
 * Shows a web page under a header, either one URL or a row of tabs that each map to a URL. The
 * factory methods store title, URL or tab list and selected index in the arguments, and
 * onActivityCreated reads them through loadContent. The web view client is installed before the
 * tabs are built, because the tab listener loads a URL as soon as a tab is selected. In tab mode
 * the URL argument is absent, so only tab selection drives loading. Page callbacks from
 * JsWebViewClient are ignored here.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.binding.TabBinding
import app.country.Logger2
import app.country.SensorStatus
import app.webview2.JsWebViewClient
import app.webview2.JsWebViewClient.PageCallback
import com.google.android.material.tabs.TabLayout
import kr.co.beldalor.cymero.model.TabData

class CommonWebFragment : BaseFragment(), PageCallback {
	
	// region Binding
	private lateinit var binding : TabBinding
	
	/**
	 * Non-null only when built by newInstanceWithTabs; loadContent and the tab listener use it to
	 * choose between tab mode and single-URL mode.
	 */
	private var tabs : ArrayList<TabData>? = null

	private var url: String? = null

	private var title: String? = null
	
	private var selectedIndex: Int = 0
	
	/**
	 * Set by loadUrl once any page load has been requested.
	 */
	private var urlLoaded = false
	
	companion object Factory {
		const val TAG = "CommonWebFragment"
		
		@JvmStatic
		fun newInstance(title: String, url: String) : CommonWebFragment {
			val fragment = CommonWebFragment()
			
			fragment.arguments = Bundle().apply {
				putString("ARG_TITLE", title)
				putString("ARG_URL", url)
			}
			
			return fragment
		}
		
		@JvmStatic
		fun newInstanceWithTabs(tabDatas: ArrayList<TabData>, title: String, selectedIndex: Int) : CommonWebFragment {
			val fragment = CommonWebFragment()
			
			fragment.arguments = Bundle().apply {
				putSerializable("ARG_TAB_DATA", tabDatas)
				putString("ARG_TITLE", title)
				putInt("ARG_SELECTED_IDX", selectedIndex)
				
			}
			
			return fragment
		}
	}
	
	// endregion
	
	// region Fragment
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = TabBinding.inflate(inflater, container, false)
		return binding.root
	}
	
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		loadContent()
	}
	
	// endregion
	
	private fun loadContent() {
		readArguments()
		
		// The web view is set up first: adding the first tab selects it and loads its URL.
		setupWebView()
		setupTabs()
		initHeader()
		
		// Example: with three tabs and selectedIndex 2, adding tab 0 first loads tabs[0].url, then
		// selecting tab 2 loads tabs[2].url. With index 0 the tab is already selected, so no
		// second load happens. An out-of-range index makes getTabAt return null and nothing
		// further loads.
		if (tabs != null) {
			val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(selectedIndex!!)
			tab?.select()
		}
		else if (!url.isNullOrBlank()) {
			loadUrl(url!!)
		}
	}
	
	private fun readArguments() {
		arguments?.let {
			// Yields null when the key is absent, as in instances from newInstance; getInt below
			// falls back to 0 the same way.
			tabs = it.getSerializable("ARG_TAB_DATA") as ArrayList<TabData>?
			url = it.getString("ARG_URL")
			title = it.getString("ARG_TITLE")
			selectedIndex = it.getInt("ARG_SELECTED_IDX")
		}
		
	}
	
	private fun initHeader() {
		Logger2.log(TAG, "initHeader title : $title")
		// A missing title is passed to the base header setup as an empty string.
		initHeader(binding.fragmentHeader, title?:"")
	}
	
	private fun setupTabs() {
		binding.tabLayout.removeAllTabs()
		
		// The listener is registered before the tabs are added, so the automatic selection of the
		// first added tab already triggers a load.
		binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab?) {
				if (tabs != null) {
					// The tab position indexes straight into tabs, so tab order must match the
					// list order; a null tab falls back to index 0.
					loadUrl(tabs!!.get(tab?.position ?: 0).url)
				}
			}
			
			override fun onTabUnselected(tab: TabLayout.Tab?) {
			}
			
			override fun onTabReselected(tab: TabLayout.Tab?) {
			}
		})
		
		if (tabs != null) {
			for (tab in tabs!!) {
				binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tab.title))
			}
		}
		
		// An empty list also hides the bar, and since tabs is non-null loadContent takes the tab
		// branch and loads nothing.
		binding.tabLayout.visibility = if (tabs.isNullOrEmpty()) View.GONE else View.VISIBLE
		
	}
	
	private fun setupWebView() {
		binding.webView.setWebViewClient(JsWebViewClient(requireContext(), this))
		
		SensorStatus.applyWebSettings(binding.webView.getSettings(), binding.webView)
	}
	
	private fun loadUrl(url: String) {
		urlLoaded = true
		binding.webView.loadUrl(url)
	}
	
	override fun onResume() {
		super.onResume()
	}
	
	override fun onPause() {
		super.onPause()
	}
	
	override fun shouldInterceptUrl(view: WebView?, request: WebResourceRequest?): Boolean? {
		return null
	}
	
	override fun notifyPageStarted(url: String?) { }
	
	override fun notifyPageFinished(url: String?) { }
	
}
