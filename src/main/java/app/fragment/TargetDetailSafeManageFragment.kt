/*
 * Shows the safety-inspection records of the ship currently selected in the host VMSActivity. On
 * startup the list of certificate records is fetched and put into a spinner. Choosing an entry
 * fills seven certificate views, then shows that certificate's ISM audit details from a
 * per-fragment cache or fetches them, and then loads the list of invalid items into a
 * RecyclerView. All three requests are asynchronous Retrofit calls whose callbacks write straight
 * into the view binding and toggle one shared progress bar.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.InspectInfoAdapter
import app.adapter.InvalidAdapter
import app.binding.ListDetailLayoutBinding
import app.country.Logger2
import app.cymero.net.ApiClient
import kr.co.beldalor.cymero.R
import kr.co.beldalor.cymero.api.apiModel.DoubleListResult
import kr.co.beldalor.cymero.model.InspectInfo
import kr.co.beldalor.cymero.model.IsmInspect
import kr.co.beldalor.cymero.model.IsmInvalid
import kr.co.beldalor.cymero.model.RequestKey
import kr.co.beldalor.cymero.model.SimpleTarget
import kr.co.beldalor.cymero.view.VMSActivity
import measure3.DoubleListResultParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TargetDetailSafeManageFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every helper and every network callback writes views through it,
     * so it must be set before any of them run.
     */
    private lateinit var binding: ListDetailLayoutBinding
    private var mmsi:String? = ""
    private var imo:String? = ""
    /**
     * Only shipId is sent to the server by the requests shown; imo is used only in the blank check
     * before the first load.
     */
    private var shipId:String? = ""
    private lateinit var adapter: InspectInfoAdapter
    private lateinit var invalidadapter : InvalidAdapter
    /**
     * Rebuilt from scratch by each loadInspectInfos and handed to the spinner adapter as its item
     * list.
     */
    private val inspectInfos : ArrayList<InspectInfo> = ArrayList()
    /**
     * Cache of audit details keyed by certificate code, so reselecting an entry does not refetch
     * them.
     */
    private val certInspects : HashMap<String, IsmInspect> = HashMap()
    private val invalidList : ArrayList<IsmInvalid> = ArrayList()
    /**
     * Latest invalid-list request; responses from any other call are treated as stale and dropped.
     */
    private var invalidCall : Call<DoubleListResult>? = null


    companion object {
        const val TAG = "TargetDetailSafeManageFragment"
        /**
         * Takes no arguments; the target is read from the host activity in onActivityCreated.
         */
        @JvmStatic
        fun newInstance() = TargetDetailSafeManageFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListDetailLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * ISM 심사 상세 항목을 초기화
     */
    private fun clearDetails() {
        // These are the same six views showInspect fills; the seven certificate views written by
        // showInspectInfo are left as they are.
        binding.detailOne.setDetail("")
        binding.detailThree.setDetail("")
        binding.detailSix.setDetail("")
        binding.detailFour.setDetail("")
        binding.detailFive.setDetail("")
        binding.detailTwo.setDetail("")
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    private fun buildRequestKey(): RequestKey {
        return when {
            shipId.isNullOrBlank() -> RequestKey("0", shipId ?: "")
            else -> RequestKey("1", imo ?: "")
        }
    }

    private fun setupRecyclerView() {
        invalidadapter = InvalidAdapter(requireContext())
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = invalidadapter
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The host must be a VMSActivity, otherwise this cast throws ClassCastException. With no
        // selected target the identifiers stay empty, and loadInspectInfos ends in its error
        // branch.
        val activity = requireActivity() as VMSActivity
        val tg: SimpleTarget? = activity.selectedTarget
        if (tg != null) {
            mmsi = tg.mmsi
            imo = tg.imo
            shipId = tg.shipId
        }

        // Both adapters have to exist before loading starts, because the response callbacks call
        // adapter.setItems and invalidadapter.setItems on these lateinit fields.
        setupSpinner()

        setupRecyclerView()


        loadInspectInfos()

    }

    private fun refreshSpinner(){
        setupSpinner()
    }

    private fun setupSpinner() {
        // Each call makes a fresh adapter, so any items set on the previous one are gone until the
        // next load.
        adapter = InspectInfoAdapter(requireContext())
        binding.spinner.adapter = adapter
        binding.spinner.setSelection(0) //Spinner 의 position을 가장 처음으로 초기화

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                //select item
                val info = parent?.getItemAtPosition(position) as InspectInfo
                //information 표출
                showInspectInfo(info)

                //선택 변경시 ISM 상세 초기화
                clearDetails()

                // Example: first selection of code A misses and calls loadInspect("A"), which
                // caches the result; after switching to B and back to A, the cached record is
                // shown and only the invalid list is fetched again.
                val inspect = certInspects[info.certCode]
                if (inspect != null) {
                    showInspect(inspect)
                    loadInvalidList(inspect.certCode)
                } else {
                    loadInspect(info.certCode)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun loadInspectInfos() {
        showProgress()
        inspectInfos.clear()
        // The request is skipped only when both identifiers are null or blank.
        if(imo.isNullOrBlank() && shipId.isNullOrBlank()){
            showErrorToast()
            hideProgress()
        }else {
            ApiClient.apiService.getInspectInfos(shipId ?: "")
                .enqueue(object : Callback<DoubleListResult> {
                    override fun onResponse(
                        call: Call<DoubleListResult>,
                        response: Response<DoubleListResult>
                    ) {
                        Logger2.log("CallApi", "url : ${call.request().url()} ")
                        response.body()?.let {
                            // Each parsed result is handled on its own; an empty one shows the
                            // error toast but does not stop the other results.
                            DoubleListResultParser.parse(it).forEach { response ->
                                val dataList = response?.data
                                if (dataList.isNullOrEmpty()) {
                                    showErrorToast()
                                    hideProgress()
                                } else {
                                    dataList[0].let {
                                        dataList.forEach { v ->
                                            try {
                                                // A row needs at least nine entries; column 4 is
                                                // skipped, and any first column other than "InPort"
                                                // is shown as the out-port label. Shorter rows throw
                                                // an index error, which is caught, so that row alone
                                                // is dropped.
                                                val item = InspectInfo(
                                                    if (v[0].equals("InPort")) getString(
                                                        R.string.in_port
                                                    ) else getString(
                                                        R.string.out_port
                                                    ),
                                                    v[1],
                                                    v[2],
                                                    v[3],
                                                    v[5],
                                                    v[6],
                                                    v[7],
                                                    v[8]
                                                )
                                                inspectInfos.add(item)
                                                // Every row is displayed as it is added, so the last
                                                // valid row stays on screen until the spinner
                                                // selection replaces it.
                                                showInspectInfo(item)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                    // The whole accumulated list is given to the adapter, and the
                                    // selection goes back to the first entry.
                                    adapter.setItems(inspectInfos)
                                    binding.spinner.setSelection(0)
                                }
                            }
                        }
                        hideProgress()
                    }

                    // A failed request shows only a toast; the spinner keeps its earlier adapter
                    // contents.
                    override fun onFailure(call: Call<DoubleListResult>, t: Throwable) {
                        showEmptyState()
                        hideProgress()
                    }

                })
        }
    }

    private fun loadInvalidList(certCode: String) {
        showProgress()
        // The list is emptied as soon as the request starts, so stale rows are not kept even if
        // this call fails.
        invalidList.clear()
        val request = ApiClient.apiService.getInvalidList(certCode)
        // Recording the call before enqueueing lets onResponse tell whether a newer request has
        // replaced it.
        invalidCall = request
        request.enqueue(object :Callback<DoubleListResult> {
            override fun onFailure(call: Call<DoubleListResult>, t: Throwable) {
                Logger2.log("CallApiFail", "url : ${call.request().url()} " )
                showSearchError()
                hideProgress()
            }

            override fun onResponse(
                call: Call<DoubleListResult>,
                response: Response<DoubleListResult>
            ) {
                Logger2.log("CallApi", "url : ${call.request().url()} " )
                // A superseded response returns before touching the list or the progress bar; the
                // newer request hides the progress bar when it finishes.
                if (request !== invalidCall) return
                response.body()?.let{
                    DoubleListResultParser.parse(it).forEach {
                        val dataList = it?.data
                        // An empty result shows a toast but still reaches setItems below, so the
                        // RecyclerView is emptied.
                        if (dataList.isNullOrEmpty()) {
                            showErrorToast()
                        } else {
                            dataList.forEach { v ->
                                try{
                                    val item = IsmInvalid(
                                        v[0], v[1], v[2]
                                    )
                                    invalidList.add(item)
                                } catch (e: Exception) {
                                    showSearchError()
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
                // Runs even when the body is null, so the view always matches invalidList after
                // the latest response.
                invalidadapter.setItems(invalidList)
                hideProgress()
            }

        })
    }

    private fun loadInspect(certCode: String) {
        showProgress()
            // The lookup uses shipId and the selected certificate code.
            ApiClient.apiService.getInspect(shipId ?: "", certCode).enqueue(object : Callback<DoubleListResult> {
                    override fun onFailure(call: Call<DoubleListResult>, t: Throwable) {
                        (Logger2.log("CallApiFail", "url : ${call.request().url()} " ))
                        showSearchError()
                        // On failure the detail container is still made visible, showing whatever
                        // the cleared ISM fields hold.
                        binding.container.visibility = View.VISIBLE
                        hideProgress()
                    }

                    override fun onResponse(call: Call<DoubleListResult>,
                        response: Response<DoubleListResult>
                    ) {
                        Logger2.log("CallApi", "url : ${call.request().url()} " )
                        response.body()?.let{
                            DoubleListResultParser.parse(it).forEach { response ->
                                val dataList = response?.data
                                if (dataList.isNullOrEmpty()) {
                                    showErrorToast()
                                    // With no audit data the whole detail container is hidden
                                    // rather than shown empty.
                                    binding.container.visibility= View.GONE
                                } else {
                                    dataList.forEach { v ->
                                        try {
                                            binding.container.visibility= View.VISIBLE
                                            // A row needs at least fourteen entries, because index
                                            // 13 is read; the columns are taken out of order, with
                                            // 12 and 13 placed before 8 and 11.
                                            val item = IsmInspect(
                                                v[0],
                                                v[1],
                                                v[4],
                                                v[5],
                                                v[6],
                                                v[12],
                                                v[13],
                                                v[8],
                                                v[11]
                                            )
                                            // Keyed by the requested certCode, the key the spinner
                                            // listener looks up, not by the code in column 0.
                                            certInspects.put(certCode, item)
                                            showInspect(item)
                                            // Each row starts its own invalid-list request;
                                            // because of invalidCall, only the response for the
                                            // last row is applied.
                                            loadInvalidList(v[0])
                                        } catch (e: Exception) {
                                            showSearchError()
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }
                        hideProgress()
                    }
                })
    }

    /**
     * Same as the plain error toast; kept separate for the inspect-info failure path.
     */
    private fun showEmptyState() {
        showErrorToast()
    }

    private fun placeholder(){
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun showInspectInfo(inspect: InspectInfo) {
        // Fills the seven certificate views, from detailSeven to detailThirteen; it never writes
        // the six ISM views handled by showInspect and clearDetails.
        binding.detailThirteen.setDetail(inspect.gb)
        binding.detailEight.setDetail(inspect.certNo)
        binding.detailTwelve.setDetail(inspect.type)
        binding.detailTen.setDetail(inspect.agency)
        binding.detailEleven.setDetail(inspect.date)
        binding.detailSeven.setDetail(inspect.issueDate)
        binding.detailNine.setDetail(inspect.seDate)

    }

    private fun showInspect(inspect: IsmInspect) {
        binding.detailOne.setDetail(inspect.certNo)
        binding.detailThree.setDetail(inspect.agency)
        binding.detailSix.setDetail(inspect.inspector1)
        binding.detailFour.setDetail(inspect.date)
        binding.detailFive.setDetail(inspect.type)
        binding.detailTwo.setDetail(inspect.seDate)

    }

}
