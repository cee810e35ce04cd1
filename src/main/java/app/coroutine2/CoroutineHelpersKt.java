/*
 * Starts coroutines so that a Throwable thrown while creating, intercepting or starting them is
 * not thrown to the caller but passed to a continuation as a failure Result. Each method does its
 * work inside a try block and, on any Throwable, calls resumeWith with ResultKt.createFailure. The
 * coroutine variants build an unintercepted coroutine with the given continuation as its
 * completion, wrap it with intercepted, and hand it with Unit to k_2.
 */
package app.coroutine2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.k_2;
import kotlinx.coroutines.k2_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineHelpersKt {
    /**
     * Runs block. If it throws, the continuation resumes with that failure. If block returns
     * normally, this method does not resume the continuation.
     */
    public static final void invokeAndResume(Continuation<?> continuation, Function0<Unit> block) {
        try {
            block.invoke();
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(ResultKt.createFailure(th));
        }
    }

    @k2_2
    public static final <T> void startCoroutineSafely(@NotNull Function1<? super Continuation<? super T>, ? extends Object> function1, @NotNull Continuation<? super T> continuation) {
        try {
            // The continuation argument becomes the coroutine's completion, so the body's own
            // result reaches it too. intercepted wraps the coroutine with the interceptor from
            // that continuation's context.
            Continuation<Unit> probeCoroutineCreated = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function1, continuation));
            Result.Companion companion = Result.Companion;
            k_2.g(probeCoroutineCreated, Unit.INSTANCE, null, 2, null);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            continuation.resumeWith(ResultKt.createFailure(th));
        }
    }

    public static final <R, T> void startCoroutineWithReceiverSafely(@NotNull Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2, R r, @NotNull Continuation<? super T> continuation, @Nullable Function1<? super Throwable, Unit> function1) {
        try {
            Continuation<Unit> probeCoroutineCreated = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, r, continuation));
            Result.Companion companion = Result.Companion;
            k_2.f(probeCoroutineCreated, Unit.INSTANCE, function1);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            continuation.resumeWith(ResultKt.createFailure(th));
        }
    }

    /**
     * Default-argument bridge. When bit value 4 is set in i, function1 becomes null. For example,
     * i = 4 passes null, while i = 0 passes function1 through. obj2 is ignored.
     */
    public static void startCoroutineWithReceiverSafely(Function2 function2, Object obj, Continuation continuation, Function1 function1, int i, Object obj2) {
        if ((i & 4) != 0) {
            function1 = null;
        }
        startCoroutineWithReceiverSafely(function2, obj, continuation, function1);
    }

    /**
     * The continuation is already built, so it is only intercepted here. A failure resumes parent
     * rather than the continuation being started.
     */
    public static final void startUnitCoroutineSafely(@NotNull Continuation<? super Unit> continuation, @NotNull Continuation<?> parent) {
        try {
            Continuation<? super Unit> probeCoroutineCreated = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            k_2.g(probeCoroutineCreated, Unit.INSTANCE, null, 2, null);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            parent.resumeWith(ResultKt.createFailure(th));
        }
    }
}
