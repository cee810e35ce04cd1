package app.target

/** The vessels of the last target answer, by MMSI; TargetRequest fills it. */
class SessionStore : RequestCallback {

    val targets = LinkedHashMap<String, TargetOptions>()

    fun findTarget(mmsi: String?): TargetOptions? = targets[mmsi]

    override fun reset() = targets.clear()

    override suspend fun onEmpty() {}

    override suspend fun onTarget(targetOptions: TargetOptions) {
        targets[targetOptions.url] = targetOptions
    }
}
