package app.config

/** Switches for parts of the screens that are off in this build. */
object FeatureFlags {
    /** The address bar above the web fragment. */
    var urlBarEnabled = false
}
