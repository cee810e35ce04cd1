/*
 * Converts a JsonObject to and from a string-keyed map of JsonElement values using
 * LinkedHashMapSerializer, so keys keep their order when read and written. The public descriptor
 * names the map "JsonObject", with a string key descriptor and a JsonElement value descriptor.
 * patch is left to KSerializer's default implementation.
 */
package app.serial2;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.Serializer;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.NamedMapClassDescriptor;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonElementSerializerKt;
import kotlinx.serialization.json.JsonObject;

@Serializer(forClass = JsonObject.class)
public final class JsonObjectSerializer implements KSerializer<JsonObject> {

    public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();
    /**
     * Built once, and also returned by getDescriptor, so every caller sees the same descriptor
     * instance.
     */
    @org.jetbrains.annotations.NotNull
    public static final SerialDescriptor descriptor = new NamedMapClassDescriptor("JsonObject", StringSerializer.INSTANCE.getDescriptor(), JsonElementSerializer.INSTANCE.getDescriptor());

    @org.jetbrains.annotations.NotNull
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public JsonObject deserialize(@org.jetbrains.annotations.NotNull Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Called only for its effect on the decoder; its return value is not used.
        JsonElementSerializerKt.asJsonInput(decoder);
        // A new map serializer is made for each call, with strings as keys and
        // JsonElementSerializer for values.
        LinkedHashMapSerializer mapSerializer = new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE);
        Map obj = (Map) mapSerializer.deserialize(decoder);
        return new JsonObject(obj);
    }

    @Override
    public void serialize(@org.jetbrains.annotations.NotNull Encoder encoder, @org.jetbrains.annotations.NotNull JsonObject obj) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Called for its effect only, like asJsonInput in deserialize; the object's content map is
        // then written through a map serializer.
        JsonElementSerializerKt.asJsonOutput(encoder);
        LinkedHashMapSerializer mapSerializer = new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE);
        mapSerializer.serialize(encoder, obj.getContent());
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public JsonObject patch(@org.jetbrains.annotations.NotNull Decoder decoder, @org.jetbrains.annotations.NotNull JsonObject old) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(old, "old");
        // Passes this serializer to the default patch in KSerializer.DefaultImpls after both
        // arguments are checked for null.
        return KSerializer.DefaultImpls.patch(this, decoder, old);
    }
}
