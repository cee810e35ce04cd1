/*
 * Shows the port inspection records of the target ship chosen in VMSActivity, plus the ISPS
 * inspection details for the record picked in a spinner. The inspection list is requested once,
 * and every row both fills the spinner and starts an ISPS request for its certificate. ISPS
 * responses fill ispsCache, so picking a record either shows cached details at once or clears the
 * fields and fetches them. Because responses arrive asynchronously, ISPS fields are written only
 * when the response's certificate still matches the spinner selection.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import app.adapter.InspectInfoAdapter
import app.binding.FormBinding
import app.country.Logger2
import app.cymero.net.ApiClient
import kr.co.beldalor.cymero.R
import kr.co.beldalor.cymero.api.apiModel.DoubleListResult
import kr.co.beldalor.cymero.model.InspectInfo
import kr.co.beldalor.cymero.model.IspsInspect
import kr.co.beldalor.cymero.model.RequestKey
import kr.co.beldalor.cymero.view.VMSActivity
import measure3.DoubleListResultParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TargetDetailSafeSecurityFragment : BaseFragment() {

    companion object {

        const val TAG = "TargetDetailSafeSecurityFragment"

        @JvmStatic
        fun newInstance() = TargetDetailSafeSecurityFragment()

    }

    /**
     * Created in setupSpinner; loadInspectInfo pushes the whole accumulated inspectList into it.
     */
    private lateinit var adapter: InspectInfoAdapter

    /**
     * Only grows: rows from every data block of the list response are appended and never removed.
     */
    private val inspectList: ArrayList<InspectInfo> = ArrayList()
    /**
     * Keyed by the certificate number passed to fetchIsps; if a response has several rows, the
     * last parsed one stays.
     */
    private val ispsCache = hashMapOf<String, IspsInspect>()

    private var mmsi: String? = null
    private var imo: String? = null
    private var shipId: String? = null

    /**
     * Inflated in onCreateView, which runs before onActivityCreated, so every use below finds it
     * set.
     */
    private lateinit var binding: app.binding.FormBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no selected target, all three ids stay null and loadInspectInfo stops with an error
        // toast.
        val data = (requireActivity() as VMSActivity).selectedTarget
        data?.let {
            mmsi = it.mmsi
            imo = it.imo
            shipId = it.shipId
        }

        // The spinner and its listener must exist before the request, because the response
        // callback uses adapter.
        setupSpinner()
        loadInspectInfo()

    }


    private fun setupSpinner() {
        adapter = InspectInfoAdapter(requireContext())
        binding.spinner.adapter = adapter
        binding.spinner.setSelection(0)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The details of the inspection are shown at once; only the ISPS part may need the
                // network.
                val inspectInfo = parent?.getItemAtPosition(position) as InspectInfo

                showInspectInfo(inspectInfo)

                if (ispsCache.containsKey(inspectInfo.certNo)) {
                    ispsCache[inspectInfo.certNo]?.let {
                        showIspsInspect(it)
                    }
                } else {
                    // Fields are emptied first so the previous record's ISPS values are not shown
                    // under the new selection while the request runs. A request prefetched for the
                    // same certificate may still be in flight, so two responses can both write the
                    // cache.
                    clearDetails()
                    fetchIsps(inspectInfo.certNo)
                }
            }


            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
    }

    /**
     * View Clear
     */
    private fun clearDetails() {
        // Empties exactly the ten ISPS fields written by showIspsInspect; the inspection fields
        // keep their values.
        binding.detailOne.setDetail("")
        binding.detailFive.setDetail("")
        binding.detailEight.setDetail("")
        binding.detailSix.setDetail("")
        binding.detailNine.setDetail("")
        binding.detailTen.setDetail("")
        binding.detailSeven.setDetail("")
        binding.detailTwo.setDetail("")
        binding.detailFour.setDetail("")
        binding.detailThree.setDetail("")
    }


    private fun loadInspectInfo() {
        showProgress()

        // Built before the check below; with both ids blank it would be ("1", ""), but it is never
        // sent.
        val requestKey: RequestKey = buildRequestKey()

        if (imo.isNullOrBlank() && shipId.isNullOrBlank()) {
            showErrorToast()
            hideProgress()
            return
        }

        val call = ApiClient.getApiService().getInspectList(requestKey.type, requestKey.key)
        call.enqueue(object : Callback<DoubleListResult> {
            override fun onResponse(call: Call<DoubleListResult>, response: Response<DoubleListResult>) {
                Logger2.log("CallApi", "url : " + call.request().url() + " ")

                response.body()?.let {
                    // Each data block is handled on its own; an empty block shows a toast but does
                    // not stop later blocks.
                    for (data in DoubleListResultParser.iterate(it)) {
                        val innerList = data?.data
                        if (innerList.isNullOrEmpty()) {
                            showErrorToast()
                            continue
                        }

                        val flag = innerList[0]

                        innerList.forEach {  element ->
                            try {
                                // Any first column other than "InPort" is labelled as out-port. A
                                // row needs indices 0 to 8 (index 4 is not read); a shorter row
                                // throws, is caught, and is skipped.
                                val str = if (element[0] == "InPort") {
                                    getString(R.string.in_port)
                                } else {
                                    getString(R.string.out_port)
                                }

                                inspectList.add(
                                    InspectInfo(
                                        str,
                                        element[1], element[2],
                                        element[3], element[5],
                                        element[6], element[7],
                                        element[8]
                                    )
                                )
                                // Starts one ISPS request per row, so the cache is usually filled
                                // before the user picks a record.
                                fetchIsps(element[1])
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Runs once per data block, so the spinner is refreshed with all rows
                        // gathered so far and reset to the first one.
                        adapter.setItems(inspectList)
                        binding.spinner.setSelection(0)
                    }
                }
                hideProgress()
            }

            override fun onFailure(call: Call<DoubleListResult>, t: Throwable) {
                showErrorToast()
                hideProgress()
            }
        })

    }

    private fun resetInspectInfo() {
        showErrorToast()
    }

    private fun onEmptyEvent() {

    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    // Ship id is queried with type "0" when present, otherwise the IMO with type "1"
    private fun buildRequestKey() = when {
        shipId.isNullOrBlank() -> RequestKey("1", imo?:"")
        else -> RequestKey("0", shipId?:"")
    }

    private fun fetchIsps(certNo: String) {
        // Only the ship id is sent; when the list was loaded by IMO, this sends an empty string.
        ApiClient.getApiService().getIspsInspect(shipId?:"", certNo).enqueue(object : Callback<DoubleListResult> {
            override fun onResponse(call: Call<DoubleListResult>, response: Response<DoubleListResult>) {
                Logger2.log("CallApi", "url : " + call.request().url() + " ")

                response.body()?.let {
                    for (data in DoubleListResultParser.iterate(it)) {
                        val innerList = data?.data
                        if (innerList.isNullOrEmpty()) {
                            // An empty result for the selected certificate hides the ISPS section
                            // instead of leaving the old fields on screen.
                            if (isSelectedCert(certNo)) binding.container.visibility = View.GONE
                            showErrorToast()
                            continue
                        }

                        innerList.forEach { element ->
                            try {
                                // The container is shown only for the current selection, so a
                                // background prefetch does not reveal the section for another
                                // record.
                                if (isSelectedCert(certNo)) binding.container.visibility = View.VISIBLE
                                val ispsInspect = IspsInspect(
                                    element[1], element[4],
                                    element[5], element[6],
                                    element[12], element[13],
                                    element[8], element[11],
                                    element[19], element[20]
                                )
                                // Cached even when the record is not selected, so a later
                                // selection shows it without another request.
                                ispsCache.put(certNo, ispsInspect)

                                if (isSelectedCert(certNo)) showIspsInspect(ispsInspect)

                            } catch (e: Exception) {
                                // An ISPS row needs indices up to 20; a shorter row lands here and
                                // nothing is cached for it.
                                showSearchError()
                                e.printStackTrace()
                            }
                        }
                    }
                }

                // Every ISPS response hides the progress bar, including prefetches that return
                // after the list.
                hideProgress()
            }

            override fun onFailure(call: Call<DoubleListResult>, t: Throwable) {

                binding.container.visibility = View.GONE
                showSearchError()

                hideProgress()
            }
        })

    }

    /**
     * The safe cast gives false when nothing is selected, so responses that arrive before the
     * spinner has items change no fields.
     */
    private fun isSelectedCert(certNo: String) =
        (binding.spinner.selectedItem as? InspectInfo)?.certNo == certNo

    private fun reloadInspectInfo() {
        setupSpinner()
    }

    private fun showInspectInfo(inspectInfo: InspectInfo) {
        inspectInfo.let {
            binding.detailSeventeen.setDetail(it.gb)
            binding.detailTwelve.setDetail(it.certNo)
            binding.detailSixteen.setDetail(it.type)
            binding.detailFourteen.setDetail(it.agency)
            binding.detailFifteen.setDetail(it.date)
            binding.detailEleven.setDetail(it.issueDate)
            binding.detailThirteen.setDetail(it.seDate)
        }
    }

    /**
     * Writes the same ten fields that clearDetails empties, so the two must stay in step when a
     * field is added.
     */
    private fun showIspsInspect(inspectInfo: IspsInspect) {
        inspectInfo.let {
            binding.detailOne.setDetail(it.certNo)
            binding.detailFive.setDetail(it.agency)
            binding.detailEight.setDetail(it.inspector1)
            binding.detailSix.setDetail(it.date)
            binding.detailNine.setDetail(it.miCnt)
            binding.detailTen.setDetail(it.mnCnt)
            binding.detailSeven.setDetail(it.type)
            binding.detailTwo.setDetail(it.seDate)
            binding.detailFour.setDetail(it.ssaFlag)
            binding.detailThree.setDetail(it.ssaDate)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = app.binding.FormBinding.inflate(inflater, container, false)
        return binding.root
    }

}
