// Stand-in for NoHttp's RequestQueue.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs requests on background threads and hands each result to its listener on the main thread;
 * requests can be cancelled by the sign they carry.
 */
public class RequestQueue {
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Request<?>> running = new ArrayList<>();

    public RequestQueue(int threadCount) {
        executor = Executors.newFixedThreadPool(threadCount, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "NoHttp-RequestQueue");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        synchronized (running) {
            running.add(request);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (request.isCanceled()) {
                    finished(request);
                    return;
                }
                // No onStart callback is sent before the request runs, unlike NoHttp, whose
                // listener gets onStart first.
                final Response<T> response = RequestExecutor.execute(request);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        finished(request);
                        if (request.isCanceled()) {
                            return;
                        }
                        if (response.isSucceed()) {
                            listener.onSucceed(what, response);
                        } else {
                            listener.onFailed(what, response);
                        }
                        listener.onFinish(what);
                    }
                });
            }
        });
    }

    /** Cancels every request not yet delivered whose cancel sign is sign. */
    public void cancelBySign(Object sign) {
        synchronized (running) {
            for (Request<?> request : running) {
                if (request.getCancelSign() == sign) {
                    request.cancel();
                }
            }
        }
    }

    private void finished(Request<?> request) {
        synchronized (running) {
            running.remove(request);
        }
    }
}
