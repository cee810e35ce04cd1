/*
 * Runs asynchronous place searches against the VWorld search API and reports parsed results to a
 * listener. The public fields hold the request settings. search copies them, with the joined
 * category list, into a SearchRequest, has the VworldClient singleton build a Retrofit call from
 * it, and enqueues that call. The callback turns the JSON reply into a SearchResult of PlaceItems
 * and hands it to whichever listener is set when the reply arrives.
 */
package app.vworld.search;

import java.util.LinkedList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class PlaceSearcher {

    /**
     * Category codes are sent comma-joined as the category parameter. The constructor seeds seven,
     * and an empty list sends an empty value.
     */
    public LinkedList<String> categories = new LinkedList<String>();
    public String baseUrl = "https://api.vworld.kr/";
    public String service = "search";
    public String request = "search";
    public String version = "2.0";
    public String type = "place";
    public String format = "json";
    public String key = "YOUR_VWORLD_API_KEY";
    /**
     * Search box corners, sent by SearchRequest as the bbox parameter under EPSG:4326.
     */
    public double minX = 123.749428;
    public double minY = 32.032706;
    public double maxX = 132.199128;
    public double maxY = 38.817028;
    public int page = 1;
    public int size = 10;
    /**
     * The listener is read when a reply arrives, so it may be set after search is called. While it
     * is null, replies are dropped.
     */
    public SearchListener listener;

    public PlaceSearcher() {
        this.listener = null;
        categories.add("070103");
        categories.add("01020207");
        categories.add("06032000");
        categories.add("020307");
        categories.add("020308");
        categories.add("06031000");
        categories.add("050104");
    }

    public static SearchListener getListener(PlaceSearcher searcher) {
        return searcher.listener;
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    public void addCategory(String category) {
        this.categories.add(category);
    }

    /**
     * Appends a comma after every element but the last: ["a","b","c"] gives "a,b,c", a single
     * element gives itself, and an empty list gives "".
     */
    public String joinCategories() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < categories.size(); i++) {
            sb.append((i == categories.size() - 1) ? categories.get(i) : categories.get(i) + ",");
        }

        return sb.toString();
    }

    public void clearCategories() {
        categories.clear();
    }

    /**
     * Settings are copied at call time, so changing fields later does not alter a search already
     * enqueued.
     */
    public void search(final String query) {
        final SearchRequest searchRequest = new SearchRequest();
        searchRequest.baseUrl = this.baseUrl;
        searchRequest.service = this.service;
        searchRequest.request = this.request;
        searchRequest.version = this.version;
        searchRequest.type = this.type;
        searchRequest.format = this.format;
        searchRequest.key = this.key;
        searchRequest.minX = this.minX;
        searchRequest.minY = this.minY;
        searchRequest.maxX = this.maxX;
        searchRequest.maxY = this.maxY;
        searchRequest.page = this.page;
        searchRequest.size = this.size;
        searchRequest.category = this.joinCategories();
        searchRequest.query = query;

        Call<JsonObject> call = VworldClient
                .getInstance()
                .newSearchCall(searchRequest);

        call.enqueue(new Callback<JsonObject>() {
            @Override public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (listener == null) {
                    return;
                }

                // Retrofit leaves the body null for non-2xx statuses, and that case is reported as
                // an unsuccessful result.
                JsonObject body = response.body();
                if (body == null) {
                    SearchResult failed = new SearchResult();
                    failed.success = false;
                    listener.onResult(failed);
                    return;
                }
                // Without a response object, the listener is not called at all.
                JsonObject record = body.getAsJsonObject("response");
                if (record == null) {
                    return;
                }

                // Only a status of exactly "OK" counts as success. Any other status yields an
                // empty unsuccessful result.
                boolean statusOK = record.get("status").getAsString().equals("OK");
                SearchResult res;
                if (statusOK) {
                    res = new SearchResult();
                    res.success = true;

                    JsonObject pageObj = record.getAsJsonObject("page");
                    // Without paging info, the total count and the current page both fall back to
                    // 1.
                    if (pageObj == null) {
                        res.totalCount = 1;
                        res.currentPage = 1;
                    } else {
                        res.totalCount = pageObj.get("total").getAsInt();
                        res.currentPage = pageObj.get("current").getAsInt();
                    }

                    JsonObject result = record.getAsJsonObject("result");
                    // A missing result or items entry ends the handler without calling the
                    // listener.
                    if (result == null) {
                        return;
                    }

                    JsonArray itemsArray = result.getAsJsonArray("items");
                    if (itemsArray == null) {
                        return;
                    }

                    // Each item must carry id, title, address.road, point.x and point.y. Items are
                    // added in reply order.
                    for (int i = 0; i < itemsArray.size(); i++) {
                        JsonObject item = itemsArray.get(i).getAsJsonObject();
                        PlaceItem placeItem = new PlaceItem();
                        placeItem.id = item.get("id").getAsString();
                        placeItem.title = item.get("title").getAsString();
                        placeItem.roadAddress = item.get("address").getAsJsonObject().getAsJsonPrimitive("road").getAsString();
                        placeItem.x = item.get("point").getAsJsonObject().getAsJsonPrimitive("x").getAsDouble();
                        placeItem.y = item.get("point").getAsJsonObject().getAsJsonPrimitive("y").getAsDouble();

                        res.addItem(placeItem);
                    }

                    listener.onResult(res);
                } else {
                    res = new SearchResult();
                    res.success = false;

                    listener.onResult(res);
                }
            }

            // Network errors and body conversion failures land here and give an unsuccessful
            // result, delivered only when a listener is set.
            @Override public void onFailure(Call<JsonObject> call, Throwable thrown) {
                SearchResult res = new SearchResult();
                res.success = false;

                if (listener == null) {
                    return;
                }
                listener.onResult(res);
            }
        });
    }

    public interface SearchListener {
        void onResult(SearchResult res);
    }
}
