/*
 * Starts a web screen that shows either one page or a row of tabs, and hands whichever the intent
 * carries to CommonWebFragment in the content frame. The companion's starters write the extras,
 * and onCreate reads them back. When both tabs and a URL are present, the tabs are used. The
 * fragment is added only on a fresh start, and onResume refreshes the login button's text each
 * time the screen comes back.
 */
package kr.co.beldalor.cymero.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.MainWebBinding
import app.fragment.CommonWebFragment
import kr.co.beldalor.cymero.DataManager
import kr.co.beldalor.cymero.R
import kr.co.beldalor.cymero.model.TabData

/**
 * The web screen: one page, or a row of tabs each with its page, shown by CommonWebFragment
 * between the header and the footer.
 */
class WebActivity : BaseDrawerActivity() {

    /**
     * These keys are shared by the starters and onCreate, so renaming one on only one side leaves
     * that extra unread and its default used.
     */
    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"
        private const val EXTRA_FOOTER = "footer"
        private const val EXTRA_TABS = "tabs"
        private const val EXTRA_INDEX = "index"

        @JvmField
        val launcher = this

        /**
         * start only forwards to open, so both write the same extras.
         */
        fun start(context: Context, title: String, url: String, showFooter: Boolean) =
            open(context, title, url, showFooter)

        fun open(context: Context, title: String, url: String, showFooter: Boolean) {
            context.startActivity(Intent(context, WebActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_FOOTER, showFooter))
        }

        /**
         * openWithTabs puts no footer flag, so onCreate's default of true applies to tabbed
         * screens.
         */
        fun openWithTabs(context: Context, tabs: ArrayList<TabData>, title: String, index: Int) {
            context.startActivity(Intent(context, WebActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_TABS, tabs)
                .putExtra(EXTRA_INDEX, index))
        }
    }

    private val binding by lazy { inflateContent<MainWebBinding>(R.layout.main_web) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        // the layout's own tab row and web view stay unused: the fragment brings both
        binding.tabLayout.visibility = View.GONE
        binding.webView.visibility = View.GONE
        initHeader(binding.footer, title)
        bindFooter(binding.header)
        // A missing flag counts as true, so only an explicit false hides this part.
        if (!intent.getBooleanExtra(EXTRA_FOOTER, true)) binding.header.root.visibility = View.GONE

        // On recreation the fragment manager restores the fragment already added, so adding it
        // here again would stack a second one.
        if (savedInstanceState == null) {
            @Suppress("UNCHECKED_CAST")
            val tabs = intent.getSerializableExtra(EXTRA_TABS) as ArrayList<TabData>?
            val fragment = if (tabs != null) {
                CommonWebFragment.newInstanceWithTabs(tabs, title, intent.getIntExtra(EXTRA_INDEX, 0))
            } else {
                CommonWebFragment.newInstance(title, intent.getStringExtra(EXTRA_URL) ?: "")
            }
            supportFragmentManager.beginTransaction()
                .replace(binding.contentFrame.id, fragment, CommonWebFragment.TAG)
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // the footer's login button follows the login, as on the main screen
        binding.header.thirdButton.setButtonText(getString(if (DataManager.user.isLogin) R.string.mypage else R.string.login))
    }
}
