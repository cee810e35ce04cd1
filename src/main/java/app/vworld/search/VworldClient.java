package app.vworld.search;

import net.HttpClient;

import java.util.concurrent.TimeUnit;

import rest.Call;
import rest.RestClient;

import converter.JsonConverterFactory;

import json.JsonObject;

public class VworldClient {
    /**
     * Shared instance with no state; every call builds its own client.
     */
    public static VworldClient instance = new VworldClient();

    public static VworldClient getInstance() {
        return instance;
    }

    /**
     * Builds new HTTP and REST clients per call. Connect, read and write each wait up to 180
     * seconds, and failed connections are retried.
     */
    public Call<JsonObject> newSearchCall(SearchRequest request) {
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.retryOnConnectionFailure = true;
        HttpClient client = new HttpClient(builder
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS));

        return new RestClient.Builder()
                .baseUrl(request.baseUrl)
                .addConverterFactory(JsonConverterFactory.create())
                .client(client)
                .build()
                .create(SearchService.class)
                .search(request.toQueryMap());
    }
}
