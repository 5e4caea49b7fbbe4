/*
 * Builds and caches one Retrofit API for the content server, with a 15 s connect timeout and a 30
 * s read timeout; createAPI is synchronized, so callers on any thread share one instance.
 */
package com.syvonia.ultimate.frames.editor.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syvonia.ultimate.frames.editor.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The content server's API, over the base URL that the resource server_base_url sets. Answers
 * come on the main thread, where the repositories set their LiveData.
 */
public class RestAdapter {

    private static API api;
    private static String apiBaseUrl;

    public static synchronized API createAPI(Context context) {
        String baseUrl = context.getString(R.string.server_base_url);
        // Rebuilds only when nothing is cached yet or when server_base_url now resolves to a
        // different string than the one the cache was built with; otherwise the cached API is
        // returned as is.
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(API.class);
            // Set only after the build succeeds, so if Retrofit rejects the URL and throws, the
            // previous api and apiBaseUrl stay as they were.
            apiBaseUrl = baseUrl;
        }
        return api;
    }
}
