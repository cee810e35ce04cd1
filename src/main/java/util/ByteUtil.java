package util;

import app.util.DisplayUtils;

/**
 * Bit and byte helpers for the device frames: CRC-16, the binary strings that the 4/6/14-bit
 * code packing goes through, and two small drawing helpers.
 */
public class ByteUtil {

    /**
     * CRC-16 with polynomial 0x1021, starting value 0xFFFF, no reflection and no final XOR, over
     * length bytes from offset.
     */
    public static int crc16(byte[] data, int offset, int length) {
        int crc = 0xFFFF;
        for (int i = offset; i < offset + length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    /**
     * The low bits of value as a binary string of exactly bits digits: (5, 6) gives "000101".
     */
    public static String toBinaryString(int value, int bits) {
        StringBuilder sb = new StringBuilder(bits);
        for (int i = bits - 1; i >= 0; i--) {
            sb.append((value >> i & 1) == 1 ? '1' : '0');
        }
        return sb.toString();
    }

    public static String byteToBinaryString(byte b) {
        return toBinaryString(b & 0xFF, 8);
    }

    /**
     * A binary string as a decimal string zero-padded to digits: ("000101", 2) gives "05".
     */
    public static String binaryToDecimal(String binary, int digits) {
        StringBuilder sb = new StringBuilder(Long.toString(Long.parseLong(binary, 2)));
        while (sb.length() < digits) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    /**
     * Big-endian: high byte first.
     */
    public static byte[] shortToBytes(short value) {
        return new byte[]{(byte) (value >> 8 & 0xFF), (byte) (value & 0xFF)};
    }

    /**
     * Sum of length unsigned bytes from offset, kept to 16 bits.
     */
    public static short checksum(byte[] data, int offset, int length) {
        int sum = 0;
        for (int i = offset; i < offset + length; i++) {
            sum += data[i] & 0xFF;
        }
        return (short) sum;
    }

    /**
     * Millimetres on screen to pixels at the display's density.
     */
    public static float toPx(float mm) {
        return DisplayUtils.mmToPixels(mm);
    }

    public static double distance(double x1, double y1, double x2, double y2) {
        return Math.hypot(x2 - x1, y2 - y1);
    }
}
