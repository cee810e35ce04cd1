/*
 * Hosts a tab strip whose selection swaps one of five child pages into a content frame.
 * onCreateView inflates the binding, then onActivityCreated copies the selected target's
 * identifiers, sets up the header, registers the tab listener and shows page 0. Each selection or
 * reselection builds a new child fragment that replaces whatever the frame held.
 */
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

    /**
     * Assigned in onCreateView and read from onActivityCreated onward; reading it before inflation
     * throws because it is lateinit.
     */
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

        // The host must be a VMSActivity, otherwise this cast throws a ClassCastException.
        val activity = requireActivity() as VMSActivity
        // With no selected target the three identifiers keep their null defaults.
        activity.selectedTarget?.let { target ->
            mmsi = target.mmsi
            imo = target.imo
            shipId = target.shipId
        }

        initHeader(binding.includedLayout)
        setupTabListener()

        // 최초 화면: 첫 번째 탭
        showTabContent(0)

    }

    private fun setupTabListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A null tab falls back to index 0, and reselecting the current tab rebuilds its page
            // too.
            override fun onTabSelected(tab: TabLayout.Tab?) = showTabContent(tab?.position ?: 0)
            override fun onTabReselected(tab: TabLayout.Tab?) = showTabContent(tab?.position ?: 0)
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        })
    }

    /**
     * 탭별 Fragment 교체
     */
    private fun showTabContent(tabIndex: Int) {
        // Indices outside 0 to 4 return without a transaction, so a tab at position 5 would leave
        // the previous page showing.
        val fragment: BaseFragment = when (tabIndex) {
            0 -> TargetDetailSafeInspectHistoryFragment.newInstance()
            1 -> TargetDetailSafeManageFragment.newInstance()
            2 -> TargetDetailSafeSecurityFragment.newInstance()
            3 -> TargetDetailSafeAccidentFragment.newInstance()
            4 -> TargetDetailSafeKrKstFragment.newInstance()
            else -> return
        }
        // The child fragment manager puts the page into this fragment's own content frame. The
        // commit runs asynchronously.
        childFragmentManager
            .beginTransaction()
            .replace(binding.contentFrame.id, fragment)
            .commit()
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        binding.progressBar.visibility = View.GONE
    }

    private fun placeholder() {}
}
