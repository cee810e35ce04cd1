/*
 * Polls a queue of track requests in a background loop, sends each to a remote track-image service
 * and feeds the replies back into the vessel store and a listener. start() launches the loop and
 * cancel() stops it; while the public running flag is true the loop only idles. Each reply arrives
 * asynchronously: matching Loading vessels get coordinates and become Loaded, a shared retry flag
 * is raised while vessels remain unloaded, and a Base64 image is decoded into a bitmap for the
 * listener.
 */
package app.track2

import android.graphics.Bitmap
import app.cymero.net.TargetApiClient
import com.fasterxml.jackson.annotation.JsonTypeInfo
import java.util.Base64
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kr.co.beldalor.cymero.api.apiModel.ResTrackImg
import kr.co.beldalor.cymero.api.apiModel.TrackInfo
import app.model.FetchStatus
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import util.ImageDecoder
import app.country.Logger2
import util.ScaleFormatter

/**
 * reqList supplies expired and current requests; tracks holds the vessels whose fetch state this
 * class advances.
 */
class TrackRequest2(
    private val reqList: TrackHistory, val tracks: VesselStore) : CoroutineScope {

    /**
     * The fetch job is added only while one is held. After cancel() the context falls back to
     * Dispatchers.Main alone.
     */
    override val coroutineContext: CoroutineContext
        get() = job?.let { Dispatchers.Main + it } ?: Dispatchers.Main

    @JvmField var token:String? = null
    @JvmField var userId:String? = null
    /**
     * userId and sessionKey go into every request through toString(), so a null value is sent as
     * the text "null".
     */
    @JvmField var sessionKey:String? = null
    @JvmField var mmsi:String? = null
    /**
     * Written by each response callback and read by the loop: when true and nothing has expired,
     * the loop re-sends reqList.getCurrent().
     */
    private var retry = false
    @JvmField var listener: TrackListener? = null
    private var job: Job? = null
    /**
     * Starts true, so a freshly started loop only waits one second at a time until a caller sets
     * it to false.
     */
    @JvmField var running = true


    /**
     * Woodstox-based XML mapper with namespace awareness off; lists are read and written without a
     * wrapping element.
     */
    var mapper: com.fasterxml.jackson.dataformat.xml.XmlMapper? = run {
        val inputFactory = com.ctc.wstx.stax.WstxInputFactory().apply {
            setProperty("javax.xml.stream.isNamespaceAware", false)
        }

        val xmlModule = com.fasterxml.jackson.dataformat.xml.JacksonXmlModule().apply {
            setDefaultUseWrapper(false)
        }

        val outputFactory = com.ctc.wstx.stax.WstxOutputFactory()
        // XML mapper
        com.fasterxml.jackson.dataformat.xml.XmlMapper(com.fasterxml.jackson.dataformat.xml.XmlFactory(null, inputFactory, outputFactory), xmlModule).apply {
            // Configure the ObjectMapper next.
            enable(SerializationFeature.INDENT_OUTPUT)
            enable(SerializationFeature.WRITE_ENUMS_USING_TO_STRING)
            enable(DeserializationFeature.READ_ENUMS_USING_TO_STRING)
            disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            configure(com.fasterxml.jackson.dataformat.xml.ser.ToXmlGenerator.Feature.WRITE_XML_DECLARATION, true)
            configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true)
            configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_ENUMS, true)
            // Values declared as Object or a non-concrete type carry their type name as a wrapper
            // element around the value.
            enableDefaultTyping(
                ObjectMapper.DefaultTyping.OBJECT_AND_NON_CONCRETE,
                JsonTypeInfo.As.WRAPPER_OBJECT
            )
            // Dates are formatted and parsed in the Asia/Seoul zone whatever the device zone is.
            setTimeZone(TimeZone.getTimeZone("Asia/Seoul"))
        }
    }

    /**
     * Any earlier loop is cancelled first, so only one loop polls reqList at a time.
     */
    fun start() {
        job?.cancel()
        job = startFetchJob()
        Logger2.log(TAG, "load start")
    }
    fun cancel() {
        job?.cancel()
        job = null

        Logger2.log(TAG, "load cancel")
    }

    /**
     * Launched on GlobalScope, not on this class's Main context, so the loop ends only when the
     * held job is cancelled.
     */
    private fun startFetchJob() = GlobalScope.launch {
        while (isActive) {
            if (running) {
                if (isActive) delay(1000L) else break
                continue
            }

            // With no expired request and retry set, the current request is sent again and the
            // loop then waits up to three seconds, so retries come about every 3.5 s including the
            // 500 ms below.
            val req = reqList.pollExpired() ?: run {
                if(retry) {
                    val req = reqList.getCurrent()
                    req?.let {
                        requestTrack(it)
                    }

                    for(n in 0 until 3) {
                        if (isActive) delay(1000L) else break
                    }
                }
                null
            }

            req ?.let {
                requestTrack(it)
            }

            // Gap between polls: two expired requests in the queue go out about 500 ms apart.
            delay(500)
        }
    }

    /**
     * Coordinates use Locale.US with eight decimals so the separator is always a dot, e.g. 37.5
     * becomes "37.50000000".
     */
    private fun requestTrack(request: RequestTrack) {
        val call = TargetApiClient.targetApi.getTrackImage(
            userId.toString(),
            sessionKey.toString(),
            request.scaleIndex.toString(),
            request.width.toString(),
            request.height.toString(),
            String.format(Locale.US, "%.8f", request.lat),
            String.format(Locale.US, "%.8f", request.lon),
            ScaleFormatter.format(request.resolution),
            String.format(Locale.US, "%.8f", request.minLat),
            String.format(Locale.US, "%.8f", request.minLon),
            String.format(Locale.US, "%.8f", request.maxLat),
            String.format(Locale.US, "%.8f", request.maxLon),
        )
        // 어떤 api 를  call 하는 지에 따라 Response 값을 반환하는데 반환된 Response 안에는 실제 서버에서 받은 데이터가 가지고 있음.
        // response Data 는 생성된 모델 형식으로 자동 생성함

        Logger2.log("CallApi", "url : ${call.request().url()} ")

        // enqueue returns at once and the reply is handled later; on failure only the stack trace
        // is printed and retry keeps its last value.
        call.enqueue(object : retrofit2.Callback<ResTrackImg>{
            override fun onResponse(call: retrofit2.Call<ResTrackImg>, response: retrofit2.Response<ResTrackImg>) {
                Logger2.log(TAG, "getTrackInfo : ${call.request().url()}")
                val body_image = response.body()
                Logger2.log(TAG, "getTrackInfo : body_image : $body_image")
                Logger2.log(TAG, "getTrackInfo : body_data : ${body_image?.getData()}")
                val result = parseData(request, body_image?.getData()?.getInfos())
                // parseData returns false for a null info list, so the null check is what still
                // forces a retry in that case.
                retry = result || body_image?.getData()?.getInfos() == null
                parseImage(request, body_image?.getImage())
            }

            override fun onFailure(call: retrofit2.Call<ResTrackImg>, t: Throwable) {
                t.printStackTrace()
            }
        } )
    }


    /**
     * Only vessels in Loading state whose key matches are updated; a missing key is looked up as
     * "", and a missing coordinate keeps the old value while the vessel still becomes Loaded.
     * Returns true while the store has vessels not yet loaded.
     */
    private fun parseData(request: RequestTrack, trackInfos:List<TrackInfo>?):Boolean {
        if(trackInfos == null) return false
        var flag = false
        var key = ""
        Logger2.log(TAG, "parseData , trackInfos : ${trackInfos.joinToString(", ")}")
        trackInfos.forEach { info ->
            val vessel = tracks.findByState(FetchStatus.Loading, info.getKEY() ?: "")

            vessel ?.let {
                info.getKEY() ?.let { infoKey ->
                    key = infoKey
                }
                info.getLON_E() ?.let { lon ->
                    it.longitude = lon.toDouble()
                }
                info.getLAT_E() ?.let { lat ->
                    it.latitude = lat.toDouble()
                }
                it.state = FetchStatus.Loaded
                flag = true
            }

        }
        // The listener is called once per reply, with the key of the last matched info.
        if(flag) listener ?.onLoadTrack(key)
        return !tracks.allLoaded()
    }

    /**
     * Base64 text is decoded to bytes, then to a bitmap, which is passed with the request's
     * centre, size and request time so the listener can place it.
     */
    private fun parseImage(request: RequestTrack, imageData:String?) {
        if(imageData == null) return
        val bytes = Base64.getDecoder().decode(imageData)
        val bitmap: Bitmap =  ImageDecoder.decode(bytes)
        Logger2.log(TAG, "parseImage imageData: ${imageData}")
        Logger2.log(TAG, "parseImage bitmap: ${bitmap}")
        listener?.onLoadImage(
            request.lon,
            request.lat,
            request.width,
            request.height,
            request.reqTime,
            bitmap
        )
    }
    companion object {
        const val TAG = "TargetRequest"
        const val LATITUDE_PARAM = "/Latitude="
        const val LONGITUDE_PARAM = "/Longitude="
        const val LEVEL_PARAM = "/Level="
        const val WIDTH_PARAM = "/Width="
        const val HEIGHT_PARAM = "/Height="
        const val TARGET_SIZE_PARAM = "/TargetSize="
        const val ID_PARAM = "/ID="
        const val KEY_PARAM = "/Key="
        const val MMSI_PARAM = "/MMSI="
    }


}
