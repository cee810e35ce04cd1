/*
 * Small locking helpers that run a function under either an object monitor or a ReentrantLock and
 * return its result.
 */
package app.sync;

import kotlin.internal.InlineOnly;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class SyncKt {
    @InlineOnly
    public static final ReentrantLock newLock() {
        return new ReentrantLock();
    }

    @InlineOnly
    public static final <T> T synchronizedRun(Object lock, Function0<? extends T> func) {
        T tInvoke;
        synchronized (lock) {
            tInvoke = func.invoke();
        }
        return tInvoke;
    }

    /**
     * Releases the lock whether the block returns or throws, then rethrows the same Throwable.
     */
    @InlineOnly
    public static final <T> T runLocked(@NotNull ReentrantLock reentrantLock, Function0<? extends T> block) {
        reentrantLock.lock();
        try {
            T tInvoke = block.invoke();
            reentrantLock.unlock();
            return tInvoke;
        } catch (Throwable th) {
            reentrantLock.unlock();
            throw th;
        }
    }
}
