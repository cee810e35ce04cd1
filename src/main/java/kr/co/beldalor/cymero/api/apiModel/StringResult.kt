package kr.co.beldalor.cymero.api.apiModel

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

class StringResult{
    @c_2("result")
    var result:List<StringResultModel>? = null;
    @c_2("SystemGB")
    @a_2
    private var systemGB:String? = null;

    /**
     * The field is private, so these are its only outside accessors.
     */
    fun getSystemGB(): String? = systemGB
    fun setSystemGB(systemGB: String) { this.systemGB = systemGB }
}
