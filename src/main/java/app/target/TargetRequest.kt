/*
 * Polls a remote service for targets in a background loop and passes each result to `store` on the
 * main thread. The loop in `execute` picks one of two request paths from `mode`, which is read
 * once at construction. Users with the `NORMAL` role get a user-based list request. Everyone else
 * gets a map-area request built from the latest `TargetSpec` in `list`, and the last spec is
 * re-sent when no newer one has arrived. Both response paths call `store` in the same order:
 * `reset`, then `onTarget` once per target, then `onEmpty`. `startLoad` must be called, and
 * `active` cleared, before any request is sent.
 */
package app.target

import app.adapter.UserTypeHelper.fetchUserType
import app.country.FloatFormatter
import app.country.FormatUtils
import app.country.Logger2
import app.cymero.net.ApiClient
import app.cymero.net.TargetApiClient
import app.model.UserRole
import app.util.DateUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kr.co.beldalor.cymero.DataManager
import kr.co.beldalor.cymero.api.apiModel.DoubleListResult
import measure3.DoubleListResultParser
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.ResponseBody
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TargetRequest(private var list: TargetStack): CoroutineScope {
    @JvmField var sessionKey: String? = null
    @JvmField var targetType: String? = null
    /**
     * The last spec that was sent, kept so the loop can repeat that request when `list` stays
     * empty.
     */
    private var position: TargetSpec? = null
    // While set, the load loop only waits and sends no requests
    @JvmField var active = true
    @JvmField var areaId: String? = null
    @JvmField var zoneId: String? = null
    @JvmField var filter = ""
    /**
     * Receives `reset`, `onTarget` and `onEmpty` on `Dispatchers.Main`; while it is null, results
     * are dropped.
     */
    @JvmField var store: RequestCallback? = null
    private var loadJob: Job? = null
    /**
     * Time of the last request sent by the loop, used for its 4-second throttle.
     */
    private var lastUpdated = Date()
    /**
     * Evaluated once, so a later change in the user's role does not switch the path a running loop
     * takes.
     */
    private var mode = fetchUserType(DataManager)

    fun startLoad() {
        // Cancelling the old job first keeps at most one polling loop running per instance.
        loadJob?.cancel()
        loadJob = execute()
        Logger2.log(REQUEST_TYPE, "load start")
    }

    fun cancelLoad() {
        // After `loadJob` is cleared, `coroutineContext` no longer carries a job, so later
        // launches from pending callbacks have no parent.
        loadJob?.cancel()
        loadJob = null
        Logger2.log(REQUEST_TYPE, "load cancel")
    }

    /**
     * While `loadJob` is set, the `Main` launches in the callbacks are children of it, so
     * cancelling the loop also cancels deliveries that have not yet run.
     */
    override val coroutineContext: CoroutineContext
        get() = if (loadJob == null) Dispatchers.Default else Dispatchers.Default + loadJob!!


    /**
     * Runs in `GlobalScope`, so the loop is not tied to this scope and stops only through `cancel`
     * on the returned job.
     */
    private fun execute(): Job {
        return GlobalScope.launch() {
            while (isActive) {
                if (active) {
                    delay(1000)
                    continue
                }

                // `NORMAL` users poll by user id. One pass takes about 600 ms (300 here and 300 at
                // the end), and a request goes out only when `secondsBetween` exceeds 4.
                if(mode == UserRole.NORMAL) {
                    delay(300)
                    if (DateUtils.secondsBetween(lastUpdated, Date()) > 4) {
                        getGnrTargetInfo(DataManager.user.userId)
                        lastUpdated = Date()
                    }
                } else {
                    val spec = list.takeLatest()

                    if (spec != null) {
                        requestTarget(spec.lon, spec.lat, spec.resolution, spec.width, spec.height, spec.scaleIndex)
                        position = spec
                        lastUpdated = Date()
                    } else {
                        // The repeat is sent only when the stored spec is older than 4 seconds and
                        // `list` reports no pending specs.
                        if (position != null) {
                            if (DateUtils.secondsBetween(lastUpdated, Date()) > 4 && list.size() == 0) {
                                requestTarget(position!!.lon, position!!.lat, position!!.resolution, position!!.width, position!!.height, position!!.scaleIndex)
                                lastUpdated = Date()
                            }
                        } else {
                            // With nothing ever sent and nothing queued, `continue` skips the
                            // closing delay, so this branch polls every 300 ms.
                            delay(300)
                            continue
                        }
                    }
                }

                delay(300)
            }
        }
    }

    /**
     * Each row of the parsed models is read positionally as 12 fields and turned into one
     * `TargetOptions` sent to `store`.
     */
    private fun getGnrTargetInfo(userId: String) {
        val call = ApiClient.apiService.fetchByUrl(userId)

        Logger2.log("CallApi", "url : " + call.request().url() + " ")

        call.enqueue(object : Callback<DoubleListResult?> {
            override fun onFailure(call: Call<DoubleListResult?>, t: Throwable) {
                t.printStackTrace()
            }

            override fun onResponse(call: Call<DoubleListResult?>, response: Response<DoubleListResult?>) {
                val body = response.body()

                if (body != null) {
                    // Runs on Main, like onTarget and onEmpty, so it comes before them.
                    launch(Dispatchers.Main) { store?.reset() }

                    val sdf = SimpleDateFormat("yyyyMMddHHmmss")
                    val models = DoubleListResultParser.parseModels(body)
                    while (models.hasNext()) {
                        // A null model or null `data` returns from `onResponse`, so the remaining
                        // models and the closing `onEmpty` are not delivered.
                        val model = models.next() ?: return

                        val data = model.data ?: return
                        data.forEach {
                            // Any parse error in a row, such as a short row or a non-numeric
                            // number field, is caught here, so only that row is skipped.
                            try {
                                val opt = TargetOptions().apply {
                                    url = it[0]
                                    layer = it[1]
                                    index = it[2].toInt()
                                    format = it[3]
                                    // A value of `"0"` or null leaves `timestamp` unset; anything
                                    // else must match the 14-digit `yyyyMMddHHmmss` pattern.
                                    if (it[4] != "0" && it[4] != null) timestamp = sdf.parse(it[4])
                                    minX = it[5].toDouble()
                                    minY = it[6].toDouble()
                                    offset = it[7].toFloat()
                                    angle = it[8].toFloat()
                                    scale = it[9].toFloat()
                                    style = it[10] ?: ""
                                    label = it[11] ?: ""
                                }

                                launch(Dispatchers.Main) { store?.onTarget(opt) }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }

                    launch(Dispatchers.Main) { store?.onEmpty() }
                }
            }
        })
    }

    /**
     * A null `zoneId` or `areaId` is sent as the text `null` by `toString`.
     */
    private fun requestTarget(lon: Double, lat: Double, resolution: Float, width: Int, height: Int, scaleIndex: Int) {
        val apiService = TargetApiClient.targetApi
        val call = apiService.fetchTargetImage(
            zoneId.toString(),
            areaId.toString(),
            scaleIndex.toString(),
            width.toString(),
            height.toString(),
            String.format(Locale.US, "%.8f", lat),
            String.format(Locale.US, "%.8f", lon),
            FloatFormatter.format(resolution),
            filter
        )
        Logger2.log("CallApi", "url : " + call.request().url())

        call.enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                t.printStackTrace()
            }
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                Logger2.log(REQUEST_TYPE, "requestTarget : " + call.request().url())

                // A missing body is passed on as an empty string. Any exception from `parseData`
                // is printed, and `store` may then have seen `reset` without `onEmpty`.
                val body = response.body()?.string()
                try {
                    parseData(body ?: "")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
        })
    }

    /**
     * Each `Info` start tag becomes one target, and all other tags and events are skipped.
     */
    private fun parseData(xmlData: String?) {
        val factory = XmlPullParserFactory.newInstance()
        factory.isNamespaceAware = true
        val parser = factory.newPullParser()

        val charset = Charset.defaultCharset()
        // No encoding is passed, so the parser works out the encoding of the bytes made with the
        // default charset.
        parser.setInput(xmlData!!.byteInputStream(charset), null)
        var eventType = parser.getEventType()

        // `reset` is sent before any `onTarget` from this parse.
        launch(Dispatchers.Main) { store?.reset() }

        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                // Each target is emitted at its Info start tag, where its attributes are read.
                when (parser.name) {
                    "Info" -> {
                        val option = TargetOptions().apply {
                            url = parser.getAttributeValue(null, "KEY")
                            // An `IMO` of `"0"` is stored as an empty `srs`.
                            srs = if (parser.getAttributeValue(null, "IMO") == "0") "" else parser.getAttributeValue(null, "IMO");
                            layer = parser.getAttributeValue(null, "NM") ?: ""
                            index = FormatUtils.INSTANCE.parseIntOr(parser.getAttributeValue(null, "SS") ?: "", -1)
                            style = parser.getAttributeValue(null, "TY")
                            format = parser.getAttributeValue(null, "CS") ?: ""
                            timestamp = DateUtils.parseWithType(parser.getAttributeValue(null, "DT") ?: "", 0)
                            // The fallbacks 181.0 and 91.0 lie outside the valid longitude and
                            // latitude ranges, so a missing or unparsable coordinate can be told
                            // apart from a real one.
                            minX = FormatUtils.INSTANCE.parseDoubleOr(parser.getAttributeValue(null, "LON") ?: "", 181.0)
                            minY = FormatUtils.INSTANCE.parseDoubleOr(parser.getAttributeValue(null, "LAT") ?: "", 91.0)
                            offset = FormatUtils.INSTANCE.parseFloatOr(parser.getAttributeValue(null, "SOG") ?: "", 0f)
                            angle = FormatUtils.INSTANCE.parseFloatOr(parser.getAttributeValue(null, "COG") ?: "", 0f)
                            scale = FormatUtils.INSTANCE.parseFloatOr(parser.getAttributeValue(null, "HDG") ?: "", 0f)
                        }


                        launch(Dispatchers.Main) { store?.onTarget(option) }
                    }
                }
            }
            eventType = parser.next()
        }

        // Sent only when the loop reaches `END_DOCUMENT` without an exception.
        launch(Dispatchers.Main) { store?.onEmpty() }
    }

    /**
     * Apart from `REQUEST_TYPE`, which tags this class's log lines, these are path segment
     * prefixes in `/Name=` form.
     */
    companion object {
        const val REQUEST_TYPE = "TargetRequest"
        const val ID_PARAM = "/ID="
        const val KEY_PARAM = "/Key="
        const val LEVEL_PARAM = "/Level="
        const val WIDTH_PARAM = "/Width="
        const val HEIGHT_PARAM = "/Height="
        const val LATITUDE_PARAM = "/Latitude="
        const val LONGITUDE_PARAM = "/Longitude="
        const val TARGET_SIZE_PARAM = "/TargetSize="
        const val MMSI_PARAM = "/MMSI="
    }
}
