/*
 * Declares a decoder over chars or bytes; isValid accepts any int below 64, negatives included.
 */
package app.codec;

public abstract class DecodingStream
{
    public final static int RADIX = 64;

    public abstract int decodeChars(char[] chars, int ptr, int len);

    public abstract int decodeBytes(byte[] bytes, int ptr, int len);

    public abstract boolean isFinished();

    public final boolean isValid(int ch) {
        return (ch < RADIX);
    }

}
