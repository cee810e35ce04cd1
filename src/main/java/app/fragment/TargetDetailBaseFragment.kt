/*
 * Shows the details of the vessel selected in the hosting VMSActivity. When the activity is
 * created, the fragment copies mmsi, imo and shipId from the activity's selected target, then
 * starts the AIS and VPASS requests. The AIS callback falls back to the lost-target request when
 * the body has no header. Each callback writes into the shared binding and into the identifier and
 * location fields, then adds a load key to a StringSetViewModel. The model's observer sets
 * rootLayout to GONE when any key arrives. Identifiers learnt from responses are pushed back to
 * the activity through updateActivityTarget.
 */
package app.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.DetailFormBinding2
import app.country.CountryNames
import app.country.FormatUtils
import app.country.Logger2
import app.event.RxBus
import app.cymero.net.ApiClient
import app.cymero.net.TargetApiClient
import app.map5.Coordinate
import app.util.DateUtils
import kr.co.beldalor.cymero.DataManager
import kr.co.beldalor.cymero.R
import kr.co.beldalor.cymero.api.apiModel.OneListResult
import kr.co.beldalor.cymero.api.apiModel.ResAisInfo
import kr.co.beldalor.cymero.model.StringSetViewModel
import kr.co.beldalor.cymero.view.VMSActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

class TargetDetailBaseFragment : BaseFragment() {

    companion object {
        private const val TAG = "TargetDetailBaseFragment"

        /**
         * Marker strings added to the model's set when a request settles; the observer in
         * observeModel tests the set for each of them.
         */
        const val KEY_LOAD_AIS   = "LOAD_AIS"
        const val KEY_LOAD_LOST  = "LOAD_LOST"
        const val KEY_LOAD_VPASS = "LOAD_VPASS"
        @JvmStatic
        fun create(): TargetDetailBaseFragment = TargetDetailBaseFragment()
    }

    lateinit var binding : DetailFormBinding2
    var location: Coordinate? = null

    val loadKeys = arrayOf(KEY_LOAD_AIS, KEY_LOAD_LOST, KEY_LOAD_VPASS)

    /**
     * Empty until onActivityCreated copies them from the selected target; imo can later be filled
     * from a lost-target or AIS response, but only while it is still blank.
     */
    var mmsi : String = ""
    var imo : String = ""
    var shipId : String = ""

    /**
     * Lazy, so ViewModelProvider runs on first use rather than at construction; the model is
     * scoped to this fragment as its owner.
     */
    private val model by lazy { ViewModelProvider(this).get(StringSetViewModel::class.java) }

    private fun onSelectClick(view : View) {

        val bundle = Bundle()
        // Prefers imo and falls back to mmsi, so imo "" with mmsi "440123456" posts key
        // "440123456"; location may still be null if no response has set it yet.
        bundle.putString("key", if(imo.isBlank()) mmsi else imo)
        bundle.putString("mmsi", mmsi)
        bundle.putParcelable("location", location)
        RxBus.INSTANCE.post(bundle, "SELECT_TARGET")
    }

    private fun onVesselClick(view : View) {

        // isAdded is checked first because requireActivity throws when the fragment is not
        // attached; hosts other than VMSActivity are ignored.
        if(!isAdded || this.view == null) return
        if(requireActivity() !is VMSActivity) return
        (requireActivity() as VMSActivity).showTrackTermPicker(mmsi, location)

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        if(!isAdded || context == null) return

        // If selectedTarget is null, the three identifiers keep their current values, which start
        // as empty strings.
        val target = (requireActivity() as VMSActivity).selectedTarget
        target?.let {
            mmsi = it.mmsi
            imo = it.imo
            shipId = it.shipId
        }

        // observeModel and setClickListeners use binding, which onCreateView has already assigned
        // before onActivityCreated runs.
        observeModel()

        initHeader(binding.header)

        setClickListeners()
        loadAll()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DetailFormBinding2.inflate(inflater, container, false)

        // Lets data-binding expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    private fun hideProgress() {

        if(!isAdded || view == null) return
        binding.rootLayout.visibility = View.GONE

    }

    private fun observeModel() {

        // Observed with the view's lifecycle as owner, so updates stop once the view is destroyed.
        model.observe(viewLifecycleOwner) { set ->
            if(set.contains(KEY_LOAD_AIS)) Log.d("load speed : ", "선박정보 Fragment - AIS 응답 확인")
            if(set.contains(KEY_LOAD_LOST)) Log.d("load speed : ", "선박정보 Fragment - LOST 응답 확인")
            if(set.contains(KEY_LOAD_VPASS)) Log.d("load speed : ", "선박정보 Fragment - VPASS 응답 확인")

            // Any single key is enough, not all three: if AIS fails and adds its key, rootLayout
            // is hidden while VPASS may still be pending.
            if(set.contains(KEY_LOAD_AIS) || set.contains(KEY_LOAD_LOST) || set.contains(KEY_LOAD_VPASS)) {
                hideProgress()
            }
        }
    }

    private fun setClickListeners() {
        binding.textView1.setOnClickListener { onSelectClick(it) }
        binding.textView2.setOnClickListener { onVesselClick(it) }
    }


    private fun requestAisInfo() {
        // Sends the user's id and key from DataManager along with mmsi.
        val call = TargetApiClient.getTargetApi().getAisInfo(DataManager.user.userId, DataManager.user.key, mmsi)

        Logger2.info("CallApi", "url : " + call.request().url())

        call.enqueue(object : Callback<ResAisInfo> {
            override fun onResponse(call: Call<ResAisInfo>, response: Response<ResAisInfo>) {

                // Retrofit callbacks can land after the view is destroyed; touching binding then
                // would update a view that is no longer shown.
                if(!isAdded || view == null) return

                // Without an AIS header, fall back to the lost-target info
                val res = response.body()
                if (res != null && res.header != null) {
                    bindAisInfo(res)
                    model.add(KEY_LOAD_AIS)
                } else requestLostInfo()

                Logger2.info( TAG, "getAisInfo : " + response?.body())
            }

            override fun onFailure(call: Call<ResAisInfo>, t: Throwable) {
                val cause = t?.cause
                val message = t?.message
                if(cause != null) {
                    val traces = cause.stackTrace
                    Logger2.error(TAG, message ?: "")
                } else {
                    Logger2.error(TAG, message ?: "")
                }
                // The key is still added on failure so rootLayout gets hidden; a network failure
                // does not trigger the lost-target fallback.
                model.add(KEY_LOAD_AIS)
            }

        })
    }

    private fun loadAll() {
       // AIS and VPASS are enqueued together, so their responses can arrive in either order and
       // write to the binding independently.
       if(!isAdded || view == null) return
        showProgress()
        requestAisInfo()
        requestVpassInfo()
    }

    private fun requestLostInfo() {

        val call = ApiClient.getApiService().getLostInfo(mmsi)

        Logger2.info("CallApi", "url : " + call.request().url())

        call.enqueue(object : Callback<OneListResult> {
            override fun onResponse(
                call: Call<OneListResult>,
                response: Response<OneListResult>
            ) {

                if(!isAdded || view == null) return

                // An unsuccessful response binds nothing, but the LOST key and the activity update
                // below still happen.
                if ( response.isSuccessful ) {
                    val  res = response.body()
                    res?.let {
                        val oneListResult = it.result?.firstOrNull()
                        val result  = oneListResult?.data
                        // data is a positional list whose slots fill the same fields bindAisInfo
                        // fills: slot 0 goes where the AIS name goes, 1 the call sign, 3 the IMO.
                        // A list shorter than 11 throws IndexOutOfBounds, which the catch absorbs,
                        // leaving the fields already set.
                        if ( !result.isNullOrEmpty() )
                        {
                            try {
                                binding.detailText11.setDetail(result[0])
                                binding.detailText10.setDetail(mmsi)
                                binding.detailText1.setDetail(result[1])
                                // Elements can be null, so a missing ship-type code is looked up
                                // as an empty string.
                                binding.detailText18.setDetail(DataManager.shipTypeList.getShipType(result[2]?:""))
                                binding.detailText8.setDetail(result[3])

                                // Position 3 becomes imo only when none is known yet, so an IMO
                                // from the selected target is kept.
                                if(imo.isBlank()) imo = result[3]

                                binding.detailText12.setDetail(result[4])
                                binding.detailText17.setDetail(CountryNames.instance.getCountryName(FormatUtils.INSTANCE.parseIntOr(result[5], 0)))

                                // The defaults 181 and 91 lie outside the valid longitude and
                                // latitude ranges and mark text that could not be parsed; the
                                // coordinate is still stored in location.
                                val longitude = FormatUtils.INSTANCE.parseDoubleOr(result[6], 181.0)
                                val latitude = FormatUtils.INSTANCE.parseDoubleOr(result[7], 91.0)
                                location = Coordinate(longitude, latitude)

                                val longiS = FormatUtils.INSTANCE.formatLongitude(longitude)
                                val latitS = FormatUtils.INSTANCE.formatLatitude(latitude)

                                binding.detailText9.setDetail("$longiS $latitS")
                                binding.detailText15.setDetail("${result[8]} Knot")
                                binding.detailText2.setDetail("${result[9]}°")

                                // An unparsable heading becomes 361, and any value of 360 or more
                                // shows N/A: "90" shows "90°", "511" shows N/A.
                                val hdg = FormatUtils.INSTANCE.parseIntOr(result[10], 361)
                                if(hdg < 360) binding.detailText7.setDetail(hdg.toString()+"°")
                                else binding.detailText7.setDetail("N/A")

                                // This path always reports the status as lost, unlike bindAisInfo,
                                // which compares the report time.
                                binding.detailText16.setDetail(getString(R.string.lost))

                            } catch ( e: Exception ) {
                                e.printStackTrace()
                            }
                        } else {
                            // Empty data shows the error toast and hides rootLayout.
                            hideContent()
                            hideProgress()
                        }
                    }
                }

                // Added for every response that passed the view guard, successful or not.
                model.add(KEY_LOAD_LOST)

                // Pushes any imo picked up from position 3 to the activity.
                updateActivityTarget()

            }

            override fun onFailure(call: Call<OneListResult>, t: Throwable) {
                val cause = t?.cause
                val message = t?.message
                if(cause != null) {
                    val traces = cause.stackTrace
                    Logger2.error(TAG, message ?: "")
                } else {
                    Logger2.error(TAG, message ?: "")
                }
                model.add(KEY_LOAD_LOST)
            }
        })
    }

    private fun requestVpassInfo() {

        val call = ApiClient.getApiService().getVpassInfo(mmsi)

        Logger2.info("CallApi", "url : " + call.request().url())

        call.enqueue ( object : Callback<OneListResult> {
            override fun onResponse(
                call: Call<OneListResult>,
                response: Response<OneListResult>
            ) {

                if(!isAdded || view == null) return

                if (response.isSuccessful) {
                    val res = response.body()
                    res?.let {
                        val oneListResult = it.result?.firstOrNull()
                        val result  = oneListResult?.data

                        if (!result.isNullOrEmpty()) {
                            try {

                                // firstLayout is shown only when VPASS data exists; any failure to
                                // bind it hides the layout again. Slot 0 of the data is not
                                // displayed.
                                binding.firstLayout.visibility = View.VISIBLE
                                binding.detailText14.setDetail(result[1])
                                binding.detailText13.setDetail(result[2])
                                binding.detailText5.setDetail(result[3])
                                binding.detailText6.setDetail(result[4])
                                binding.detailText3.setDetail(result[5])
                                binding.detailText4.setDetail(result[6])

                                // Reached only after every field is bound. On any other outcome no
                                // VPASS key is added, and hiding rootLayout then depends on the
                                // AIS or LOST key.
                                model.add(KEY_LOAD_VPASS)

                            } catch ( e: Exception ) {
                                 e.printStackTrace()
                                binding.firstLayout.visibility = View.GONE
                            }
                        } else {
                            binding.firstLayout.visibility = View.GONE
                        }
                    }
                } else {
                    binding.firstLayout.visibility = View.GONE
                }
            }

            // A network failure is only logged: firstLayout keeps its current visibility and no
            // key is added.
            override fun onFailure(call: Call<OneListResult>, t: Throwable) {
                val cause = t?.cause
                val message = t?.message
                if(cause != null) {
                    val traces = cause.stackTrace
                    Logger2.error(TAG, message ?: "")
                } else {
                    Logger2.error(TAG, message ?: "")
                }
            }

        })
    }

    private fun requestTargetInfo() {

        val call = ApiClient.getApiService().getTargetInfo(mmsi)

        call.enqueue(object : Callback<OneListResult> {
            override fun onResponse(call: Call<OneListResult>, response: Response<OneListResult>) {

                Logger2.info("CallApi", "url : " + call.request().url())

                if (response.isSuccessful) {
                    val res = response.body()
                    res?.let {
                        val oneListResult = it.result?.firstOrNull()
                        val result  = oneListResult?.data

                        if (!result.isNullOrEmpty()) {
                            imo = if(result[0].length == 7) result[0] else ""
                            shipId = result.getOrNull(1) ?: ""
                        }
                    }
                } else {
                    imo = ""
                    shipId = ""
                }

                updateActivityTarget()
            }

            override fun onFailure(call: Call<OneListResult>, t: Throwable) {
                updateActivityTarget()

            }

        })
    }

    // Passes each known identifier of the target to the activity
    private fun updateActivityTarget() {

        // Each setSimpleTarget call carries exactly one non-null identifier, sent in the order
        // mmsi, imo, shipId; blank identifiers are skipped.
        if(!isAdded || view == null) return
        if(requireActivity() !is VMSActivity) return
        val activity = (requireActivity() as VMSActivity)

        if(mmsi.isNotBlank()) activity.setSimpleTarget(mmsi, null, null)
        if(imo.isNotBlank()) activity.setSimpleTarget(null, imo, null)
        if(shipId.isNotBlank()) activity.setSimpleTarget(null, null, shipId)

    }

    private fun hideContent() {
        if(!isAdded || view == null) return
        // Shows only the error toast; hiding rootLayout is left to the caller.
        showErrorToast()
    }

    private fun showProgress() {

        if(!isAdded || view == null) return
        binding.rootLayout.visibility = View.VISIBLE
    }

    private fun bindAisInfo(res: ResAisInfo) {

        if(!isAdded || view == null) return

        val header = res.header ?: return
        val date = DateUtils.parseWithType(header.dateTime, 0)

        // The non-null assertion throws if the header has no MMSI.
        binding.detailText10.setDetail(header.MMSI!!)
        binding.detailText12.setDetail(DateUtils.format(date, "yyyy-MM-dd a hh:mm:ss"))

        // Data newer than ten minutes counts as normal, older as lost
        binding.detailText16.setDetail(if(DateUtils.addMinutes(date, 10).after(Date())) getString(R.string.normal) else getString(R.string.lost))
        // Takes the first three characters of the MMSI, so "440123456" gives country code 440;
        // the MMSI must be at least three characters long.
        binding.detailText17.setDetail(CountryNames.instance.getCountryName(FormatUtils.INSTANCE.parseIntOr(header.MMSI.substring(0, 3), 0)))

        // Each early return stops everything after it: without dynamic data neither the static
        // fields nor updateActivityTarget are reached.
        val dynamic = res.dynamic ?: return

        // location is replaced only when both longitude and latitude are present.
        dynamic.longitude?.let { lon ->
            dynamic.latitude?.let { lat ->
                location = Coordinate(lon.toDouble(), lat.toDouble())
                val latS = FormatUtils.INSTANCE.formatLatitude(lat)
                val lonS = FormatUtils.INSTANCE.formatLongitude(lon)
                binding.detailText9.setDetail("$lonS $latS")
            }
        }

        binding.detailText15.setDetail("${dynamic.SOG} Knot")
        binding.detailText2.setDetail("${dynamic.COG}°")

        // A null heading defaults to 361 and shows N/A, the same rule as in the lost-target path.
        if((dynamic.HDG ?: 361) < 360) binding.detailText7.setDetail("${dynamic.HDG}°")
        else binding.detailText7.setDetail("N/A")

        val staticinfo = res.static ?: return

        binding.detailText11.setDetail(staticinfo.name ?: "")
        binding.detailText1.setDetail(staticinfo.callSign ?: "")
        binding.detailText8.setDetail(staticinfo.IMO ?: "")

        // Adopts the static IMO only when none is known; an absent IMO leaves imo blank.
        if(imo.isBlank()) imo = staticinfo.IMO ?: ""

        // Runs before the ship-type field is bound, so the activity sees the updated imo even if
        // the lookup below fails.
        updateActivityTarget()

        // Maps the static TY code to a display name through DataManager's ship type list; a
        // missing code is looked up as an empty string.
        binding.detailText18.setDetail(DataManager.shipTypeList.getShipType(staticinfo.TY ?: ""))

    }

}
