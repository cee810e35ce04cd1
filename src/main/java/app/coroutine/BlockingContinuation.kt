/*
 * Lets a thread block until the coroutine resumed through this continuation finishes. resumeWith
 * stores the outcome and wakes waiters under this object's monitor, and awaitResult waits on that
 * monitor.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class BlockingContinuation : Continuation<Unit> {

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    var result: Result<Unit>? = null

    override fun resumeWith(result: Result<Unit>) {
        synchronized(this) {
            this.result = result
            (this as Object).notifyAll()
        }
    }

    fun awaitResult() {
        synchronized(this) {
            // The loop re-checks result after every wake-up, so a wake-up that arrives before
            // resumeWith has run goes back to waiting.
            while (true) {
                when (val result = result) {
                    null -> (this as Object).wait() // still waiting
                    else -> {
                        result.getOrThrow() // rethrow exception if this result had one
                        return
                    }
                }
            }
        }
    }
}
