package app.country;

/**
 * An MMSI for a request path: digits only, left-padded with zeros to nine digits; null or empty
 * gives "0".
 */
public final class MmsiFormatter {

    public static String format(String mmsi) {
        String digits = mmsi == null ? "" : mmsi.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return "0";
        }
        StringBuilder sb = new StringBuilder(digits);
        while (sb.length() < 9) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }
}
