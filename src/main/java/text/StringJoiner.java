package text;

/**
 * Joins text pieces end to end, e.g. a page URL, "?userId=" and the user id.
 */
public final class StringJoiner {
    private StringJoiner() {
    }

    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
