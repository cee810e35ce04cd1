/*
 * Fetches a ship's phone directory for a search key and exposes the cleaned numbers and a load
 * state as LiveData. getShipPhoneList sets LOADING and enqueues the request. Its callback parses
 * the rows, keeps valid numbers from columns 7 to 12, and sets SUCCESS, EMPTY or FAIL. A response
 * applies only when its key equals the one last passed to setLastKey, so set the key before each
 * request.
 */
package kr.co.beldalor.cymero.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cymero.net.ApiClient
import app.model.LoadState
import kotlinx.coroutines.launch
import kr.co.beldalor.cymero.api.apiModel.DoubleListResult
import measure3.DoubleListResultParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.regex.Pattern

class PhoneViewModel: ViewModel() {

    private val _phoneList = MutableLiveData<ArrayList<String>>()
    val phoneList: LiveData<ArrayList<String>> = _phoneList

    private val _phoneLoadState = MutableLiveData<LoadState>()
    val phoneLoadState: LiveData<LoadState> = _phoneLoadState

    /**
     * Starts empty, so before setLastKey is called only requests with an empty key are applied.
     */
    private var lastKey = ""

    /**
     * False for null, for empty text, and for any text holding a Hangul jamo or syllable or a
     * Latin letter; digits, spaces and punctuation pass.
     */
    private fun phoneNumberValidate(phone: String?): Boolean {
        if(phone == null || phone == "") { return false }
        val pattern1 = Pattern.compile("[ㄱ-ㅎㅏ-ㅣ가-힣]")
        val pattern2 = Pattern.compile("[a-zA-Z]")
        return !(pattern1.matcher(phone).find() || pattern2.matcher(phone).find())
    }

    fun clearPhoneList() {
        // postValue allows calls from any thread.
        _phoneList.postValue(arrayListOf())
    }

    fun getShipPhoneList(key: String) {
        viewModelScope.launch {
            _phoneLoadState.value = LoadState.LOADING
            ApiClient.apiService.getPhoneDirectory("ssas", "0", "30", key)
                .enqueue(object: Callback<DoubleListResult> {
                    override fun onFailure(call: Call<DoubleListResult>, t: Throwable) {
                        _phoneLoadState.value = LoadState.FAIL
                    }

                    // Enqueue callbacks arrive on the main thread, so .value is set directly. A
                    // null body sets the state to FAIL.
                    override fun onResponse(call: Call<DoubleListResult>, response: Response<DoubleListResult>) {
                        // A response for an older key is dropped without touching either LiveData.
                        if(lastKey != key) return

                        response.body()?.let {
                            val phoneList = arrayListOf<String>()

                            for (item in DoubleListResultParser.parse(it)) {
                                // The first item with null or empty data sets EMPTY and ends the
                                // callback, discarding numbers gathered from earlier items.
                                val size = item?.data?.size ?: 0
                                if(size <= 0) {
                                    _phoneLoadState.value = LoadState.EMPTY
                                    return
                                }
                                if(item == null) return
                                for (data in item.data?: return) {
                                    // columns 7 to 12 hold the phone numbers
                                    try{
                                        // Hyphens go first, then whitespace: "010-1234 5678"
                                        // becomes "01012345678". A row with fewer than 13 columns
                                        // throws, and the catch skips its remaining columns.
                                        if(phoneNumberValidate(data[7])) { phoneList.add(removeWhitespace(removeHyphen(data[7]!!))) }
                                        if(phoneNumberValidate(data[8])) { phoneList.add(removeWhitespace(removeHyphen(data[8]!!))) }
                                        if(phoneNumberValidate(data[9])) { phoneList.add(removeWhitespace(removeHyphen(data[9]!!))) }
                                        if(phoneNumberValidate(data[10])) { phoneList.add(removeWhitespace(removeHyphen(data[10]!!))) }
                                        if(phoneNumberValidate(data[11])) { phoneList.add(removeWhitespace(removeHyphen(data[11]!!))) }
                                        if(phoneNumberValidate(data[12])) { phoneList.add(removeWhitespace(removeHyphen(data[12]!!))) }
                                    } catch (e: Exception) { e.printStackTrace() }
                                }
                            }
                            // An empty list sets EMPTY; otherwise the state is SUCCESS.
                            _phoneList.value = phoneList
                            if(phoneList.size <= 0) _phoneLoadState.value = LoadState.EMPTY
                            else _phoneLoadState.value = LoadState.SUCCESS
                        } ?: run { _phoneLoadState.value = LoadState.FAIL }
                    }
                })
        }
    }

    fun removeHyphen(text: String): String = text.replace("-", "")
    /**
     * \\s also matches tabs and line breaks.
     */
    fun removeWhitespace(text: String): String = text.replace("\\s".toRegex(), "")

    /**
     * Each call makes responses for any previous key ignored.
     */
    fun setLastKey(key: String) {
        lastKey = key
    }
}
