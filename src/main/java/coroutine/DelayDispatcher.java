/*
 * Abstract coroutine dispatcher that also supports delays, passing delay and invokeOnTimeout to
 * the Delay interface's default implementations. Subclasses supply the dispatching itself and
 * getAsDispatcher.
 */
package coroutine;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

public abstract class DelayDispatcher extends CoroutineDispatcher implements Delay {
    public DelayDispatcher(DefaultConstructorMarker marker) {
    }

    public DelayDispatcher() {
    }

    @NotNull
    public abstract DelayDispatcher getAsDispatcher();

    @Override
    @Nullable
    public Object delay(long time, @NotNull Continuation<? super Unit> continuation) {
        // Suspends through the default Delay behaviour; the returned object may be the coroutine
        // suspension marker rather than a finished value.
        return Delay.DefaultImpls.delay(this, time, continuation);
    }

    @Override
    @NotNull
    public DisposableHandle invokeOnTimeout(long time, @NotNull Runnable block, @NotNull CoroutineContext context) {
        return Delay.DefaultImpls.invokeOnTimeout(this, time, block, context);
    }
}
