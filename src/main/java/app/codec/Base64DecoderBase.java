package app.codec;

import org.codehaus.stax2.ri.Stax2Util.ByteAggregator;

import text.StringJoiner;

import org.codehaus.stax2.typed.Base64Variant;

/**
 * Shared API base types for Base64 decoders:
 */
public abstract class Base64DecoderBase
{
    public Base64Variant alphabet;

    /**
     * Current decoding state, one of the STATE_ constants.
     */
    public int state = 0;

    /**
     * START and NEED_CHAR_2 to 4 collect chars. UNIT_DONE, PADDED_2 and PADDED_3 leave 3, 2 or 1
     * bytes to write. PAD_SEEN waits for a second padding char.
     */
    public static final int STATE_START = 0;

    public static final int STATE_NEED_CHAR_2 = 1;
    public static final int STATE_NEED_CHAR_3 = 2;
    public static final int STATE_NEED_CHAR_4 = 3;

    public static final int STATE_UNIT_DONE = 4;

    public static final int STATE_PADDED_2 = 5;
    public static final int STATE_PADDED_3 = 6;

    public static final int STATE_PAD_SEEN = 7;

    /**
     * Working buffer for {@link #decodeAll()}, created on first use.
     */
    public ByteAggregator _decoded = null;

    public final static int BUFFER_SIZE = 32;

    /**
     * Bits of the base64 unit being decoded
     */
    public int accumulator;

    /*
    /**********************************************************
    /* Public API
    /**********************************************************
     */

    public abstract int decode(final byte[] bytes, int ptr, int len)
        throws IllegalArgumentException;

    /**
     * Convenience method that decodes all remaining content and returns
     * it as a simple byte array.
     *
     * @return Byte array representing decoded base64 content.
     */
    public byte[] decodeAll()
    {
        // Returns _decoded, creating it on the first call; later calls reuse the same buffer.
        final ByteAggregator buf = isFinished();
        byte[] buffer = buf.startAggregation();
        while (true) {
            int avail = buffer.length;
            int ptr = 0;
            do {
                int amount = decode(buffer, ptr, avail);
                // avail is still positive here, so 0 means the input ran out.
                if (amount < 1) { // nothing decoded: check for left-over padding
                    int status = handlePadding();
                    if (status < 0) { // incomplete base64 triplet
                        throw new IllegalArgumentException("Incomplete base64 triplet at the end of decoded content");
                    }
                    // A positive status means state moved to a padded state, so the loop calls
                    // decode again to write the last one or two bytes.
                    if (status <= 0) {
                        return buf.aggregateAll(buffer, ptr);
                    }
                } else {
                    ptr += amount;
                    avail -= amount;
                }
            } while (avail > 0);
            // buffer full: continue in a new segment
            buffer = buf.addFullBlock(buffer);
        }
    }

    /**
     * Method to perform output handling related to possible padding
     * at the end of output, if any.
     *
     * @return -1 if padding is not allowed in current context, 0 if it can
     *    be ignored, and a positive number if padding is expected (and would
     *    be allowed).
     */
    public final int handlePadding()
    {
        // No partial unit is pending, so the input may end here.
        if ((state == STATE_START) || (state == STATE_UNIT_DONE)
              || (state == STATE_PADDED_2) || (state == STATE_PADDED_3)) {
            return 0;
        }
        // Input may end mid-unit only when the alphabet makes padding optional.
        if (alphabet.usesPadding()) {
            return -1;
        }
        // Otherwise see single padding, allow
        if (state == STATE_NEED_CHAR_4) {
            // Three chars hold 18 bits; dropping 2 leaves 16 bits, which is two bytes.
            accumulator >>= 2;
            state = STATE_PADDED_2;
            return 2;
        }
        if (state == STATE_NEED_CHAR_3) {
            // Two chars hold 12 bits; dropping 4 leaves 8 bits, which is one byte.
            accumulator >>= 4;
            state = STATE_PADDED_3;
            return 1;
        }
        // A single char (6 bits), or a single padding char, cannot form a byte.
        return -1;
    }

    public ByteAggregator isFinished() {
        if (_decoded == null) {
            _decoded = new ByteAggregator();
        }
        return _decoded;
    }

    public final boolean isInPadding() {
        // States 4 to 6 mean a unit is complete and only its bytes remain to be written.
        return (state >= STATE_UNIT_DONE) && (state <= STATE_PADDED_3);
    }

    /*
    /**********************************************************
    /* Error reporting
    /**********************************************************
     */

    public IllegalArgumentException illegalChar(char ch, int outPtr) throws IllegalArgumentException {
        return createIllegalCharException(ch, outPtr, null);
    }

    public IllegalArgumentException createIllegalCharException(char ch, int outPtr, String optMsg) throws IllegalArgumentException {
        String msg;
        // ch <= ' ' also covers control chars. outPtr is the 0-based position in the unit and is
        // shown 1-based.
        if (ch <= ' ') {
            msg = "Illegal white space character (code 0x"+Integer.toHexString(ch)+") as character #"+(outPtr+1)+" of 4-char base64 unit: can only used between units";
        } else if (alphabet.usesPaddingChar(ch)) {
            msg = "Unexpected padding character ('"+alphabet.getPaddingChar()
                    +"') as character #"+(outPtr+1)+" of 4-char base64 unit: padding only legal as 3rd or 4th character";
        } else {
            StringBuilder sb;
            if (Character.isDefined(ch) && !Character.isISOControl(ch)) {
                sb = new StringBuilder("Illegal character '");
                sb.append(ch);
                sb.append("' (code 0x");
            } else {
                sb = new StringBuilder("Illegal character (code 0x");
            }
            msg = sb.append(Integer.toHexString(ch)).append(") in base64 content").toString();
        }
        if (optMsg != null) {
            msg = StringJoiner.join(msg, ": ", optMsg);
        }
        return new IllegalArgumentException(msg);
    }
}
