/*
 * Adapts a coroutine send channel into a flow collector: every emitted value is sent to the
 * wrapped channel, so collecting a flow with it feeds each element into that channel in order.
 */
package app.channel;

import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.channels.SendChannel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

@InternalCoroutinesApi
public final class ChannelCollector<T> implements FlowCollector<T> {
    @org.jetbrains.annotations.NotNull
    public final SendChannel<T> channel;

    public ChannelCollector(@org.jetbrains.annotations.NotNull SendChannel<? super T> channelA) {
        // The unchecked cast narrows a channel of any supertype of T to SendChannel<T>, and
        // sending T values into it still fits that channel's element type.
        this.channel = (SendChannel<T>) channelA;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public Object emit(T obj, @org.jetbrains.annotations.NotNull Continuation<? super Unit> cont) {
        Object result = this.channel.send(obj, cont);
        // Pass the suspension marker through while the send is still pending
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
