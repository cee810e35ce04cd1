/*
 * Retrofit interface that issues a GET to req/search, sending every map entry as a query
 * parameter.
 */
package app.vworld.search;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import com.google.gson.JsonObject;

import retrofit2.Call;

public interface SearchService {
    @GET("req/search")
    Call<JsonObject> search(@QueryMap Map<String, String> parameters);
}
