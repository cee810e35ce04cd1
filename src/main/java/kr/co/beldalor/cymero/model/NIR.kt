/*
 * Pairs an MMSI with a Priority; the Int constructor picks Priority.values() by index.
 */
package kr.co.beldalor.cymero.model

import app.model.Priority

data class NIR(var mmsi: String, var danger: Priority) {
    constructor(mmsi: String, dangerIndex: Int) :
            this(mmsi, Priority.values()[dangerIndex])
}
