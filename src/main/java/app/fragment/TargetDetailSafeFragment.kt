package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.binding.TabsBinding

import com.google.android.material.tabs.TabLayout

import kr.co.beldalor.cymero.AppResources
import kr.co.beldalor.cymero.view.VMSActivity

/**
 * 선박 상세 > 안전 탭 컨테이너
 */
class TargetDetailSafeFragment : BaseFragment() {

    private lateinit var binding: TabsBinding

    private var mmsi: String? = null
    private var imo: String? = null
    private var shipId: String? = null

    companion object {
        const val TAG = "TargetDetailSafeFragment"

        @JvmStatic
        fun newInstance(): TargetDetailSafeFragment {
            return TargetDetailSafeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = TabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The cast throws if the host is not a VMSActivity. Without a selected target, the three
        // ids stay null.
        val activity = requireActivity() as VMSActivity
        activity.selectedTarget?.let { target ->
            mmsi = target.mmsi
            imo = target.imo
            shipId = target.shipId
        }

        bindHeader(binding.incTargetDetailSafeHeader)
        setupTabListener()

        // 최초 화면: 첫 번째 탭
        showTabContent(0)

    }

    private fun setupTabListener() {
        // Two of the callbacks reload the tab's content, so selecting a tab again rebuilds it. A
        // null tab falls back to index 0. The third callback does nothing.
        binding.tabLayout.d(object : TabLayout.f_2 {
            override fun a(tab: TabLayout.i_2?) = showTabContent(tab?.k() ?: 0)
            override fun b(tab: TabLayout.i_2?) = showTabContent(tab?.k() ?: 0)
            override fun c(tab: TabLayout.i_2?) = Unit
        })
    }

    /**
     * 탭별 Fragment 교체
     */
    private fun showTabContent(tabIndex: Int) {
        // Only indices 0–4 map to a page. Any other index returns without a transaction and keeps
        // the current content. Each call creates a fresh fragment instance.
        val fragment: BaseFragment = when (tabIndex) {
            0 -> TargetDetailSafeInspectHistoryFragment.newInstance()
            1 -> TargetDetailSafeManageFragment.newInstance()
            2 -> TargetDetailSafeSecurityFragment.newInstance()
            3 -> TargetDetailSafeAccidentFragment.newInstance()
            4 -> TargetDetailSafeKrKstFragment.newInstance()
            else -> return
        }
        // The activity's fragment manager performs the replacement, so the container id must
        // resolve in the activity's view hierarchy. The commit runs asynchronously.
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .replace(AppResources.Id.tabContentContainer, fragment)
            .commit()
    }

    private fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    private fun placeholder() {}
}
