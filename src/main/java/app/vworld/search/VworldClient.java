/*
 * Shared singleton that turns a SearchRequest into a ready Retrofit call whose JSON body Gson
 * parses.
 */
package app.vworld.search;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.JsonObject;

public class VworldClient {
    public static VworldClient instance = new VworldClient();

    public static VworldClient getInstance() {
        return instance;
    }

    /**
     * Builds a fresh OkHttp client and Retrofit instance on every call, with 180-second timeouts
     * and retry on connection failure. request.baseUrl must end with '/', or Retrofit's builder
     * throws.
     */
    public Call<JsonObject> newSearchCall(SearchRequest request) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        OkHttpClient client = builder
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS).build();

        return new Retrofit.Builder()
                .baseUrl(request.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(SearchService.class)
                .search(request.toQueryMap());
    }
}
