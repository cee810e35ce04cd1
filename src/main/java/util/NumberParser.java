package util;

/**
 * Lenient number parsing (the "proto" helper writes the full class; the lead keeps that one at
 * merge).
 */
public class NumberParser {

    /**
     * The value of text, or fallback when text is null or not a number.
     */
    public static float parseFloat(String text, float fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
