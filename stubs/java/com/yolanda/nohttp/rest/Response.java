// Stand-in for NoHttp's Response: the parsed body, whether it came from the cache, or the failure.
package com.yolanda.nohttp.rest;

public class Response<T> {
    private final T result;
    private final boolean fromCache;
    private final Exception exception;

    Response(T result, boolean fromCache, Exception exception) {
        this.result = result;
        this.fromCache = fromCache;
        this.exception = exception;
    }

    /** True when a body came back (from the network, or from the cache after a network failure). */
    public boolean isSucceed() {
        return exception == null;
    }

    public T get() {
        return result;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public Exception getException() {
        return exception;
    }
}
