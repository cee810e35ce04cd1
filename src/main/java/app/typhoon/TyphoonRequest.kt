/*
 * Polls a request queue on a coroutine, sends each parameter set to a remote target-info endpoint
 * through Retrofit, and parses the XML reply. start() launches the polling loop and cancel() stops
 * it; while paused, the loop only sleeps. Each reply is walked with a pull parser. An Info element
 * whose Year and SEQ match the request reports a position through the listener, and Image text is
 * Base64-decoded into a bitmap and handed to the listener with the request geometry. The found
 * flag is shared across all replies and nothing here resets it, so at most one position is
 * reported.
 */
package app.typhoon

import app.country.BitmapDecoder
import app.country.FormatUtils
import app.country.Logger2
import app.country.MmsiFormatter
import app.cymero.net.TargetApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.nio.charset.Charset
import java.util.Base64
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class TyphoonRequest(private val list: RequestQueue) : CoroutineScope {

    companion object {
        private const val TAG_REQUEST = "TargetRequest"

        private const val PARAM_ID = "/ID="
        private const val PARAM_KEY = "/Key="
        private const val PARAM_LEVEL = "/Level="
        private const val PARAM_WIDTH = "/Width="
        private const val PARAM_HEIGHT = "/Height="
        private const val PARAM_LATITUDE = "/Latitude="
        private const val PARAM_LONGITUDE = "/Longitude="
        private const val PARAM_TARGET_SIZE = "/TargetSize="
        private const val PARAM_MMSI = "/MMSI="
    }

    private var job: Job? = null

    @JvmField var targetLevel: String? = null
    @JvmField var targetSize: String? = null
    @JvmField var targetKey: String? = null
    @JvmField var targetId: String? = null

    /**
     * The polling loop is launched on GlobalScope, so it does not take this context; here the
     * context is Main plus the current job, if any.
     */
    override val coroutineContext: CoroutineContext get() = job?.let { Dispatchers.Main + it } ?: Dispatchers.Main

    var longitude = "127.000"
    var latitude = "36.000"

    /**
     * Starts true, so after start() no request goes out until a caller clears this flag.
     */
    @JvmField var paused = true
    private var fallbackEnabled = false
    /**
     * Once set by checkPosition, later matching Info elements report nothing.
     */
    @JvmField var found = false

    @JvmField var callback: MapListener? = null

    /**
     * Cancels any previous loop first, so one instance drives at most one loop.
     */
    fun start() {
        job?.cancel()
        job = launchPolling()
        Logger2.log(TAG_REQUEST, "load start")
    }

    fun cancel() {
        job?.cancel()
        job = null
        Logger2.log(TAG_REQUEST, "load cancel")
    }

    /**
     * When unpaused, each pass takes one item and then waits 500 ms, so with three queued items
     * the requests go out about 500 ms apart. Replies arrive asynchronously and may overlap or
     * come back out of order.
     */
    private fun launchPolling() = GlobalScope.launch {
        while (isActive) {
            if (paused) {
                if (isActive) {
                    delay(1000L)
                } else return@launch
            } else {
                val param = list.next()
                if (param == null) {
                    // A null item without fallback still reaches the 500 ms wait below. With
                    // fallback on and nothing to fall back to, the wait is 1000 ms instead.
                    if (fallbackEnabled) {
                        val fallbackParam = list.fallback()
                        if (fallbackParam == null) {
                            delay(1000L)
                            continue
                        } else {
                            enqueueInfoRequest(fallbackParam)
                        }
                    }
                } else {
                    enqueueInfoRequest(param)
                }
                delay(500L)
            }
        }
    }

    /**
     * Coordinates are formatted with Locale.US to eight decimals, so 36.5 becomes "36.50000000"
     * with a dot in any locale. A null id or key is sent as the text "null".
     */
    private fun enqueueInfoRequest(params: RequestParams) {
        val request = TargetApiClient.targetApi.getTargetInfo(
            targetId.toString(),
            targetKey.toString(),
            params.level.toString(),
            params.width.toString(),
            params.height.toString(),
            "%.8f".format(Locale.US, params.latitude),
            "%.8f".format(Locale.US, params.longitude),
            params.year, params.seq,
            MmsiFormatter.format(params.mmsi),
            "%.8f".format(Locale.US, params.minLongitude),
            "%.8f".format(Locale.US, params.minLatitude),
            "%.8f".format(Locale.US, params.maxLongitude),
            "%.8f".format(Locale.US, params.maxLatitude)
        )
        request.enqueue(object : Callback<ResponseBody> {
            // Failures are only printed; the item is not put back into the queue.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Logger2.log(TAG_REQUEST, "getInfo : " + call.request().url())
                // A missing body becomes an empty string before parsing.
                val xml = response.body()?.string() ?: ""
                Logger2.log(TAG_REQUEST, "getInfo : body : $xml")

                try {
                    parseResponse(params, xml)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun parseResponse(params: RequestParams, xml: String) {
        val factory = XmlPullParserFactory.newInstance()
        factory.isNamespaceAware = true

        val xmlPullParser = factory.newPullParser()

        xmlPullParser.setInput(ByteUtils.toBytes(xml, Charset.defaultCharset()), null)

        var eventType = xmlPullParser.eventType
        // Holds the name of the last opened element, and END_TAG does not clear it. Text after
        // </Image>, such as a trailing newline, is therefore still treated as image text, which
        // decodeImage has to skip.
        var tag = ""
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    tag = xmlPullParser.name
                    if ("Info" == tag) {
                        val year = xmlPullParser.getAttributeValue(null, "Year")
                        val seq = xmlPullParser.getAttributeValue(null, "SEQ")
                        val lon = xmlPullParser.getAttributeValue(null, "LON_S")
                        val lat = xmlPullParser.getAttributeValue(null, "LAT_S")
                        // An Info element missing any of the four attributes is ignored.
                        if (year != null && seq != null && lon != null && lat != null) {
                            checkPosition(params, year, seq, lon, lat)
                        }
                    }
                }

                XmlPullParser.TEXT -> if ("Image" == tag) {
                    val imageBase64 = xmlPullParser.text
                    decodeImage(params, imageBase64)
                }

                XmlPullParser.END_TAG ->
                    if ("Image" == xmlPullParser.name) {
                        // Image content is handled on TEXT events
                    }
            }
            eventType = xmlPullParser.next()
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun validateXml(xml: String?) {
        // Walks the whole document without keeping anything, so its only effect is to throw on
        // malformed XML.
        val factory = XmlPullParserFactory.newInstance()
        factory.isNamespaceAware = true
        val xpp = factory.newPullParser()
        xpp.setInput(ByteUtils.toBytes(xml!!, Charset.defaultCharset()), null)

        var eventType = xpp.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.END_TAG) {
                if (xpp.name == "Info") {
                }
            }
            eventType = xpp.next()
        }
    }

    private fun decodeImage(params: RequestParams, imageBase64: String?) {
        if (imageBase64 == null) return
        // Only a lone newline is skipped. Other whitespace reaches the decoder, and the basic
        // decoder rejects characters outside the Base64 alphabet by throwing, which onResponse
        // then catches.
        if (imageBase64 == "\n") return

        // Decode
        val imageBytes = Base64.getDecoder().decode(imageBase64)
        val bitmap = BitmapDecoder.decode(imageBytes)

        callback?.onImageLoaded(
            params.longitude,
            params.latitude,
            params.width,
            params.height,
            params.requestTime,
            bitmap
        )
    }

    private fun checkPosition(params: RequestParams, year: String, seq: String, lon: String, lat: String) {
        // Unparseable text falls back to values outside the valid ranges: "abc" gives longitude
        // 181.0, and latitude falls back to 91.0.
        val lon = FormatUtils.INSTANCE.parseDoubleOr(lon, 181.0)
        val lat = FormatUtils.INSTANCE.parseDoubleOr(lat, 91.0)

        // Year and SEQ are compared as exact strings, so "01" does not match "1".
        if (params.year == year && params.seq == seq && !found) {
            found = true
            callback?.onPosition(lon, lat)
        }
    }
}
