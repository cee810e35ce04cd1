/*
 * Decodes base64 text into a caller's byte buffer in resumable steps. The text is either one char
 * array range or a list of char-array segments followed by a final array range. setInput loads the
 * alphabet and input, and decode runs a state machine over the inherited state and accumulator
 * fields. advanceChunk switches to the next segment whenever the current one is used up. Because
 * state, accumulator, chars, pos and limit all persist between calls, decode can stop in mid-unit
 * when input or output space runs out and continue exactly there on the next call.
 */
package app.codec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.stax2.typed.Base64Variant;

public final class Base64StreamDecoder extends Base64DecoderBase
{
    public char[] chars; // this will have the currently-being processed content

    public int pos, limit;

    /**
     * Holds the segments after the first one and then the final array, in reading order; index is
     * the position of the next entry to load.
     */
    public final ArrayList pending = new ArrayList();
    public int index;
    /**
     * Bound only the last entry of pending; every earlier segment is read in full, from 0 to its
     * length.
     */
    public int segmentStart, segmentEnd;

    /*
    /**********************************************************
    /* Implementation of abstract methods from super-class
    /**********************************************************
     */

    @Override
    public int decode(final byte[] bytes, int ptr, int len)
        throws IllegalArgumentException
    {
        // outputLen is the exclusive end of the output window; the result is the number of bytes
        // written, outPtr - ptr.
        int outputLen = ptr + len;
        int outPtr = ptr;

        // Cases fall through, so one whole unit is decoded in a single pass. "continue aloop"
        // re-enters the switch with a new state. "break aloop" leaves with state recording the
        // step that could not finish, so the next call resumes at that same character or byte.
        aloop:
        do {
            // First, do we need a full unit?
            switch (state) {
            // Characters with code at or below a space are skipped only before the first character
            // of a unit; in later positions they reach decodeBase64Char and are rejected.
            case STATE_START: // skipping white space/first char
                do {
                    // Running out of input here leaves state at STATE_START, so no partial unit is
                    // pending.
                    if ((pos >= limit) && !advanceChunk()) {
                        break aloop;
                    }
                    final char ch = chars[pos++];
                    if (ch > ' ') {
                        int ix = alphabet.decodeBase64Char(ch);
                        if (ix < 0) {
                            throw createIllegalCharException(ch, 0, null);
                        }
                        accumulator = ix;
                        break;
                    }
                } while (true);
                // fall through
            case STATE_NEED_CHAR_2:
                if ((pos >= limit) && !advanceChunk()) {
                    state = STATE_NEED_CHAR_2;
                    break aloop;
                }
                char ch = chars[pos++];
                int ix = alphabet.decodeBase64Char(ch);
                if (ix < 0) {
                    throw createIllegalCharException(ch, 1, null);
                }
                // Each character adds 6 bits. For example, "TWFu" gives 19, 22, 5 and 46, building
                // 0x4D616E, which is then written as the bytes 0x4D, 0x61 and 0x6E.
                accumulator = (accumulator << 6) | ix;
                // fall through
            case STATE_NEED_CHAR_3:
                if ((pos >= limit) && !advanceChunk()) {
                    state = STATE_NEED_CHAR_3;
                    break aloop;
                }
                ch = chars[pos++];
                ix = alphabet.decodeBase64Char(ch);
                if (ix < 0) {
                    // Padding as the third character leaves 12 bits (one byte), and exactly one
                    // more padding character is then required, which STATE_PAD_SEEN checks.
                    if (ix != -2) { // -2 marks the padding character
                        throw createIllegalCharException(ch, 2, null);
                    }
                    state = STATE_PAD_SEEN;
                    continue aloop;
                }
                accumulator = (accumulator << 6) | ix;
                // fall through
            case STATE_NEED_CHAR_4:
                if ((pos >= limit) && !advanceChunk()) {
                    state = STATE_NEED_CHAR_4;
                    break aloop;
                }
                ch = chars[pos++];
                ix = alphabet.decodeBase64Char(ch);
                if (ix < 0) {
                    if (ix != -2) {
                        throw createIllegalCharException(ch, 3, null);
                    }
                    // Padding as the fourth character leaves 18 bits; shifting right by 2 keeps 16
                    // bits, which the STATE_PADDED_2 and STATE_PADDED_3 steps write as two bytes.
                    accumulator >>= 2;
                    state = STATE_PADDED_2;
                    continue aloop;
                }
                accumulator = (accumulator << 6) | ix;
                // fall through
            case STATE_UNIT_DONE:
                // Got 4 base64 chars, which convert into 3 bytes
                if (outPtr >= outputLen) {
                    state = STATE_UNIT_DONE;
                    break aloop;
                }
                bytes[outPtr++] = (byte) (accumulator >> 16);
                // fall through
            case STATE_PADDED_2:
                if (outPtr >= outputLen) {
                    state = STATE_PADDED_2;
                    break aloop;
                }
                bytes[outPtr++] = (byte) (accumulator >> 8);
                // fall through
            case STATE_PADDED_3:
                if (outPtr >= outputLen) {
                    state = STATE_PADDED_3;
                    break aloop;
                }
                bytes[outPtr++] = (byte) (accumulator);
                // After the last byte of a unit, the machine returns to skipping whitespace before
                // the next unit.
                state = STATE_START;
                continue aloop;
            case STATE_PAD_SEEN:
                // STATE_PAD_SEEN is already stored, so running out of input here resumes at the
                // padding check.
                if ((pos >= limit) && !advanceChunk()) {
                    break aloop;
                }
                ch = chars[pos++];
                if (!alphabet.usesPaddingChar(ch)) {
                    throw createIllegalCharException(ch, 3, "expected padding character '"+alphabet.getPaddingChar()+"'");
                }
                state = STATE_PADDED_3;
                // Shifting the 12 held bits right by 4 leaves the one data byte, which
                // STATE_PADDED_3 writes.
                accumulator = accumulator >> 4;
                continue aloop;
            default:
                throw new IllegalStateException("Illegal internal state "+state);
            }
        } while (true);
        return (outPtr - ptr);
    }

    /**
     * When starting is false, state and accumulator carry over, so a unit split across two inputs
     * still decodes. With segments, ch must be non-null and is read last, within [start, start +
     * len).
     */
    public void setInput(final Base64Variant b64alphabet, boolean starting,
        char[] ch, int start, int len, List segments) {
        alphabet = b64alphabet;
        if (starting) {
            state = STATE_START;
        }
        pending.clear();
        // With no segments, pending stays empty, so advanceChunk returns false and the end of this
        // range is the end of the input.
        if (segments == null || segments.isEmpty()) {
            chars = ch;
            pos = start;
            limit = start + len;
        } else {
            if (ch == null) {
                throw new IllegalArgumentException();
            }
            final Iterator segs = segments.iterator();
            // The first segment becomes current at once; only the ones after it are queued.
            chars = (char[]) segs.next();
            pos = 0;
            limit = chars.length;
            while (segs.hasNext()) {
                pending.add(segs.next());
            }
            this.index = 0;
            pending.add(ch);
            this.segmentStart = start;
            this.segmentEnd = start + len;
        }
    }

    /**
     * Returns false when nothing is queued, which decode treats as the end of the input. Only the
     * final queued entry gets the start and end bounds.
     */
    public final boolean advanceChunk() {
        if (index < pending.size()) {
            chars = (char[]) pending.get(index++);
            if (index == pending.size()) {
                pos = segmentStart;
                limit = segmentEnd;
            } else {
                pos = 0;
                limit = chars.length;
            }
            return true;
        }
        return false;
    }
}
