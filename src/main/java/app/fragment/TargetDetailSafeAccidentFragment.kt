/*
 * Shows the accident history of the vessel selected in the hosting VMSActivity. On activity
 * creation the fragment copies the vessel identifiers, sets up a spinner, and requests the
 * accident list; each returned row becomes an AccidentInfo handed to the spinner adapter. Picking
 * a spinner item shows its summary fields, then either shows a cached AccidentDetail or requests
 * one and caches it under the accident idx. Network callbacks return early once the fragment is
 * detached, and the spinner must be built before the list request so that the lateinit adapter
 * exists when the response arrives.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import app.adapter.AccidentInfoAdapter
import app.binding.DetailFormBinding4
import app.country.Logger2
import app.cymero.net.ApiClient
import kr.co.beldalor.cymero.api.apiModel.DoubleListResult
import kr.co.beldalor.cymero.model.AccidentDetail
import kr.co.beldalor.cymero.model.AccidentInfo
import kr.co.beldalor.cymero.model.RequestKey
import kr.co.beldalor.cymero.view.VMSActivity
import measure3.DoubleListResultParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TargetDetailSafeAccidentFragment : BaseFragment() {

    companion object {
        const val TAG = "TargetDetailSafeAccidentFragment"

        @JvmStatic
        fun newInstance(): TargetDetailSafeAccidentFragment {
            return TargetDetailSafeAccidentFragment()
        }
    }

    // ── View / 상태 ────────────────────────────────
    private lateinit var binding: DetailFormBinding4

    /**
     * Copied from the selected target; if there is no target all three stay null, and
     * fetchAccidentInfoList then stops with an error toast.
     */
    private var mmsi: String? = null
    private var imo:  String? = null
    private var shipId: String? = null

    private lateinit var adapter: AccidentInfoAdapter
    /**
     * Only appended to here, so each list response adds its rows after any already present before
     * the whole list goes to the adapter.
     */
    private val accidentInfoList   = ArrayList<AccidentInfo>()
    /**
     * Detail cache keyed by AccidentInfo.idx; a selection whose idx is already present skips the
     * network request.
     */
    private val accidentDetailMap  = HashMap<String, AccidentDetail>()

    // ── 라이프사이클 ───────────────────────────────
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DetailFormBinding4.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The activity may already have outlived this fragment's view; binding-based setup would
        // then act on a view that is gone.
        if (!isAdded || view == null) return          // 분리된 상태면 중단

        // The cast throws if the host is any other activity; selectedTarget itself may be null,
        // which the let below tolerates.
        val target = (requireActivity() as VMSActivity).selectedTarget
        target?.let {
            mmsi   = it.mmsi
            imo    = it.imo
            shipId = it.shipId
        }

        // Order matters: setupSpinner initialises the lateinit adapter that the list callback
        // calls setItems on.
        setupSpinnerIfReady()
        fetchAccidentInfoList()
    }

    private fun releaseResources() {
    }

    // ── 스피너 & 리스너 ────────────────────────────
    private fun setupSpinnerIfReady() {
        if (!isAdded || view == null) return
        setupSpinner()
    }

    private fun setupSpinner() {
        adapter = AccidentInfoAdapter(requireContext())
        binding.spinner.adapter = adapter
        // Selecting position 0 on a still-empty adapter; the real first selection comes when the
        // list response calls setSelection(0) again.
        binding.spinner.setSelection(0)

        binding.spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long
                ) {
                    // A null selectedView can arrive while the list is empty or being replaced, so
                    // nothing is shown for it.
                    if (!isAdded || selectedView == null) return

                    val info = parent?.getItemAtPosition(position) as AccidentInfo
                    showAccidentInfo(info)

                    // A detail already fetched for this accident is shown without a new request.
                    val cached = accidentDetailMap[info.idx]
                    // On a miss the summary fields are already filled and the detail fields keep
                    // whatever they showed before until the request returns.
                    if (cached != null) showAccidentDetail(cached)
                    else fetchAccidentDetail(info)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) { /* no-op */ }
            }
    }

    // ── 네트워크 호출 ──────────────────────────────
    private fun fetchAccidentDetail(info: AccidentInfo) {
        try {
            // Sends the accident idx plus the ship number, IMO and MMSI of the chosen list entry.
            val call = ApiClient.apiService.getAccidentDetail(info.idx, info.shipNo,info.imo ,info.mmsi)
            call.enqueue(object : Callback<DoubleListResult> {
                override fun onResponse(
                    call: Call<DoubleListResult>,
                    response: Response<DoubleListResult>
                ) {
                    if (!isAdded || view == null) return

                    Logger2.log("CallApi", "url : " + call.request().url() + " ")
                    response.body()?.let {
                        // The parser may yield null results; a null or empty data list hides the
                        // detail container and shows the error toast.
                        for (resp in DoubleListResultParser.parse(it)) {
                            val items = resp?.data
                            if (items.isNullOrEmpty()) {
                                binding.container.visibility = View.GONE
                                showErrorToast()
                            }
                            else {
                                // Every row overwrites the cache entry and the displayed fields,
                                // so with two rows the second one is what stays cached and
                                // visible.
                                for (o in items) {
                                    try {
                                        binding.container.visibility = View.VISIBLE
                                        // Columns 8, 9, 7, 10, 6, 12 and 11 fill the detail in
                                        // constructor order; a row too short for index 12 throws
                                        // and is reported through showSearchError.
                                        val accident = AccidentDetail(
                                            o[8],
                                            o[9],
                                            o[7],
                                            o[10],
                                            o[6],
                                            o[12],
                                            o[11]
                                        )
                                        // The cache is keyed by accident index, so each list
                                        // entry keeps its own detail.
                                        accidentDetailMap[info.idx] = accident
                                        showAccidentDetail(accident)
                                    } catch (e: Exception) {
                                        showSearchError()
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    }
                    // Checked separately because the let block above is skipped entirely for a
                    // null body, which would otherwise leave the container as it was.
                    if (response.body() == null) {
                        binding.container.visibility = View.GONE
                        showSearchError()
                    }
                    // Hides the bar even though fetchAccidentDetail never shows it; hideProgress
                    // is a no-op when the view is gone.
                    hideProgress()
                }

                // Any transport failure hides the detail container so stale detail from a previous
                // accident is not left on screen.
                override fun onFailure(call: Call<DoubleListResult>, t: Throwable) {
                    binding.container.visibility = View.GONE
                    showSearchError()
                    hideProgress()
                }
            })
        } catch (e: Exception) {
            // Catches exceptions raised while creating or enqueueing the call; they are only
            // printed and the UI is left unchanged.
            e.printStackTrace()
        }
    }

    private fun fetchAccidentInfoList() {
        if (!isAdded || view == null) return
        showProgress()

        try {
            // Any one non-blank identifier is enough to query; only when all three are missing
            // does the request get skipped.
            if (imo.isNullOrBlank() && shipId.isNullOrBlank() &&mmsi .isNullOrBlank() ) {
                showErrorToast()
                hideProgress()
                return
            }

            // Missing identifiers are sent as empty strings, in the order shipId, imo, mmsi.
            ApiClient.apiService.getAccidentList(shipId ?: "", imo ?: "", mmsi ?: "")
                .enqueue(object : Callback<DoubleListResult> {

                    override fun onResponse(
                        call: Call<DoubleListResult>,
                        response: Response<DoubleListResult>
                    ) {
                        if (!isAdded || view == null) return

                        Logger2.log("CallApi", "url : " + call.request().url() + " ")
                        response.body()?.let {
                            for (resp in DoubleListResultParser.parse(it)) {
                                val items = resp?.data
                                if (items.isNullOrEmpty())
                                    showErrorToast()
                                else {
                                    val t = items[0]
                                    // items 전체를 돌리면서 accidentInfoList에 추가
                                    for (ob in items) {
                                        try {
                                            // Columns 0, 8, 6, 7, 3, 4 and 2 fill the summary in
                                            // constructor order; a short row throws and only that
                                            // row is dropped.
                                            val detail = AccidentInfo(
                                                ob[0],
                                                ob[8],
                                                ob[6],
                                                ob[7],
                                                ob[3],
                                                ob[4],
                                                ob[2]
                                            )
                                            accidentInfoList += detail   // ArrayList.plusAssign()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                    // The adapter receives the accumulated list once all rows of
                                    // this result are parsed, then position 0 is selected, which
                                    // triggers the detail lookup.
                                    adapter.setItems(accidentInfoList)

                                    // 초기 선택
                                    binding.spinner.setSelection(0)
                                }
                            }
                        }
                        // Runs whether or not the body was null; a null body shows no error here,
                        // only the bar disappears.
                        hideProgress()
                    }

                    override fun onFailure(
                        call: Call<DoubleListResult>,
                        t: Throwable
                    ) {
                        hideProgress()
                        showErrorToast()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ── UI 유틸 ───────────────────────────────────
    private fun buildRequestKey(): RequestKey =
        if (!shipId.isNullOrBlank()) RequestKey("1", imo ?: "")
        else RequestKey("0", shipId ?: "")
    private fun clearAccidentInfo() = showErrorToast()

    private fun showProgress() {
        // Guarded because callbacks can arrive after the view is destroyed.
        if (isAdded && view != null) binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        if (isAdded && view != null) binding.progressBar.visibility = View.GONE
    }

    /**
     * Resets the same seven fields that showAccidentDetail fills, leaving the four summary fields
     * untouched.
     */
    private fun clearDetailFields() {
        binding.detailText5 .setDetail("")
        binding.detailText6 .setDetail("")
        binding.detailText3 .setDetail("")
        binding.detailText7 .setDetail("")
        binding.detailText9 .setDetail("")
        binding.detailText4 .setDetail("")
        binding.detailText8 .setDetail("")
    }

    /**
     * Fills only the list-level summary; the detail fields are filled separately once a detail is
     * available.
     */
    private fun showAccidentInfo(i: AccidentInfo) {
        if (!isAdded || view == null) return
        binding.detailText10.setDetail(i.idx)
        binding.detailText2.setDetail(i.date)
        binding.detailText1.setDetail(i.area)
        binding.detailText11.setDetail(i.type)
    }

    /**
     * No attach check here; callers reach it only from the selection listener or a callback that
     * has already checked.
     */
    private fun showAccidentDetail(d: AccidentDetail) {
        binding.detailText5.setDetail(d.date)
        binding.detailText6.setDetail(d.harmPerson)
        binding.detailText3.setDetail(d.area)
        binding.detailText7.setDetail(d.shipDamage)
        binding.detailText9.setDetail(d.type)
        binding.detailText4.setDetail(d.cause)
        binding.detailText8.setDetail(d.detail)
    }
}
