package kr.co.beldalor.cymero.view

import android.content.Context
import android.content.Intent
import app.model.CacheDuration
import kr.co.beldalor.cymero.model.SimpleTarget

/** The map screen. */
class VMSActivity : BaseDrawerActivity() {

    companion object COMPANION {
        fun start(context: Context) {
            context.startActivity(Intent(context, VMSActivity::class.java))
        }
    }

    /** The vessel whose detail is shown; the detail pages read its identifiers. */
    var selectedTarget: SimpleTarget? = null

    fun setSimpleTarget(mmsi: String?, imo: String?, shipId: String?) {
        selectedTarget = SimpleTarget().apply {
            setMmsi(mmsi)
            setImo(imo)
            setShipId(shipId)
        }
    }

    /** Asks the track period for a vessel (TrackDateFragment). */
    fun showTrackTermPicker(mmsi: String?) {
    }

    /** Shows the ship list (ShipListFragment). */
    fun showSearchFragment() {
    }

    /** Loads the track of the chosen vessel over the period. */
    fun searchTrackByTerm(duration: CacheDuration) {
    }
}
