/*
 * Mirrors process visibility into AppStatus once registered on a lifecycle: ON_START marks the app
 * foreground and ON_STOP marks it background.
 */
package kr.co.beldalor.cymero

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kr.co.beldalor.cymero.model.AppStatus

class AppLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        AppStatus.setForeground(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        AppStatus.setForeground(true)
    }
}
