/*
 * Holds the current TouchLayer in a LiveData for observers: init keeps any layer already set, and
 * value reads null until one is set.
 */
package kr.co.beldalor.cymero.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class ToolViewModel : ViewModel() {
    var data = MutableLiveData<ais.TouchLayer>()
    fun init(value: ais.TouchLayer) {
        if(data.value == null) data.value = value
    }
    var value: ais.TouchLayer? = null
        get() {
            if(field != data.value)
                field = data.value
            return field
        }
        set(value) {
            field = value
            // Assigning null clears the LiveData, and observers receive null.
            data.value = value
        }

    fun observe(owner: LifecycleOwner, observer: Observer<in ais.TouchLayer>) {
        data.observe(owner, observer)
    }

}
