/*
 * Wraps a Boolean LiveData that screens observe, with a cached copy for synchronous reads through
 * value.
 */
package kr.co.beldalor.cymero.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class BooleanViewModel : ViewModel() {
	private var cachedValue = false
	var data = MutableLiveData<Boolean>()

	/**
	 * Sets the value only while the LiveData is still unset, so later calls keep the current
	 * value.
	 */
	fun init(initial: Boolean) {
		if ( data.value == null )
			data.value = initial
	}

	fun observe(owner: LifecycleOwner, observer: Observer<in Boolean>) {
		data.observe(owner, observer)
	}

	var value: Boolean
		get() {
			// Refreshes the cache from the LiveData, reading an unset value as false.
			if ( cachedValue != data.value ) cachedValue = data.value ?: false
			return cachedValue
		}
		set(value) {
			cachedValue = value
			data.value = value
		}

}
