/*
 * Keeps the VMSActivity it is given and, only on a false result, shows the
 * failed_to_search_typhoon string through that activity's showAlert.
 */
package kr.co.beldalor.cymero.view

import app.event.TrackLoadListener
import kr.co.beldalor.cymero.R

/** 태풍 검색 로드가 실패하면 알림을 띄운다. */
class TyphoonSearchListener : TrackLoadListener {
    private val activity: VMSActivity

    constructor(activity: VMSActivity) {
        this.activity = activity
    }

    override fun onResult(success: Boolean) {
        if (!success) {
            activity.showAlert(activity.getString(R.string.failed_to_search_typhoon))
        }
    }
}
