/*
 * Callbacks for a target request; onEmpty and onTarget take a Continuation and return Object, the
 * compiled form of Kotlin suspend functions.
 */
package app.target;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestCallback {
    void reset();

    @Nullable
    Object onEmpty(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object onTarget(@NotNull TargetOptions targetOptions, @NotNull Continuation<? super Unit> continuation);
}
