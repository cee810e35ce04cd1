/*
 * Holds an untyped LiveData value and a one-time default, offered both to observers and as a
 * synchronous property.
 */
package kr.co.beldalor.cymero.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class LiveBasicModel<T> : ViewModel() {

	private var defaultValue : Any? = null
	private val data : MutableLiveData<Any?>  = MutableLiveData<Any?>()
	private var cachedValue : Any? = null

	// 최초 한번만 동작함
	var default: Any?
		get() = defaultValue
		set(value) {
			// Only the first non-null default is kept and pushed to observers; later sets change
			// nothing.
			if ( defaultValue == null ) {
				defaultValue = value
				data.value = value
			}
		}

	fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
		data.observe(owner, observer)
	}

	var value: Any?
		get() {
			// An unset LiveData reads as false rather than null, whatever type the caller stores.
			cachedValue = data.value ?: false

			return cachedValue
		}
		set(value) {
			cachedValue = value
			data?.value = value
		}
}
