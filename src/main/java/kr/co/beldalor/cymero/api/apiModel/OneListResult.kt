/*
 * Gson-mapped response wrapper holding a nullable list of OneListResultModel entries under
 * "result", plus a private SystemGB string reached only through its getter and setter.
 */
package kr.co.beldalor.cymero.api.apiModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OneListResult{
    @SerializedName("result")
    var result:List<OneListResultModel>? = null;
    @SerializedName("SystemGB")
    @Expose
    private var systemGB:String? = null;

    fun getSystemGB(): String? = systemGB
    fun setSystemGB(systemGB: String) { this.systemGB = systemGB }
}
