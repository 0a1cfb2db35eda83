/*
 * Holds the shared OkHttp client, one Retrofit instance and a cache of created service interfaces.
 * It also turns callers' maps into query parameters or a JSON body. All accessors are synchronized
 * on the class, so the client, the Retrofit instance and the cache change together. Changing
 * ApiConfig.baseUrl makes the next create rebuild Retrofit and empty the cache. The OkHttp client
 * is kept across such rebuilds.
 */
package com.jalrolia.gamepower.network;

import com.google.gson.Gson;
import com.jalrolia.gamepower.base.interceptor.ServerDateInterceptor;
import com.jalrolia.gamepower.game.ApiConfig;
import com.jalrolia.gamepower.game.GameApi;
import com.jalrolia.gamepower.game.MemberApi;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The app's one Retrofit client: String replies (scalars), RxJava 2 calls run on the io
 * scheduler, on an OkHttp client that carries ServerDateInterceptor. It is built for the current
 * ApiConfig.baseUrl and rebuilt when that changes, so a base URL set before a call is the one used.
 */
public final class RetrofitClient {

    /**
     * Content type of every body built by jsonBody.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Built lazily on first use and reused for every Retrofit rebuild, so the connection settings
     * and the interceptor are shared.
     */
    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;
    /**
     * Base URL the current Retrofit was built with, already ending in a slash, compared against
     * the live setting on every call.
     */
    private static String retrofitBaseUrl;
    /**
     * One service object per interface class, valid only for retrofitBaseUrl.
     */
    private static final Map<Class<?>, Object> services = new HashMap<>();

    private RetrofitClient() {
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // Connects time out after 15 seconds; reads and writes after 20.
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new ServerDateInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    public static synchronized Retrofit getRetrofit() {
        String baseUrl = ApiConfig.baseUrl;
        // Retrofit rejects a base URL whose path does not end in a slash, so one is appended. A
        // setting given with or without the slash then maps to the same client.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        // The first call builds the instance; later calls rebuild it only when the normalised base
        // URL differs from the one in use.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build();
            retrofitBaseUrl = baseUrl;
            // Services created for the old base URL would still send requests there, so the cache
            // is emptied together with the rebuild.
            services.clear();
        }
        return retrofit;
    }

    /**
     * The service of a Retrofit interface on the current client (one per interface and base URL).
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T create(Class<T> service) {
        Retrofit current = getRetrofit();
        // getRetrofit runs before the cache lookup, so a base URL change has already emptied the
        // cache and the service is created anew on the new client.
        Object api = services.get(service);
        if (api == null) {
            api = current.create(service);
            services.put(service, api);
        }
        return (T) api;
    }

    public static GameApi gameApi() {
        return create(GameApi.class);
    }

    public static MemberApi memberApi() {
        return create(MemberApi.class);
    }

    /**
     * Query parameters from a caller's map: each value as its text, null values left out.
     */
    public static Map<String, String> query(Map<String, ?> params) {
        Map<String, String> query = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Null values are left out, and the rest become text: {"page":2,"type":null} gives
                // page="2" only.
                if (entry.getValue() != null) {
                    query.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return query;
    }

    /**
     * A JSON object body from a caller's map.
     */
    public static RequestBody jsonBody(Map<String, ?> params) {
        // A null map becomes an empty JSON object, so the request always has a body.
        String json = new Gson().toJson(params == null ? new HashMap<String, Object>() : params);
        return RequestBody.create(JSON, json);
    }
}
