package com.selnolin.nohttp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

/**
 * The app's one request queue. Requests added with canCancel are cancelled when the Activity
 * given to add is destroyed, so their listeners never run against a dead screen.
 */
public class CallServer {

    private static CallServer callServer;

    private RequestQueue requestQueue;

    private boolean watching;

    private CallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    public synchronized static CallServer getRequestInstance() {
        if (callServer == null)
            callServer = new CallServer();
        return callServer;
    }

    /**
     * Queues the request; the listener gets its result on the main thread. isLoading is not
     * used here: the screens show and hide their own loading indicator.
     */
    public <T> void add(Context context, int what, Request<T> request, OnResponseListener<T> listener, boolean canCancel, boolean isLoading) {
        if (canCancel && context instanceof Activity) {
            request.setCancelSign(context);
            watch((Activity) context);
        }
        requestQueue.add(what, request, listener);
    }

    private void watch(Activity activity) {
        if (watching)
            return;
        watching = true;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                requestQueue.cancelBySign(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
