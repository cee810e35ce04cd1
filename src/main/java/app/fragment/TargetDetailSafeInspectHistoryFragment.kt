/*
 * Shows the inspection history of the ship currently selected in the hosting VMSActivity.
 * onActivityCreated copies that ship's identifiers, wires two spinners and requests the check
 * history; each parsed row becomes a TargetCheck that fills the first spinner. Picking a check
 * shows its fields, blanks the detail fields and requests inspection details using the check's gb
 * and date; those rows are keyed by number in inspectDetailMap and fill the second spinner. Both
 * requests share one progress view, and both rely on binding being inflated in onCreateView before
 * onActivityCreated runs.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.InspectDetailAdapter
import app.adapter.TargetCheckAdapter
import app.binding.DetailFormBinding6
import app.country.Logger2
import app.cymero.net.ApiClient
import kr.co.beldalor.cymero.api.apiModel.DoubleListResult
import kr.co.beldalor.cymero.model.InspectDetail
import kr.co.beldalor.cymero.model.RequestKey
import kr.co.beldalor.cymero.model.TargetCheck
import kr.co.beldalor.cymero.view.VMSActivity
import measure3.DoubleListResultParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TargetDetailSafeInspectHistoryFragment : BaseFragment() {

    private var mmsi: String? = null
    /**
     * imo and shipId drive both requests: the history load needs at least one of them, and
     * getRequestKey picks one by inspection type.
     */
    private var imo: String? = null
    private var shipId: String? = null
    /**
     * Backing list for the first spinner, emptied at the start of each history load.
     */
    private val checkList = arrayListOf<TargetCheck>()
    private lateinit var adapter: TargetCheckAdapter
    private lateinit var detailAdapter: InspectDetailAdapter
    /**
     * Keyed by the integer in column 3 of each detail row, so rows with the same number keep only
     * the last one. The second spinner lists the values in HashMap iteration order, not response
     * order.
     */
    private val inspectDetailMap = hashMapOf<Int,InspectDetail>()

    private lateinit var binding: DetailFormBinding6

    companion object {
        const val TAG = "TargetDetailSafeInspectHistoryFragment"
        @JvmStatic
        fun newInstance(): TargetDetailSafeInspectHistoryFragment = TargetDetailSafeInspectHistoryFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity() as VMSActivity).selectedTarget?.let {
            mmsi = it.mmsi
            imo = it.imo
            shipId = it.shipId
        }
        // Must come before the load so that adapter and detailAdapter are initialised before any
        // response calls setItems on them.
        setupSpinners()
        loadChechHistory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached here; the fragment's container receives the returned root view.
        binding = DetailFormBinding6.inflate(inflater, container, false)
        return binding.getRoot()
    }

    private fun setupSpinners() {
        setupCheckSpinner()
        setupDetailSpinner()
    }

    private fun empty() {
    }

    private fun setupCheckSpinner() {
        adapter = TargetCheckAdapter(requireContext())
        binding.spinner1.adapter = adapter
        binding.spinner1.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: android.widget.AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                (parent?.getItemAtPosition(position) as TargetCheck).let {
                    Logger2.log(TAG, "spinner selected : $it")

                    showCheckDetail(it)

                    // Old detail values are blanked before the new request, so they do not linger
                    // if it fails or returns no rows.
                    clearDetailFields()

                    // gb selects the key and type for the detail request; date narrows it to this
                    // check.
                    loadInspectDetails(it.date, it.gb)
                }
            }
            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) { }
        }
    }

    private fun setupDetailSpinner() {
        detailAdapter = InspectDetailAdapter(requireContext())
        binding.spinner2.adapter = detailAdapter
        binding.spinner2.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: android.widget.AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                (parent?.getItemAtPosition(position) as InspectDetail).let {
                    showInspectDetail(it)
                }
            }
            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) { }
        }
    }

    private fun loadChechHistory() {
        showProgress()
        checkList.clear()

        try {
            // Either identifier is enough; for example, with imo set and shipId null the request
            // is sent with an empty shipId.
            if(imo.isNullOrBlank() && shipId.isNullOrBlank()) {
                showErrorToast()
                hideProgress()

                return
            }

            val apiService = ApiClient.apiService
            val call = apiService.getCheckHistory(shipId ?: "", imo ?: "")

            Logger2.log("CallApi", "url : ${call.request().url()} ")
            // Runs asynchronously; hideProgress must be called in both callbacks, or the spinner
            // stays visible.
            call.enqueue(object : Callback<DoubleListResult> {
                override fun onFailure(call: Call<DoubleListResult>, t: Throwable) {
                    showErrorToast()
                    hideProgress()
                }
                override fun onResponse(call: Call<DoubleListResult>, response: Response<DoubleListResult>) {
                    response.body()?.let { root->
                        for (model in DoubleListResultParser.parse(root)) {
                            // A model with null or empty data shows an error toast but does not
                            // stop the remaining models from being processed.
                            model?.data?.takeIf { it.isNotEmpty() }?.let {list->
                                for(data in list) {
                                    try {
                                        // Column 0 is not read, column 1 equal to "Y" marks a
                                        // follow-up inspection, and columns 2 to 8 fill the other
                                        // fields. A row shorter than nine entries throws, is
                                        // caught below and skipped.
                                        val currentDetail = TargetCheck(
                                            if (data[1] == "Y") "follow-up inspections" else "initial inspections",
                                            data[2],
                                            data[3],
                                            data[4],
                                            data[5],
                                            data[6],
                                            data[7],
                                            data[8]
                                        )

                                        // Rows are appended, so checkList accumulates across
                                        // the models of one load.
                                        checkList.add(currentDetail)

                                        // Each row is displayed as it is parsed, so the last
                                        // parsed row stays visible until the spinner's listener
                                        // shows its selection.
                                        showCheckDetail(currentDetail)
                                    }
                                    catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                adapter.setItems(checkList)

                                // Moves the selection to the first check; when the spinner reports
                                // it, the listener shows that check and loads its details.
                                binding.spinner1.setSelection(0)
                            }?:run {
                                showErrorToast()
                            }
                        }
                    }
                    // Reached whether or not the body was null, so the progress view is hidden
                    // after every response.
                    hideProgress()
                }
            })
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Maps an inspection type to the key and type code used by the detail request.
    private fun getRequestKey(gb: String): RequestKey? {
        // For example, "FSC" and "PSC" both use imo and "FSCIN" uses shipId, each with its own
        // type code. Any other gb returns null and no detail request is made.
        return when (gb) {
            "FSC" -> RequestKey("1", imo ?: "")
            "FSCIN" -> RequestKey("2", shipId ?: "")
            "PSC" -> RequestKey("0", imo ?: "")
            else -> null
        }
    }

    private fun loadInspectDetails(date: String, gb: String) {
        try {
            // Cleared, with its spinner, before the key check so details from the previously
            // selected check never mix into the new list, even when the request is not sent.
            inspectDetailMap.clear()
            detailAdapter.setItems(emptyList())
            // No progress view has been shown yet, so an early return leaves nothing to hide.
            val requestKey = getRequestKey(gb) ?: run {
                showErrorToast()
                return
            }

            showProgress()

            val apiService = ApiClient.apiService
            val calls = apiService.getInspectDetails(requestKey.key, requestKey.type, date)

            calls.enqueue(object : Callback<DoubleListResult> {
                override fun onFailure(call: Call<DoubleListResult>, t: Throwable) {
                    showSearchError()
                    hideProgress()
                }

                override fun onResponse(call: Call<DoubleListResult>, response: Response<DoubleListResult>) {
                    // The URL is logged only when a response arrives, not when the request fails.
                    Logger2.log("CallApi", "url : ${call.request().url()} ")

                    response.body()?.let { root ->
                        for (model in DoubleListResultParser.parse(root)) {
                            model?.data?.takeIf { it.isNotEmpty() }?.let { list ->
                                for (it in list) {
                                    try {
                                        // The root view is made visible each time a row is parsed.
                                        binding.root.visibility = View.VISIBLE
                                        val initialSafeInspectDetail = InspectDetail(
                                            it[3],
                                            it[4],
                                            it[5],
                                            it[6],
                                            it[7],
                                            it[8],
                                            it[9]
                                        )
                                        // A non-numeric value in column 3 throws
                                        // NumberFormatException, which the catch turns into a
                                        // search error and a dropped row. For example, "7" is
                                        // stored under key 7.
                                        inspectDetailMap[it[3].toInt()]= initialSafeInspectDetail

                                        // Rows are shown as they are parsed, like the history
                                        // rows; spinner selection then replaces what is displayed.
                                        showInspectDetail(initialSafeInspectDetail)
                                    } catch (e: Exception) {
                                        showSearchError()
                                        e.printStackTrace()
                                    }
                                }
                                // A snapshot copy is passed to the adapter, so later clears of the
                                // map do not change the list it already holds.
                                detailAdapter.setItems(inspectDetailMap.values.toList())

                                binding.spinner2.setSelection(0)
                            } ?: run {
                                showErrorToast()
                            }
                        }
                    }
                    hideProgress()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the check section from a TargetCheck; this runs both for each parsed history row and
     * on spinner selection.
     */
    private fun showCheckDetail(check: TargetCheck) {
        binding.detailFifteenth.setDetail(check.it)
        binding.detailFirst.setDetail(check.date)
        binding.detailThirteenth.setDetail(check.place)
        binding.detailTwelfth.setDetail(check.nation)
        binding.detailThird.setDetail(check.fault)
        binding.detailSecond.setDetail(check.delayOut)
        binding.detailFourteenth.setDetail(check.status)
        binding.detailEleventh.setDetail(check.gb)
    }

    /**
     * Fills only the seven inspection-detail views; the check section keeps its values.
     */
    private fun showInspectDetail(inspectDetail: InspectDetail) {
        binding.detailTenth.setDetail(inspectDetail.num)
        binding.detailSixth.setDetail(inspectDetail.groupCode)
        binding.detailFourth.setDetail(inspectDetail.code)
        binding.detailFifth.setDetail(inspectDetail.detail)
        binding.detailSeventh.setDetail(inspectDetail.law)
        binding.detailEighth.setDetail(inspectDetail.measure)
        binding.detailNinth.setDetail(inspectDetail.measureDetail)
    }

    private fun clearDetailFields() {
        // Blanks the same seven views that showInspectDetail fills, leaving the check fields
        // intact.
        binding.detailTenth.setDetail("")
        binding.detailSixth.setDetail("")
        binding.detailFourth.setDetail("")
        binding.detailFifth.setDetail("")
        binding.detailSeventh.setDetail("")
        binding.detailEighth.setDetail("")
        binding.detailNinth.setDetail("")
    }

    private fun showEmptyState() {
        showErrorToast()
    }

    private fun showProgress() {
        // Shared by both requests; if their calls overlap, whichever finishes first hides the
        // view.
        binding.progress.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progress.visibility = View.GONE
    }
}
