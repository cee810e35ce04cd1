package util;

import app.util.DisplayUtils;

/**
 * The two drawing helpers of ByteUtil that the chart code calls (the "proto" helper writes the
 * full class with the byte and CRC helpers; the lead keeps that one at merge).
 */
public class ByteUtil {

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
