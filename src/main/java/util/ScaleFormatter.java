package util;

import app.country.FloatFormatter;

/**
 * Writes a map resolution as a plain decimal for a request path: 1.5f gives "1.5", 2.0f gives "2".
 */
public class ScaleFormatter {

    public static String format(float value) {
        return FloatFormatter.format(value);
    }
}
