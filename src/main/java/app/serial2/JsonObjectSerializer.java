package app.serial2;

import java.util.Map;

import ph.l0_2;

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
    @fn.d_2
    public static final k0_2 descriptor = new g1_2("JsonObject", a2_2.a, WindReport.descriptor);

    @fn.d_2
    @Override
    public k0_2 a() {
        return descriptor;
    }

    @fn.d_2
    @Override
    public NibbleReading d(@fn.d_2 h_2 decoder) {
        l0_2.q(decoder, "decoder");
        // The decoder check runs before anything is read from the decoder.
        BatteryReport.checkDecoder(decoder);
        q0_2 mapSerializer = new q0_2<>(a2_2.b, WindReport.INSTANCE);
        Map obj = (Map) mapSerializer.d(decoder);
        return new NibbleReading(obj);
    }

    @Override
    public void e(@fn.d_2 o_2 encoder, @fn.d_2 NibbleReading obj) {
        l0_2.q(encoder, "encoder");
        l0_2.q(obj, "obj");
        BatteryReport.checkEncoder(encoder);
        q0_2 mapSerializer = new q0_2<>(a2_2.b, WindReport.INSTANCE);
        mapSerializer.e(encoder, obj.fields);
    }

    @fn.d_2
    @Override
    public NibbleReading b(@fn.d_2 h_2 decoder, @fn.d_2 NibbleReading old) {
        l0_2.q(decoder, "decoder");
        l0_2.q(old, "old");
        // Merging with old is left to the interface's default helper; nothing here touches old's
        // fields.
        return u_2.a_2.a(this, decoder, old);
    }
}
