package app.serial2;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import si.h_2;
import si.k0_2;
import si.o_2;
import si.u_2;
import si.x0_2;

import ui.a2_2;
import ui.g1_2;
import ui.q0_2;

/**
 * Decodes and encodes NibbleReading as a map whose values use WindReport's serializer, so the wire
 * form is exactly that map.
 */
@x0_2(forClass = NibbleReading.class)
public final class JsonObjectSerializer implements u_2<NibbleReading> {

    public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();
    @org.jetbrains.annotations.NotNull
    public static final k0_2 descriptor = new g1_2("JsonObject", a2_2.a, WindReport.descriptor);

    @org.jetbrains.annotations.NotNull
    @Override
    public k0_2 a() {
        return descriptor;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public NibbleReading d(@org.jetbrains.annotations.NotNull h_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The decoder check runs before anything is read from the decoder.
        BatteryReport.checkDecoder(decoder);
        q0_2 mapSerializer = new q0_2<>(a2_2.b, WindReport.INSTANCE);
        Map obj = (Map) mapSerializer.d(decoder);
        return new NibbleReading(obj);
    }

    @Override
    public void e(@org.jetbrains.annotations.NotNull o_2 encoder, @org.jetbrains.annotations.NotNull NibbleReading obj) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(obj, "obj");
        BatteryReport.checkEncoder(encoder);
        q0_2 mapSerializer = new q0_2<>(a2_2.b, WindReport.INSTANCE);
        mapSerializer.e(encoder, obj.fields);
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public NibbleReading b(@org.jetbrains.annotations.NotNull h_2 decoder, @org.jetbrains.annotations.NotNull NibbleReading old) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(old, "old");
        // Merging with old is left to the interface's default helper; nothing here touches old's
        // fields.
        return u_2.a_2.a(this, decoder, old);
    }
}
