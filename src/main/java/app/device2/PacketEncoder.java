/*
 * Base encoder; its encode returns null unless a subclass overrides it.
 */
package app.device2;

public class PacketEncoder {

    public byte[] encode(int alphaSetting) {
        return null;
    }
}
