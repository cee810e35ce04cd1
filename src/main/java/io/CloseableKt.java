/*
 * Runs a block with an AutoCloseable and closes it afterwards, in the manner of Kotlin's use.
 * closeFinally closes the resource once; when the block threw, a failure in close is added to that
 * exception as suppressed, so the block's exception is the one that propagates.
 */
package io;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.internal.InlineOnly;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ExceptionsKt;
import kotlin.PublishedApi;
import kotlin.SinceKotlin;

public final class CloseableKt {
    @PublishedApi
    @SinceKotlin(version = "1.2")
    public static final void closeFinally(@Nullable AutoCloseable closeable, @Nullable Throwable cause) throws Exception {
        // A null resource is skipped; with no pending exception, a close failure propagates on its
        // own.
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeException) {
                ExceptionsKt.addSuppressed(cause, closeException);
            }
        }
    }

    @InlineOnly
    @SinceKotlin(version = "1.2")
    public static final <T extends AutoCloseable, R> R use(T closeable, Function1<? super T, ? extends R> block) throws Exception {
        Intrinsics.checkNotNullParameter(block, "block");
        R result;
        try {
            result = block.invoke(closeable);
        } catch (Throwable e) {
            try {
                // Rethrowing inside try lets finally close the resource before the exception
                // leaves.
                throw e;
            } finally {
                closeFinally(closeable, e);
            }
        }
        closeFinally(closeable, null);
        return result;
    }
}
