/*
 * Stores NIR entries by MMSI under a lock on the map. A repeated MMSI replaces the earlier entry,
 * and unknown MMSIs read as Priority.None.
 */
package kr.co.beldalor.cymero.model

import app.model.Priority
import java.util.HashMap

class NIRList {
    private val list = HashMap<String, NIR>()

    fun add(value: NIR) {
        synchronized(list) {
            list.put(value.mmsi, value)
        }
    }

    fun getDanger(mmsi: String): Priority {
        return synchronized(list) {
            val n = list[mmsi] ?: return Priority.None
            n.danger
        }
    }
}
