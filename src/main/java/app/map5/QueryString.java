/*
 * Builds query text from Param pairs in insertion order, with keyValueSeparator inside each pair
 * and pairSeparator between pairs. The separators are static, so a change affects every instance.
 * Names and values are appended without escaping.
 */
package app.map5;

import java.util.LinkedList;

public class QueryString {

    public static String keyValueSeparator = "=";
    public static String pairSeparator = "&";
    public LinkedList<Param> params = new LinkedList<Param>();

    public void addParam(String sName, String sValue) {
        params.add(new Param(sName, sValue));
    }

    public void clearParams() {
        params.clear();
    }

    @Override
    public String toString() {
        StringBuilder output = new StringBuilder();

        int ii = 0;
        // Counting with ii lets the last pair skip the separator, so (a,1),(b,2) gives a=1&b=2 and
        // an empty list gives an empty string.
        for (Param param : params) {
            String keyValue;

            /* Omit & after the last pair. */
            if (ii == params.size() - 1) {
                keyValue = param.name + keyValueSeparator + param.value;
            } else {
                keyValue = param.name + keyValueSeparator + param.value
                        + pairSeparator;
            }
            output.append(keyValue);
            ii++;
        }
        return output.toString();
    }
}
