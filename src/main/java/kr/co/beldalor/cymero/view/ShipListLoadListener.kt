package kr.co.beldalor.cymero.view

import android.util.Log
import app.event.TrackLoadListener

/**
 * VMS 선박 목록 로드 완료를 디버그 로그로 기록하는 [TrackLoadListener].
 */
class ShipListLoadListener : TrackLoadListener {
    /**
     * Logs under the VMSActivity tag whether or not the load succeeded.
     */
    override fun onResult(success: Boolean) {
        Log.d("VMSActivity", "loadShipList done.")
    }
}
