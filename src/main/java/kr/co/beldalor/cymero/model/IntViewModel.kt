/*
 * Wraps an Int LiveData that starts at 0, with a cached copy so value can be read synchronously.
 */
package kr.co.beldalor.cymero.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class IntViewModel : ViewModel() {
	private var cachedValue = 0
	var data =  MutableLiveData<Int>().apply { value = 0 }

	fun observe(owner: LifecycleOwner, observer: Observer<in Int>) {
		data.observe(owner, observer)
	}

	var value: Int
		get() {
			// Reloads the cache whenever the LiveData differs from it, reading null as 0.
			if ( data.value == null || cachedValue != data.value )
				cachedValue = data.value?:0
			return cachedValue
		}
		set(value) {
			cachedValue = value
			data?.value = value
		}

}
