package app.event

/** Tells whether a load (track, typhoon, ship list) succeeded. */
fun interface TrackLoadListener {
    fun onResult(success: Boolean)
}
