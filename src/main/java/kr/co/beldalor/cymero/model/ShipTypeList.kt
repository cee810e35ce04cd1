/*
 * Maps ship type codes to ShipType entries under a lock on the map. It returns the entry's
 * shipKRNm, or a fixed fallback string when the code is unknown.
 */
package kr.co.beldalor.cymero.model

import java.util.HashMap

class ShipTypeList {
    private val list = HashMap<String, ShipType>()

    fun add(value: ShipType) {
        synchronized(list) {
            list.put(value.shipTypeCode, value)
        }
    }

    fun getShipType(shipTypeCode: String): String {
        return synchronized(list) {
            val st = list[shipTypeCode]
            st?.shipKRNm ?: "기타"
        }
    }

    /**
     * Tests whether the given string is a stored type code.
     */
    fun isExist(mmsi: String): Boolean {
        return synchronized(list) {
            return list.containsKey(mmsi)
        }
    }
}
