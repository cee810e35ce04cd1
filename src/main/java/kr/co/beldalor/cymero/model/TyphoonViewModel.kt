/*
 * Holds a TouchLayer in a LiveData the same way ToolViewModel does: init only fills an empty
 * LiveData, and value mirrors it, reading null when empty.
 */
package kr.co.beldalor.cymero.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class TyphoonViewModel : ViewModel() {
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
            // As with any LiveData setValue, this must run on the main thread, and there is no
            // postValue here for other threads.
            data.value = value
        }

    fun observe(owner: LifecycleOwner, observer: Observer<in ais.TouchLayer>) {
        data.observe(owner, observer)
    }

}
