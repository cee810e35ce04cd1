package app.target

import ais.MapLayout
import ais.Target2
import app.event.RxBus
import app.layout.ThumbnailCache
import java.util.Date

/** The vessels of the last target answer, by MMSI; TargetRequest fills it. */
class SessionStore : RequestCallback {

    val targets = LinkedHashMap<String, TargetOptions>()

    /** The chart's vessel store (ShipOverlayRenderer.vesselSource); each target answered is put there. */
    var vessels: ThumbnailCache? = null

    fun findTarget(mmsi: String?): TargetOptions? = targets[mmsi]

    override fun reset() = targets.clear()

    /** The answer is complete: the chart redraws its vessels. */
    override suspend fun onEmpty() = RxBus.INSTANCE.post(MapLayout.LayerType.TARGET, "INVALIDATE_MAP")

    override suspend fun onTarget(targetOptions: TargetOptions) {
        targets[targetOptions.url] = targetOptions
        vessels?.put(Target2(targetOptions.url).apply {
            dynamicInfo.longitude = targetOptions.minX
            dynamicInfo.latitude = targetOptions.minY
            dynamicInfo.sog = targetOptions.offset.toDouble()
            dynamicInfo.cog = targetOptions.angle.toDouble()
            dynamicInfo.heading = targetOptions.scale.toDouble()
            dynamicInfo.receivedTime = targetOptions.timestamp ?: Date()
            staticInfo.name = targetOptions.layer
            staticInfo.callSign = targetOptions.format
            staticInfo.imoNumber = targetOptions.srs
            staticInfo.typeCode = targetOptions.style.toIntOrNull() ?: 0
        })
    }
}
