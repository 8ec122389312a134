/*
 * Posts a JSON string to a URL on one shared OkHttpClient and reports the outcome asynchronously
 * through the caller's Callback.
 */
package com.welvozo.yangkashenqi.utils;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class Okhttp3Utils {
    /**
     * A single client is shared by every call, so they reuse its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void post(String url, String json, Callback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // enqueue returns at once, and the callback runs on an OkHttp worker thread, not the main
        // thread.
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(callback);
    }
}
