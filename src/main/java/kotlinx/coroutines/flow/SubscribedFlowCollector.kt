/*
 * Wraps a FlowCollector: emit forwards each value to upstream, while onSubscription runs block
 * against a SafeCollector over upstream, releases it even if block throws, then recurses when
 * upstream is itself a SubscribedFlowCollector.
 */
package kotlinx.coroutines.flow

import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

class SubscribedFlowCollector<T>(public val upstream: FlowCollector<T>,
    public val block: suspend (FlowCollector<T>) -> Unit) : FlowCollector<T> {
    public suspend fun onSubscription() {
      val safeCollector = SafeCollector(upstream, coroutineContext)
      try {
        this.block.invoke(safeCollector)
      } finally {
        safeCollector.releaseIntercepted()
      }
      val upstream = this.upstream
      if (upstream is SubscribedFlowCollector<*>) {
        upstream.onSubscription()?.let { return it }
      }
    }

    public override suspend fun emit(value: T) {
      this.upstream.emit(value)
    }
  }
