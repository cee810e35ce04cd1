package kr.co.beldalor.cymero.api.apiModel

import com.google.gson.annotations.SerializedName

class DoubleListResultModel{
    @SerializedName("Result")
    var result:Boolean = false;
    @SerializedName("Data")
    var data:List<List<String>>? = null;

    // Boxed accessors next to the primitive property accessors
    fun getResult(): Boolean? = result
    /**
     * Passing null throws NullPointerException, since result is a non-null Boolean.
     */
    fun setResult(result: Boolean?) { this.result = result!! }
}
