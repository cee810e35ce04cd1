/*
 * Bitwise and, or, xor and inversion for byte and short values. Each one widens its operands to
 * int, applies the Java operator and casts back, which keeps only the low 8 or 16 bits.
 */
package app.bitwise;

import kotlin.internal.InlineOnly;

import kotlin.SinceKotlin;

public final class BitOpsKt {
    /** Bitwise and */
    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final byte and(byte x, byte y) {
        // Sign extension does no harm: and((byte) -1, (byte) 0x12) computes -1 & 18 = 18 as an
        // int, which fits a byte unchanged.
        return (byte) (x & y);
    }

    /** Bitwise and */
    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final short and(short x, short y) {
        return (short) (x & y);
    }

    /** Inverts the bits */
    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final byte inv(byte x) {
        // Example: inv((byte) 0x0F) gives the int -16, whose low byte 0xF0 is the byte -16.
        return (byte) ~x;
    }

    /** Inverts the bits */
    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final short inv(short x) {
        return (short) ~x;
    }

    /** Bitwise or */
    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final byte or(byte x, byte y) {
        return (byte) (x | y);
    }

    /** Bitwise or */
    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final short or(short x, short y) {
        // Negative shorts widen with their sign bits set, and the cast back drops those upper bits
        // again.
        return (short) (x | y);
    }

    /** Bitwise xor */
    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final byte xor(byte x, byte y) {
        return (byte) (x ^ y);
    }

    /** Bitwise xor */
    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final short xor(short x, short y) {
        return (short) (x ^ y);
    }
}
