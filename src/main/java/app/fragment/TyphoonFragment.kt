/*
 * Lists typhoons fetched from the API in a spinner and shows the fields of the selected one in
 * detail rows. onActivityCreated first attaches an empty adapter, then binds the header and the
 * load button, and then starts the request. The response refills the shared typhoons list and
 * hands it to the adapter. Tapping load posts the chosen typhoon's year and number on RxBus and
 * pops this fragment.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import app.adapter.TyphoonInfoAdapter
import app.binding.SpinnerFormBinding
import app.event.RxBus
import app.cymero.net.ApiClient
import kr.co.beldalor.cymero.AppResources
import kr.co.beldalor.cymero.api.apiModel.DoubleListResult
import kr.co.beldalor.cymero.model.TyphoonInfo
import measure3.DoubleListResultParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TyphoonFragment : BaseFragment() {
    companion object {
        val TAG = TyphoonFragment::class.java.simpleName

        @JvmStatic fun newInstance(): TyphoonFragment {
            return TyphoonFragment()
        }
    }

    lateinit var binding: SpinnerFormBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SpinnerFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter must exist before loadTyphoons runs, because the response callback calls
        // adapter.setItems.
        setupSpinner() // set adapter with empty items.
        bindListeners()
        loadTyphoons()
    }

    private fun bindListeners() {
        initHeader(binding.header, getString(AppResources.Strings.typhoonTitle))
        binding.textView2.setOnClickListener { onLoadClick(it) }
    }

    private lateinit var adapter: TyphoonInfoAdapter

    private fun setupSpinner() {
        adapter = TyphoonInfoAdapter(requireContext())
        binding.spinner.adapter = adapter // empty items for now.
        binding.spinner.setSelection(0)

        binding.spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The cast assumes every adapter item is a TyphoonInfo.
                val item = parent?.getItemAtPosition(position) as TyphoonInfo
                showInfo(item)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Builds a new empty adapter through setupSpinner, and the typhoons list already loaded is not
     * given to it.
     */
    private fun reloadSpinner() {
        setupSpinner()
    }

    private val typhoons: ArrayList<TyphoonInfo> = ArrayList()

    private fun loadTyphoons() {
        showProgress()
        try {
            // An exception thrown while creating or enqueueing the call is printed by the outer
            // catch.
            val call: Call<DoubleListResult> = ApiClient.apiService.getTyphoonList()
            call.enqueue(object : Callback<DoubleListResult> {

                override fun onResponse(call: Call<DoubleListResult>, result: Response<DoubleListResult>) {
                    // A response without a body skips parsing and leaves the list and adapter as
                    // they were, but it still hides the progress bar.
                    result.body()?.let {
                        // reset items.
                        this@TyphoonFragment.typhoons.clear()

                        // parse DoubleListResult
                        for (item in DoubleListResultParser.iterator(it)) {
                            // a missing model or row list skips just that item
                            (item?.data ?: continue).forEach { data ->
                                try {
                                    // Each row needs at least 14 entries, and indexes 0 and 5 are
                                    // never read. For a 14-value row, the other twelve map to
                                    // TyphoonInfo in order. A shorter row throws, is printed, and
                                    // only that row is dropped.
                                    val r1 = data[1]
                                    val r2 = data[2]
                                    val r3 = data[3]
                                    val r4 = data[4]
                                    val r6 = data[6]
                                    val r7 = data[7]
                                    val r8 = data[8]
                                    val r9 = data[9]
                                    val r10 = data[10]
                                    val r11 = data[11]
                                    val r12 = data[12]
                                    val r13 = data[13]

                                    val item = TyphoonInfo(r1, r2, r3, r4, r6, r7, r8, r9, r10, r11, r12, r13)
                                    typhoons.add(item)
                                    // This runs for every parsed row, so the detail rows end up
                                    // showing the last row parsed.
                                    showInfo(item)

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // update list items.
                            adapter.setItems(typhoons)
                        }
                    }

                    hideProgress()
                }

                // A failed request only hides the progress bar, and the spinner keeps whatever
                // items it had.
                override fun onFailure(call: Call<DoubleListResult>, t: Throwable) {
                    hideProgress()

                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies ten TyphoonInfo fields into the detail rows, both on spinner selection and during
     * parsing.
     */
    private fun showInfo(typhoon: TyphoonInfo) {
        binding.detailText4.setDetail(typhoon.date)
        binding.detailText9.setDetail(typhoon.no)
        binding.detailText6.setDetail(typhoon.hosu)
        binding.detailText2.setDetail(typhoon.currDate)
        binding.detailText3.setDetail(typhoon.currLocation)
        binding.detailText7.setDetail(typhoon.dispLonLat)
        binding.detailText5.setDetail(typhoon.dir)
        binding.detailText10.setDetail(typhoon.speed)
        binding.detailText1.setDetail(typhoon.cp)
        binding.detailText8.setDetail(typhoon.maxSpeed)
    }

    private fun onLoadClick(view: View) {
        // Without a selected TyphoonInfo, the tap does nothing.
        val info = binding.spinner.selectedItem as? TyphoonInfo ?: return

        val date = info.date
        val seq = info.no

        // Takes the first four characters of date as the year, so a date starting 2021 gives 2021.
        // A date shorter than four characters makes substring throw.
        val year= date.substring(0, 4)

        // post events.
        val bundle = Bundle().apply {
            putString("year",year)
            putString("seq",seq)
        }

        // The bundle is posted before popBackStack, so LOAD_TYPHOON listeners get year and seq as
        // this screen closes.
        RxBus.INSTANCE.post(bundle, "LOAD_TYPHOON")
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }
}
