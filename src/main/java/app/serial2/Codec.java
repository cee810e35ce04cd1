/*
 * Combines the o_2 and d_2 contracts with a SerialConfig getter and a SerialListener setter.
 * Defaults offers static helpers that reject null parameters through Intrinsics and then pass the
 * codec to the default implementations held in o_2.a_2 and d_2.a_2.
 */
package app.serial2;

import kotlin.jvm.internal.Intrinsics;

import si.d_2;
import si.k0_2;
import si.o_2;
import si.u_2;
import si.w0_2;

public interface Codec extends o_2, d_2 {

    @org.jetbrains.annotations.NotNull
    SerialConfig getConfig();
    void setListener(@org.jetbrains.annotations.NotNull SerialListener listener);

    /**
     * Each helper takes the codec as its first argument, so implementations can forward to it from
     * their own methods.
     */
    final class Defaults {

        public static void endStructure(Codec codec, @org.jetbrains.annotations.NotNull k0_2 desc) {
            Intrinsics.checkNotNullParameter(desc, "desc");
            d_2.a_2.a(codec, desc);
        }

        /**
         * Only the serializer is checked for null, because value may be null here.
         */
        public static <T> void encodeNullableValue(Codec codec, @org.jetbrains.annotations.NotNull w0_2<? super T> serializer, @org.jetbrains.annotations.Nullable T value) {
            Intrinsics.checkNotNullParameter(serializer, "serializer");
            o_2.a_2.b(codec, serializer, value);
        }

        public static <T> void encodeValue(Codec codec, @org.jetbrains.annotations.NotNull w0_2<? super T> serializer, T value) {
            Intrinsics.checkNotNullParameter(serializer, "serializer");
            o_2.a_2.c(codec, serializer, value);
        }

        @org.jetbrains.annotations.NotNull
        public static d_2 beginStructure(Codec codec, @org.jetbrains.annotations.NotNull k0_2 desc, int index, @org.jetbrains.annotations.NotNull u_2<?>... typeParams) {
            Intrinsics.checkNotNullParameter(desc, "desc");
            Intrinsics.checkNotNullParameter(typeParams, "typeParams");
            return o_2.a_2.a(codec, desc, index, typeParams);
        }

        public static boolean shouldEncodeDefault(Codec codec, @org.jetbrains.annotations.NotNull k0_2 desc, int index) {
            Intrinsics.checkNotNullParameter(desc, "desc");
            return d_2.a_2.b(codec, desc, index);
        }

    }
}
