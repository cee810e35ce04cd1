package drawer

import android.content.Context
import android.content.SharedPreferences
import app.country.PreferenceHelper
import app.login.LoginConfig
import app.login.MapConfig

/** The app's shared preferences and the settings kept in them. */
object AppPreferences {

    const val PREFS_NAME = "cymero_prefs"

    lateinit var prefs: SharedPreferences
        private set

    val preferences: SharedPreferences
        get() = prefs

    /** Saved login, encrypted. */
    val loginPrefs by lazy { LoginConfig() }

    val mapConfig by lazy { MapConfig() }

    /** Whether the user has agreed to the clauses of the map screen. */
    @JvmField
    val clauseAgreement = Flag("CLAUSE_AGREEMENT")

    /** The favourite ship shown first on the map; "" for none. */
    var selectedTargetMmsi: String
        get() = prefs.getString("SELECTED_TARGET_MMSI", "") ?: ""
        set(value) = prefs.edit().putString("SELECTED_TARGET_MMSI", value).apply()

    fun setup(context: Context) {
        prefs = PreferenceHelper.INSTANCE.getPreferences(context, PREFS_NAME)
        // the map settings in force come back from the stored ones
        // (the getters read the preferences; the public fields hold only their defaults)
        MapState.lastLat = mapConfig.getLastLat()
        MapState.lastLon = mapConfig.getLastLon()
        MapState.lastScale = mapConfig.getLastScale()
        MapState.popupAlpha = mapConfig.getPopupAlpha()
        MapState.useGps = mapConfig.getUseGps()
        MapState.INSTANCE.setMapBright(mapConfig.getMapBrightness())
        MapState.INSTANCE.setMapStyle(mapConfig.getMapStyle())
    }

    class Flag(private val key: String) {
        fun set(value: Boolean) = prefs.edit().putBoolean(key, value).apply()

        fun isAgreed() = prefs.getBoolean(key, false)
    }
}
