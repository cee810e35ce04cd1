/*
 * Shows a list of records for the target selected in the hosting VMSActivity, and the detail text
 * for whichever record the spinner selects. After the views exist, onActivityCreated copies the
 * target's mmsi, imo and shipId, builds the spinner, then requests the list with shipId and imo;
 * parsed rows fill shipList, which feeds the adapter. Selecting a row fills four text views from
 * that row and issues a second request keyed by its repNo, classNo, date and agency, whose first
 * returned string goes to noteText. Only the latest detail request, held in detailCall, may update
 * the screen or show an error.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import app.adapter.KrKstInfoAdapter
import app.binding.DetailFormBinding7
import app.country.Logger2
import app.cymero.net.ApiClient
import measure3.DoubleListResultParser
import kr.co.beldalor.cymero.api.apiModel.DoubleListResult
import kr.co.beldalor.cymero.api.apiModel.OneListResult
import kr.co.beldalor.cymero.model.KrKstInfo
import kr.co.beldalor.cymero.model.RequestKey
import kr.co.beldalor.cymero.view.VMSActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TargetDetailSafeKrKstFragment : BaseFragment() {

    companion object {

        const val TAG = "TargetDetailSafeKrKstFragment"

        @JvmStatic
        fun newInstance(): TargetDetailSafeKrKstFragment {
            return TargetDetailSafeKrKstFragment()
        }
    }

    /**
     * Assigned in onCreateView; any code touching it must run after that, as onActivityCreated
     * does.
     */
    private lateinit var binding: DetailFormBinding7

    var mmsi: String? = null
    var imo: String? = null
    var shipId: String? = null

    private lateinit var adapter: KrKstInfoAdapter
    /**
     * Rows accumulate here across every result of a list response and are not cleared in this
     * class, so the adapter receives the combined list each time.
     */
    private val shipList: ArrayList<KrKstInfo> = ArrayList()
    /**
     * The most recent detail call; the callbacks compare against it to drop responses from
     * superseded selections.
     */
    private var detailCall: Call<*>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity() as VMSActivity
        activity.selectedTarget?.let {
            mmsi = it.mmsi
            imo = it.imo
            shipId = it.shipId
        }

        // setupSpinner must run first, because the list callback hands rows to adapter, a lateinit
        // that would throw if still unset.
        setupSpinner()
        loadShipList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DetailFormBinding7.inflate(inflater, container, false)
        return binding.root
    }

    fun onRefresh() {

    }

    private fun setupSpinner() {
        val context = requireContext()
        adapter = KrKstInfoAdapter(context)
        binding.spinner.adapter = adapter
        binding.spinner.setSelection(0)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val info = parent?.getItemAtPosition(position) as KrKstInfo
                applyDetails(info)

                // 콜
                binding.noteText.setDetail("")
                requestDetail(info)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun loadShipList(){
        showProgress()

        val shipid = shipId ?: ""
        val imo = this.imo ?: ""

        // Proceeds when any of the three ids is non-blank; otherwise it shows the error toast and
        // stops. Only shipId and imo are sent, each as an empty string when null.
        if(!imo.isNullOrBlank() || shipid.isNotBlank() || !mmsi.isNullOrBlank()) {
            // at least one identifier is present
        } else {
            showErrorToast()

            hideProgress()
            return
        }

        ApiClient.apiService.getDoubleList(shipid, imo).enqueue(object: Callback<DoubleListResult?> {
            override fun onFailure(call: Call<DoubleListResult?>, t: Throwable) {
                showErrorToast()

                hideProgress()
            }

            override fun onResponse(
                call: Call<DoubleListResult?>,
                response: Response<DoubleListResult?>
            ) {
                Logger2.log("CallApi", "url : ${call.request().url()} ")

                val body = response.body()

                if(body != null){
                    val parseResult = DoubleListResultParser.parse(body)

                    // Each parsed result is handled on its own: a null or empty data list shows an
                    // error toast and moves on, while a non-empty one appends rows and resets the
                    // spinner to its first entry.
                    for (result in parseResult) {

                        val model = result
                        val data = model?.data
                        if(data.isNullOrEmpty()) {
                            // 리스트 정보 로딩 에러 msg
                            showErrorToast()
                            continue
                        }

                        // 성공
                        for (array in data) {
                            try {
                                // Positions 0 to 5 of each row array map onto KrKstInfo; a row
                                // whose construction throws, for example a shorter array, is
                                // logged and skipped without dropping the rest.
                                val item = KrKstInfo(
                                    array[0],
                                    array[1],
                                    array[2],
                                    array[3],
                                    array[4],
                                    array[5]
                                )
                                shipList.add(item)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        adapter.setItems(shipList)

                        // 첫번째 이력 선택
                        binding.spinner.setSelection(0)
                    }

                } else {
                    showErrorToast()
                }
                // The progress bar is hidden on both the body and null-body paths here, as well as
                // in onFailure.
                hideProgress()
            }

        })
    }

    private fun requestDetail(item: KrKstInfo) {
        // For example, selecting row A and then row B before A returns leaves detailCall pointing
        // at B's call, so A's late response or failure is ignored.
        val newCall = ApiClient.apiService.getOneList(item.repNo, item.classNo, item.date, item.agency)
        detailCall = newCall
        newCall
            .enqueue(object: Callback<OneListResult?> {
                override fun onFailure(call: Call<OneListResult?>, t: Throwable) {
                    if (call == detailCall) showErrorToast()
                }

                override fun onResponse(
                    call: Call<OneListResult?>,
                    response: Response<OneListResult?>
                ) {
                    Logger2.log("CallApi", "url : ${call.request().url()} ")
                    if (call != detailCall) return

                    // Non-2xx responses and a missing or empty data list leave noteText blank, as
                    // it was cleared on selection.
                    if (response.isSuccessful) {
                        response.body()?.let { oneListResult ->

                            val data = oneListResult.result?.firstOrNull()?.data

                            if(data != null && data.size > 0) {
                                binding.noteText.setDetail(data[0])
                            }
                        }
                    }
                }
            })
    }

    private fun applyDetails(info: KrKstInfo) {
        binding.titleText.setDetail(info.date)
        binding.subtitleText.setDetail(info.agency)
        binding.footerText.setDetail(info.type)
        binding.descriptionText.setDetail(info.seDate)

        // 매번 초기화
        binding.noteText.setDetail("")
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showError() {
        showErrorToast()
    }

    private fun buildRequestKey(): RequestKey {

        val shipid = shipId ?: ""
        val imo = this.imo ?: ""

        return if(shipid.isNullOrBlank()) {
            RequestKey("0", shipid)
        } else {
            RequestKey("1", imo)
        }
    }
}
