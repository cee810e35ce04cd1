package kr.co.beldalor.cymero.api.apiModel

import ya.a_2
import ya.c_2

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
