package util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lenient number parsing and counting of pattern matches in text.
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

    /**
     * How many times the regular expression matches in text: ("a*b*", "\\*") gives 2.
     */
    public static int count(String text, String regex) {
        int n = 0;
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            n++;
        }
        return n;
    }
}
