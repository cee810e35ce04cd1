/*
 * Serialization exception holding only a message and no cause; a null message is rejected by the
 * Kotlin null check after the superclass call.
 */
package util.encoding;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationException;

public final class DescriptorException extends SerializationException {
   public DescriptorException(@NotNull String message) {
      super(message, (Throwable)null);
      Intrinsics.checkNotNullParameter(message, "message");
   }
}
