/*
 * Carries one search's settings and renders them either as a Retrofit query map or as a full URL
 * string. Both forms send the same parameters: the four box corners combined into one bbox value,
 * a fixed crs of EPSG:4326, and format repeated as errorformat.
 */
package app.vworld.search;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SearchRequest {
    public String baseUrl;
    public String service;
    public String request;
    public String version;
    public String type;
    public String format;
    public String key;
    public String category;
    public double minX;
    public double minY;
    public double maxX;
    public double maxY;
    public int size;
    public int page;
    public String query;

    /**
     * Builds the parameters that Retrofit appends to req/search. With the default box, bbox
     * becomes "123.749428,32.032706,132.199128,38.817028". Values stay unencoded here because
     * Retrofit encodes query map entries itself.
     */
    public Map<String, String> toQueryMap() {
        // Six decimals in Locale.US, so the decimal separator is always '.';
        // 123.749428 stays 123.749428.
        String minXs = String.format(Locale.US, "%.6f", minX);
        String minYs = String.format(Locale.US, "%.6f", minY);
        String maxXs = String.format(Locale.US, "%.6f", maxX);
        String maxYs = String.format(Locale.US, "%.6f", maxY);
        String bbox = minXs + ',' + minYs + ',' + maxXs + ',' + maxYs;

        Map<String, String> query = new HashMap<String, String>();
        query.put("service", service);
        query.put("request", request);
        query.put("version", version);
        query.put("crs", "EPSG:4326");
        query.put("bbox", bbox);
        query.put("size", String.format("%d", size));
        query.put("category", category);
        query.put("page", String.format("%d", page));
        query.put("query", this.query);
        query.put("type", type);
        query.put("format", format);
        query.put("errorformat", format);
        query.put("key", key);

        return query;
    }

    @Override
    public String toString() {
        String minXs = String.format(Locale.US, "%.6f", minX);
        String minYs = String.format(Locale.US, "%.6f", minY);
        String maxXs = String.format(Locale.US, "%.6f", maxX);
        String maxYs = String.format(Locale.US, "%.6f", maxY);
        String bbox = minXs + ',' + minYs + ',' + maxXs + ',' + maxYs;

        String url = baseUrl;
        url += "req/search?";
        url += "service=" + service + "&";
        url += "request=" + request + "&";
        url += "version=" + version + "&";
        url += "crs=EPSG:4326&";
        url += "bbox=" + bbox + "&";
        url += "size=" + String.format("%d", size) + "&";
        url += "category=" + category + "&";
        url += "page=" + String.format("%d", page) + "&";
        url += "query=" + query + "&";
        url += "type=" + type + "&";
        url += "format=" + format + "&";
        url += "errorformat=" + format + "&";
        url += "key=" + key + "&";

        return url;
    }
}
