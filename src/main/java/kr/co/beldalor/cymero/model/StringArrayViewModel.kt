/*
 * Keeps one WindReport in a LiveData for observers: init fills it only while it is empty, the
 * value property reads and writes it directly, and add and postValue publish changes from any
 * thread.
 */
package kr.co.beldalor.cymero.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import weather.WindReport

class StringArrayViewModel : ViewModel() {
    var data = MutableLiveData<WindReport>()
    fun init(value: WindReport) {
        if(data.value == null) data.value = value
    }
    var value: WindReport = WindReport()
        get() {
            // While the LiveData is empty, the getter returns a new empty WindReport instead of
            // null.
            if(field != data.value)
                field = data.value ?: WindReport()

            return field
        }
        set(value) {
            field = value
            data.value = value
        }

    fun add(item: String){
        data.value!!.add(item)
        data.postValue(data.value)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<in WindReport>) {
        data.observe(owner, observer)
    }

    fun postValue(value: WindReport) {
        data.postValue(value)
    }

}
