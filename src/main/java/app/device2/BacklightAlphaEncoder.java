/*
 * Builds a 64-byte command packet for one backlight device. encode turns a setting into a mode
 * byte with modeCode and gets a 16-bit checksum of the header and that byte from levelChecksum. It
 * then writes header, mode, checksum and footer in that order. No state is kept between calls.
 */
package app.device2;

import util.ByteUtil;

public class BacklightAlphaEncoder extends PacketEncoder {

    public static final String DEVICE_NAME = "BacklightDeviceAlpha";
    public static final byte HEADER_A = (byte) 0xFE;
    public static final byte HEADER_B = (byte) 0xFB;
    public static final byte HEADER_C = (byte) 0x30;
    public static final byte HEADER_D = (byte) 0x06;
    public static final byte HEADER_E = (byte) 0x02;
    public static final byte HEADER_F = (byte) 0x01;
    public static final byte FOOTER_A = (byte) 0xF0;
    public static final int PACKET_SIZE = 64;
    public static final int FIELD_COUNT = 6;
    public static final int BUFFER_SIZE = 64;

    /**
     * Bytes 12 to 63 keep Java's zero default; the two leading HEADER_A bytes go into the packet
     * but not into the checksum.
     */
    @Override
    public byte[] encode(int alphaSetting) {
        byte[] packet = new byte[PACKET_SIZE];
        final byte modeSpecifier = modeCode(alphaSetting);
        //     Split the checksum into its two bytes
        byte[] chkSum16bytes = ByteUtil.shortToBytes(levelChecksum(modeSpecifier));

        packet[0] = HEADER_A;
        packet[1] = HEADER_A;
        packet[2] = HEADER_B;
        packet[3] = HEADER_C;
        packet[4] = HEADER_D;
        packet[5] = HEADER_E;
        packet[6] = HEADER_F;
        packet[7] = modeSpecifier;

        //     The two checksum bytes go in swapped order
        packet[8] = chkSum16bytes[1];
        packet[9] = chkSum16bytes[0];
        packet[10] = FOOTER_A;
        packet[11] = FOOTER_A;
        return packet;
    }

    public short levelChecksum(byte modeSpecifier) {
        byte[] buffer = new byte[BUFFER_SIZE];
        short output;

        buffer[0] = HEADER_B;
        buffer[1] = HEADER_C;
        buffer[2] = HEADER_D;
        buffer[3] = HEADER_E;
        buffer[4] = HEADER_F;
        buffer[5] = modeSpecifier;

        // Only the first FIELD_COUNT (6) bytes, the ones filled above, are passed to the checksum;
        // the rest of the 64-byte buffer stays zero.
        output = ByteUtil.checksum(buffer, 0, FIELD_COUNT);
        return (output);
    }

    /**
     * Settings 1 to 4 give 0x00 to 0x03; any other value, including 0 or a negative, falls through
     * the switch and yields 0x00, the same byte as setting 1.
     */
    public byte modeCode(int mode) {
        byte result = 0x00;
        switch(mode) {
            case 1: result = 0x00; break;
            case 2: result = 0x01; break;
            case 3: result = 0x02; break;
            case 4: result = 0x03; break;
        }
        return result;
    }

}
