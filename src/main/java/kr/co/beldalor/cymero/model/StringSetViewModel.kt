/*
 * Keeps a mutable string set in a LiveData that starts as an empty set, so add can change it in
 * place and then notify observers. The value setter must run on the main thread, while add and
 * postValue may run on any thread.
 */
package kr.co.beldalor.cymero.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class StringSetViewModel : ViewModel() {
    var data = MutableLiveData<HashSet<String>>().apply {
        value = hashSetOf()
    }

    var value: HashSet<String> = hashSetOf()
        get() {
            if(field != data.value)
                field = data.value ?: hashSetOf()

            return field
        }
        set(value) {
            field = value
            data.value = value
        }

    fun add(item: String){
        data.value!!.add(item)
        // Reposting the same instance still notifies observers, because LiveData does not compare
        // old and new values.
        data.postValue(data.value)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<in HashSet<String>>) {
        data.observe(owner, observer)
    }

    fun postValue(value: HashSet<String>) {
        data.postValue(value)
    }
}
