package app.channel;

import kotlinx.coroutines.k2_2;
import kotlinx.coroutines.flow.FlowCollector;

import channels.SendChannel;

import app.coroutines.intrinsics.CoroutineState;

import continuation.Continuation;

import core.Unit;

/**
 * Forwards every emitted value into the wrapped channel and suspends the collector whenever the
 * send suspends.
 */
@k2_2
public final class ChannelCollector<T> implements FlowCollector<T> {
    @annotations.NotNull
    public final SendChannel<T> channel;

    public ChannelCollector(@annotations.NotNull SendChannel<? super T> channelA) {
        // Unchecked cast: a channel that accepts a supertype of T accepts every T, so sends stay
        // type-correct.
        this.channel = (SendChannel<T>) channelA;
    }

    @annotations.Nullable2
    @Override
    public Object emit(T obj, @annotations.NotNull Continuation<? super Unit> cont) {
        Object result = this.channel.send(obj, cont);
        // Pass the suspension marker through while the send is still pending
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
