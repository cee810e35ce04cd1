package util.encoding;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import si.u0_2;

public final class DescriptorException extends u0_2 {
   public DescriptorException(@NotNull String message) {
      // Built from a message alone; the cause argument is null.
      super(message, (Throwable)null, 2, (DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(message, "message");
   }
}
