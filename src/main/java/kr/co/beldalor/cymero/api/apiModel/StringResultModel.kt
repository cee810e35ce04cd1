/*
 * Gson-mapped entry pairing a Result flag with one Data string; result mirrors success as a
 * nullable Boolean, and assigning null throws.
 */
package kr.co.beldalor.cymero.api.apiModel

import com.google.gson.annotations.SerializedName

class StringResultModel{
    @SerializedName("Result")
    var success:Boolean = false;
    @SerializedName("Data")
    var data:String? = null;

    var result:Boolean?
        get() = success
        set(value) { success = value!! }
}
