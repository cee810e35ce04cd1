package app.serial2;

import ph.l0_2;

import si.d_2;
import si.k0_2;
import si.o_2;
import si.u_2;
import si.w0_2;

public interface Codec extends o_2, d_2 {

    @fn.d_2
    SerialConfig getConfig();
    void setListener(@fn.d_2 SerialListener listener);

    /**
     * Static forwarders: each one null-checks its non-null arguments, then hands the call to the
     * matching o_2 or d_2 helper.
     */
    final class Defaults {

        public static void endStructure(Codec codec, @fn.d_2 k0_2 desc) {
            l0_2.q(desc, "desc");
            d_2.a_2.a(codec, desc);
        }

        /**
         * Only the serializer is checked; value may be null here.
         */
        public static <T> void encodeNullableValue(Codec codec, @fn.d_2 w0_2<? super T> serializer, @fn.e_2 T value) {
            l0_2.q(serializer, "serializer");
            o_2.a_2.b(codec, serializer, value);
        }

        public static <T> void encodeValue(Codec codec, @fn.d_2 w0_2<? super T> serializer, T value) {
            l0_2.q(serializer, "serializer");
            o_2.a_2.c(codec, serializer, value);
        }

        @fn.d_2
        public static d_2 beginStructure(Codec codec, @fn.d_2 k0_2 desc, int index, @fn.d_2 u_2<?>... typeParams) {
            l0_2.q(desc, "desc");
            l0_2.q(typeParams, "typeParams");
            return o_2.a_2.a(codec, desc, index, typeParams);
        }

        public static boolean shouldEncodeDefault(Codec codec, @fn.d_2 k0_2 desc, int index) {
            l0_2.q(desc, "desc");
            return d_2.a_2.b(codec, desc, index);
        }

    }
}
