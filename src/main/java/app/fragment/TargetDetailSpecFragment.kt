/*
 * Shows the specification of the target ship that the hosting VMSActivity has selected. When the
 * activity is created, it copies mmsi, imo and shipId from that selection. If shipId is missing,
 * it shows the progress bar and waits for updateShipId to supply one; otherwise it requests the
 * spec at once. loadTargetDetail sends an asynchronous Retrofit call and, in the callback, fills
 * the panel's detail views from a list read by position, shows error toasts and hides the progress
 * bar. Every view-touching method relies on binding, which is only set in onCreateView.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DetailPanelBinding
import app.country.Logger2
import app.cymero.net.ApiClient
import kr.co.beldalor.cymero.api.apiModel.OneListResult
import kr.co.beldalor.cymero.view.VMSActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TargetDetailSpecFragment : BaseFragment() {
    companion object {
        const val TAG = "TargetDetailSpecFragment"

        @JvmStatic
        fun newInstance(): TargetDetailSpecFragment {
            return TargetDetailSpecFragment()
        }
    }

    /**
     * Assigned in onCreateView, so the progress and detail methods must not run before the view is
     * inflated.
     */
    lateinit var binding: DetailPanelBinding
    var mmsi: String? = null
    var imo: String? = null
    var shipId: String? = null

    fun resetState() {
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DetailPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (requireActivity() as VMSActivity).selectedTarget?.let {
            this.mmsi = it.mmsi
            this.imo = it.imo
            this.shipId = it.shipId
        }

        initHeader(binding.includedBinding)

        // Loading waits for a ship id even when an imo was copied, because in that case
        // updateShipId is what starts the request.
        if (shipId == null) {
            showProgress()
        } else {
            loadTargetDetail()
        }
    }

    fun loadTargetDetail() {
        // At least one non-blank identifier is required; without one a toast is shown and the
        // progress bar keeps its current visibility.
        if (imo.isNullOrBlank() && shipId.isNullOrBlank()) {
            showErrorToast()
            return
        }

        // "1" looks the target up by IMO, "0" by ship id
        val code = if (!imo.isNullOrBlank()) "1" else "0"
        // The non-null assertions hold because the guard above ensures the chosen value is
        // non-blank, e.g. imo "" and shipId "42" sends code "0" with value "42".
        val value = if (!imo.isNullOrBlank()) imo!! else shipId!!

        val call = ApiClient.apiService.getTargetSpec(code, value)
        call.enqueue(object  : Callback<OneListResult> {
            override fun onResponse(
                    call: Call<OneListResult>,
                    response: Response<OneListResult>
            ) {
                Logger2.log("CallApi", "url : " + call.request().url())
                // Only the first result item is used, and a null body skips both the fill and the
                // toast but still reaches hideProgress below.
                if (response.isSuccessful) {
                    response.body()?.let { listResult ->
                        val oneListItem = listResult.result?.firstOrNull()
                        val data = oneListItem?.data
                        // size > 15 guarantees index 15, the highest one read, exists, so a
                        // 15-item list takes the error branch; entries 2 and 14 are never shown.
                        if (data != null && data.size > 15) {
                            // Fields are read by position in the data list, up to data[15]. Some
                            // get a unit appended, e.g. data[6] = "1200" shows "1200 ton".
                            binding.ninthDetail.setDetail(data[0])
                            binding.fourthDetail.setDetail(data[1])
                            binding.fifthDetail.setDetail(data[3])
                            binding.firstDetail.setDetail(data[15])
                            binding.tenthDetail.setDetail(data[4])
                            binding.secondDetail.setDetail(data[5])
                            binding.sixthDetail.setDetail(data[7])
                            binding.thirteenthDetail.setDetail("${data[6]} ton")
                            binding.fourteenthDetail.setDetail("${data[9]} m")
                            binding.twelfthDetail.setDetail(data[11])
                            binding.seventhDetail.setDetail("${data[8]} m")
                            binding.eighthDetail.setDetail(data[13])
                            binding.eleventhDetail.setDetail(data[12])
                            binding.thirdDetail.setDetail("${data[10]} m")
                        } else {
                            showErrorToast()
                        }
                    }
                } else {
                    showErrorToast()
                }

                // Runs after both successful and unsuccessful HTTP responses, so the spinner is
                // cleared either way.
                hideProgress()
            }

            // Network or conversion errors arrive here instead of onResponse, and also end with
            // the progress bar hidden.
            override fun onFailure(call: Call<OneListResult>, t: Throwable) {
                showErrorToast()
                hideProgress()
            }
        })
    }

    fun showEmptyDetail() {
        showErrorToast()
    }

    /**
     * A blank id ends the wait with a toast, while a non-blank one is adopted only if no shipId is
     * held yet, so later ids never trigger a reload.
     */
    fun updateShipId(shipId: String?) {
        if (shipId.isNullOrBlank()) {
            showErrorToast()
            hideProgress()
        } else if (this.shipId.isNullOrBlank()) {
            this.shipId = shipId
            loadTargetDetail()
        }
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }
}
