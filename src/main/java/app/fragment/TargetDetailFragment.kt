/*
 * Shows one target, looked up by MMSI, through three tab fragments that are swapped into a child
 * container. The create arguments give the MMSI and an initial IMO. onActivityCreated wires the
 * tabs, selects the first one and then starts a single ApiClient request. That request's callbacks
 * rewrite imo and extra, set dataLoaded and push the identifiers to the host activity again. Every
 * callback checks isAdded and view first because network replies and tab events can arrive after
 * the fragment has left its activity.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.TabLayoutBinding
import app.country.Logger2
import app.cymero.net.ApiClient
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.JvmStatic
import kr.co.beldalor.cymero.R
import kr.co.beldalor.cymero.api.apiModel.OneListResult
import kr.co.beldalor.cymero.view.VMSActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows one target in three tabs, swapping each tab's fragment into this fragment's own
 * frame_layout and pushing known identifiers to the VMSActivity header.
 */
class TargetDetailFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TabLayoutBinding
    /**
     * Read from arguments on first access; fetchTargetDetail asserts it is non-null, so the
     * fragment must be built through create or be given the same argument key.
     */
    private val mmsi: String? by lazy { requireArguments().getString(EXTRA_MMSI) }
    /**
     * Starts as the argument value and may later be replaced by the lookup with a seven-character
     * value or with an empty string.
     */
    private var imo: String? = null
    private var extra: String? = null
    /**
     * Becomes true once the lookup ends, whether it succeeded or failed; it decides whether tabs 1
     * and 2 get fresh fragment instances.
     */
    private var dataLoaded = false

    /**
     * Initial instances, shown only when a selection does not qualify for a new instance.
     */
    private var firstTabFragment: TargetDetailBaseFragment = TargetDetailBaseFragment()
    private var secondTabFragment: TargetDetailSpecFragment = TargetDetailSpecFragment()
    private var thirdTabFragment: TargetDetailSafeFragment = TargetDetailSafeFragment()

    companion object {
        const val TAG = "TargetDetailFragment"
        const val EXTRA_MMSI = "intent_mmsi"
        const val EXTRA_IMO = "intent_imo"

        @JvmStatic
        fun create(aMmsi: String, aImo: String): TargetDetailFragment {
            // Both identifiers go into the arguments Bundle, which the fragment system keeps
            // across recreation.
            return TargetDetailFragment().apply {
                Bundle().run {
                    putString(EXTRA_MMSI, aMmsi)
                    putString(EXTRA_IMO, aImo)
                    arguments = this
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TabLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!isAdded || view == null) return
        // Read before setupTabs so the header push there can already use the IMO passed in.
        imo = requireArguments().getString(EXTRA_IMO)
        setupTabs()
        fetchTargetDetail()
    }

    private fun setupTabs() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (!isAdded || view == null) return
                // If tab 0 is already the current tab, the select() call at the end of setup
                // arrives here instead of onTabSelected, so this branch installs a new base
                // fragment for that case.
                if ((tab?.position ?: 0) == 0 && !mmsi.isNullOrBlank()) {
                    val displayNotiFragment = TargetDetailBaseFragment()
                    childFragmentManager.beginTransaction()
                        .replace(R.id.frame_layout, displayNotiFragment)
                        .commit()
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (!isAdded || view == null) return
                val fragment: BaseFragment
                // A null tab is treated as position 0; any position past 2 returns without a
                // transaction.
                when (tab?.position ?: 0) {
                    0 -> {
                        // With a blank MMSI the initial base fragment instance is reused.
                        if (!mmsi.isNullOrBlank()) {
                            firstTabFragment = TargetDetailBaseFragment()
                        }
                        fragment = firstTabFragment
                    }
                    1 -> {
                        // Before the lookup finishes, the initial spec instance is shown;
                        // afterwards each selection builds a new one.
                        if (dataLoaded) {
                            secondTabFragment = TargetDetailSpecFragment()
                        }
                        fragment = secondTabFragment
                    }
                    2 -> {
                        if (dataLoaded) {
                            thirdTabFragment = TargetDetailSafeFragment()
                        }
                        fragment = thirdTabFragment
                    }
                    else -> return
                }
                // replace detaches whatever frame_layout held, so only the selected tab's fragment
                // is attached.
                childFragmentManager.beginTransaction()
                    .replace(R.id.frame_layout, fragment)
                    .commit()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

        val tab = binding.tabLayout.getTabAt(0)
        tab?.select()
        // Each non-blank identifier is sent in its own setSimpleTarget call, with the other two
        // arguments null.
        if (isAdded && view != null && requireActivity() is VMSActivity) {
            if (!mmsi.isNullOrBlank()) {
                (requireActivity() as VMSActivity).setSimpleTarget(mmsi, null, null)
            }
            if (!imo.isNullOrBlank()) {
                (requireActivity() as VMSActivity).setSimpleTarget(null, imo, null)
            }
            if (!extra.isNullOrBlank()) {
                (requireActivity() as VMSActivity).setSimpleTarget(null, null, extra)
            }
        }
    }

    private fun fetchTargetDetail() {
        // The call runs asynchronously; the !! throws NullPointerException if no MMSI argument was
        // given.
        ApiClient.apiService.getTargetInfo(mmsi!!).enqueue(object : Callback<OneListResult> {
            override fun onResponse(call: Call<OneListResult>, response: Response<OneListResult>) {
                if (!isAdded || view == null) return
                // Set before parsing, so even a null or empty body lets later tab switches build
                // new spec and safety fragments.
                dataLoaded = true
                Logger2.log("CallApi", "url : ${call.request().url()}")
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        val uIds = body.result?.firstOrNull()?.data
                        // Example: data ["1234567", "X"] gives imo "1234567" and extra "X"; data
                        // ["123"] gives imo "" and extra null; a null body or empty list leaves
                        // both unchanged.
                        if (uIds != null && uIds.size > 0) {
                            // Only a seven-character first entry is kept as the IMO
                            imo = if (uIds[0].length == 7) uIds[0] else ""
                            extra = uIds.getOrNull(1)
                        }
                    }
                } else {
                    // On a non-2xx reply both are blanked, so the header push sends only the MMSI.
                    imo = ""
                    extra = ""
                }
                updateHeader()
            }

            // On a transport failure imo keeps its argument value; the header is still refreshed
            // before the alert appears.
            override fun onFailure(call: Call<OneListResult>, t: Throwable) {
                if (!isAdded || view == null) return
                dataLoaded = true
                updateHeader()
                showAlert(getString(R.string.failed_to_search_data))
            }
        })
    }

    /**
     * Repeats the push from setupTabs, now with the values from the lookup.
     */
    private fun updateHeader() {
        if (!isAdded || view == null) return
        if (requireActivity() is VMSActivity) {
            if (!mmsi.isNullOrBlank()) {
                (requireActivity() as VMSActivity).setSimpleTarget(mmsi, null, null)
            }
            if (!imo.isNullOrBlank()) {
                (requireActivity() as VMSActivity).setSimpleTarget(null, imo, null)
            }
            if (!extra.isNullOrBlank()) {
                (requireActivity() as VMSActivity).setSimpleTarget(null, null, extra)
            }
        }
    }

    fun refresh() {
        showMessageToast()
    }

    fun onTabReselected() {

    }
}
