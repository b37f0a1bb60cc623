// Stand-in for the NoHttp library's entry point.
package com.yolanda.nohttp;

import android.content.Context;

import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestExecutor;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;
import com.yolanda.nohttp.rest.StringRequest;

/**
 * Creates requests and queues, runs a request in the calling thread, and keeps the application
 * context (its cache dir holds the response cache).
 */
public final class NoHttp {
    private static Context context;

    private NoHttp() {
    }

    public static void initialize(Context context) {
        NoHttp.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /** The context given to initialize, or null before it. */
    public static Context getContext() {
        return context;
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }

    /** Runs the request in the calling thread (not the main thread) and returns its result. */
    public static <T> Response<T> startRequestSync(Request<T> request) {
        return RequestExecutor.execute(request);
    }

    /** A queue that runs requests on three background threads and answers on the main thread. */
    public static RequestQueue newRequestQueue() {
        return new RequestQueue(3);
    }
}
