package app.vworld.search;

import java.util.Map;

import http.GET;
import http.QueryMap;

import json.JsonObject;

import rest.Call;

public interface SearchService {
    /**
     * The path is resolved against the base URL. All parameters come from
     * SearchRequest.toQueryMap.
     */
    @GET("req/search")
    Call<JsonObject> search(@QueryMap Map<String, String> parameters);
}
