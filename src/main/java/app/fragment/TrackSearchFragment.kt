package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TrackListAdapter
import app.binding.ListFragmentBinding
import app.event.RxBus
import app.map5.Coordinate
import app.track2.Vessel
import kr.co.beldalor.cymero.DataManager
import kr.co.beldalor.cymero.R

/**
 * Lists the map controller's tracks. Both buttons act on the adapter's selected item and alert
 * when nothing is selected.
 */
class TrackSearchFragment : BaseFragment() {
    companion object {
        const val TAG = "TrackSearchFragment"
        const val EXTRA_MMSI = "intent_mmsi"
        const val EXTRA_IMO = "intent_imo"
        const val EXTRA_TRACKS = "intent_tracks"

        @JvmStatic
        fun newInstance(): TrackSearchFragment {
            val fragment = TrackSearchFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: ListFragmentBinding
    val adapter: TrackListAdapter by lazy {
        TrackListAdapter(object : TrackListAdapter.OnListItemClickListener {
            override fun onItemClick(trackInf: Vessel) {
            }
        })
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = ListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Items are null when there is no map controller.
        adapter.setItems(DataManager.mapController?.tracks)

        initHeader(binding.header)
        setupListeners()
    }

    fun setupListeners() {
        // Posts the track's position with zoom 12 on the GO_LOCATION_MAP channel, then leaves so
        // the map shows it.
        binding.firstText.setOnClickListener {
            adapter.selectedItem?.let {
                Bundle().apply {
                    putParcelable("location", Coordinate(it.latitude, it.longitude))
                    putInt("zoom", 12)
                }.run {
                    RxBus.INSTANCE.post(this, "GO_LOCATION_MAP")
                    requireActivity().supportFragmentManager.popBackStack()
                }
            } ?: showAlert(getString(R.string.press_button_after_select_target))
        }

        binding.secondText.setOnClickListener {
            adapter.selectedItem?.let {
                // Deletes by mmsi and reloads the list from the controller before leaving.
                DataManager.mapController?.deleteTrack(it.mmsi)
                adapter.setItems(DataManager.mapController?.tracks)
                requireActivity().supportFragmentManager.popBackStack()
            } ?: showAlert(getString(R.string.press_button_after_select_target))
        }
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }
}
