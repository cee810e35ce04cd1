package app.country;

import java.math.BigDecimal;

/** A float for a request path as a plain decimal: 1.5f gives "1.5", 2.0f gives "2". */
public final class FloatFormatter {

    public static String format(float value) {
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }
}
