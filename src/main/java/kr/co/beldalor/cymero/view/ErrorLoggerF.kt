/*
 * Passes a Throwable from an RxJava error stream to logError, which prints its stack trace.
 */
package kr.co.beldalor.cymero.view

import io.reactivex.functions.Consumer

class ErrorLoggerF : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }

    companion object {
        fun logError(it: Throwable) {
            it.printStackTrace()
        }
    }
}
