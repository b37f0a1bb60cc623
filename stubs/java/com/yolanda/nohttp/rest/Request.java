// Stand-in for NoHttp's Request.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * URL, method, form fields, files, headers, cache settings and a cancel flag; RequestExecutor sends
 * it.
 */
public abstract class Request<T> {
    private final String url;
    private final RequestMethod method;
    /** Form fields in the order added: {name, String or FileBinary}. */
    final List<Object[]> params = new ArrayList<>();
    /** Headers in the order added: {name, value}. */
    final List<String[]> headers = new ArrayList<>();
    private CacheMode cacheMode = CacheMode.DEFAULT;
    private String cacheKey;
    private Object cancelSign;
    private volatile boolean canceled;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** A null value is sent as an empty field. */
    public void add(String key, String value) {
        params.add(new Object[]{key, value == null ? "" : value});
    }

    public void add(String key, int value) {
        params.add(new Object[]{key, String.valueOf(value)});
    }

    /** A file field makes the request multipart/form-data. */
    public void add(String key, FileBinary binary) {
        params.add(new Object[]{key, binary});
    }

    public void addHeader(String key, String value) {
        headers.add(new String[]{key, value == null ? "" : value});
    }

    public void setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    /** The cache entry's name; the URL is used when none is set. The last call wins. */
    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCancelSign(Object sign) {
        this.cancelSign = sign;
    }

    /** A cancelled request is not sent if it has not started, and its result is never delivered. */
    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    CacheMode getCacheMode() {
        return cacheMode;
    }

    String getCacheKey() {
        return cacheKey == null ? url : cacheKey;
    }

    Object getCancelSign() {
        return cancelSign;
    }

    public abstract T parseResponse(String body);
}
