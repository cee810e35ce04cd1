package kr.co.beldalor.cymero.api.apiModel

import com.google.gson.annotations.SerializedName as c_2

class OneListResultModel{
    @c_2("Result")
    var success:Boolean = false;
    @c_2("Data")
    var data:List<String>? = null;

    /**
     * Nullable view of success; assigning null throws NullPointerException.
     */
    var result:Boolean?
        get() = success
        set(value) { success = value!! }
}
