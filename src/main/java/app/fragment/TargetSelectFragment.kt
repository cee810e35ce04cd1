/*
 * Shows two tappable texts for the vessel whose mmsi was given through setMmsi: one asks a
 * VMSActivity host for a track-term picker, and the other pushes that target's detail screen. A
 * chosen duration comes back through onSelectionChanged, which either opens a search screen or
 * starts a track search.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.binding.TextFragmentBindingBase
import app.model.CacheDuration
import kr.co.beldalor.cymero.AppResources
import kr.co.beldalor.cymero.DataManager
import kr.co.beldalor.cymero.view.VMSActivity

class TargetSelectFragment : BaseFragment() {

    companion object {
        val TAG = this::class.java.simpleName

        @JvmStatic fun newInstance(): TargetSelectFragment {
            return TargetSelectFragment()
        }
    }

    lateinit var binding: TextFragmentBindingBase
    /**
     * Stays null until setMmsi runs, and each tap reads it at that moment, so a null is passed on
     * as it is.
     */
    private var mmsi: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TextFragmentBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindListeners()
    }

    private fun clearHeader() {
    }

    private fun bindListeners() {
        initHeader(binding.header)
        binding.textFragmentSecond.setOnClickListener { onShowDetailClick(it) }
        binding.textFragmentFirst.setOnClickListener { onOpenTargetClick(it) }
    }

    private fun onShowDetailClick(view: View) {
        // With any other host activity this tap does nothing.
        if(requireActivity() is VMSActivity) {
            val activity = requireActivity() as VMSActivity
            activity.showTrackTermPicker(mmsi)
        }
    }

    private fun onOpenTargetClick(view: View) {
        // When no target is found, the let block is skipped and nothing opens.
        val target = DataManager.sessionStore.findTarget(mmsi)
        target?.let {
            // The transaction is added to the back stack, so Back returns to this fragment.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(AppResources.Id.fragmentContainer, TargetDetailFragment.create(it.url, it.srs))
                .addToBackStack("TargetDetailFragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit()
        }
    }

    /**
     * Custom opens the search screen instead of searching, while any other duration goes straight
     * to searchTrackByTerm.
     */
    fun onSelectionChanged(duration: CacheDuration) {
        if(duration == CacheDuration.Custom) {
            if(requireActivity() is VMSActivity) {
                val acitivity = requireActivity() as VMSActivity
                acitivity.showSearchFragment()
            }
        } else {
            // search by duration
            if(requireActivity() is VMSActivity) {
                val acitivity = requireActivity() as VMSActivity
                acitivity.searchTrackByTerm(duration)
            }
        }
    }

    /**
     * Returns this so a caller can chain it after newInstance, as in newInstance().setMmsi(id).
     */
    fun setMmsi(mmsi: String?): Fragment {
        this.mmsi = mmsi
        return this
    }
}
