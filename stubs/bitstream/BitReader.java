// Stand-in for an AIS six-bit payload parser library (no registry serves it): reads bit fields,
// most significant bit first, out of an armoured AIS payload (the sixth field of !AIVDM, six bits
// per character: character - 48, less 8 more above 'W'), less the fill bits of the sentence.
package bitstream;

public class BitReader {
    private final byte[] sixbits;
    private final int length;
    private int position;

    public BitReader(String payload, int fillBits) throws BitStreamException {
        sixbits = new byte[payload.length()];
        for (int i = 0; i < payload.length(); i++) {
            int c = payload.charAt(i) - 48;
            if (c > 40) {
                c -= 8;
            }
            if (c < 0 || c > 63) {
                throw new BitStreamException("not a six-bit character: " + payload.charAt(i));
            }
            sixbits[i] = (byte) c;
        }
        if (fillBits < 0 || fillBits > 5) {
            throw new BitStreamException("fill bits out of range: " + fillBits);
        }
        length = Math.max(0, sixbits.length * 6 - fillBits);
    }

    /** Number of payload bits. */
    public int bitLength() {
        return length;
    }

    /** Reads the next n bits (0..64) as an unsigned number. */
    public long readBits(int n) throws BitStreamException {
        if (n < 0 || n > 64) {
            throw new BitStreamException("cannot read " + n + " bits");
        }
        if (position + n > length) {
            throw new BitStreamException("six-bit payload exhausted: " + n + " bits wanted at " + position + " of " + length);
        }
        long value = 0;
        for (int i = 0; i < n; i++, position++) {
            int bit = (sixbits[position / 6] >> (5 - position % 6)) & 1;
            value = (value << 1) | bit;
        }
        return value;
    }
}
