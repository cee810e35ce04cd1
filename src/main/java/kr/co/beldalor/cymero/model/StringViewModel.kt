/*
 * Holds one String in a LiveData: init sets it only if nothing was set yet, and value falls back
 * to an empty string until then.
 */
package kr.co.beldalor.cymero.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class StringViewModel : ViewModel() {
    var data = MutableLiveData<String>()
    fun init(value: String) {
        if(data.value == null) data.value = value
    }
    var value: String = ""
        get() {
            if(field != data.value)
                field = data.value ?: ""

            return field
        }
        set(value) {
            field = value
            // Setting data.value directly must happen on the main thread; other threads use
            // postValue.
            data.value = value
        }

    fun observe(owner: LifecycleOwner, observer: Observer<in String>) {
        data.observe(owner, observer)
    }

    fun postValue(value: String) {
        data.postValue(value)
    }

}
