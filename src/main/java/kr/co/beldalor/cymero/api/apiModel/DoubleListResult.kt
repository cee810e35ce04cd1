/*
 * Gson model: the JSON key "result" maps to a list and "SystemGB" to systemGB, each null when
 * absent.
 */
package kr.co.beldalor.cymero.api.apiModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DoubleListResult {
    @SerializedName("result")
    var result: List<DoubleListResultModel>? = null
    @SerializedName("SystemGB")
    @Expose
    var systemGB: String? = null
}
