// Stand-in for NoHttp's OnResponseListener: the result of a queued request, on the main thread.
package com.yolanda.nohttp.rest;

public interface OnResponseListener<T> {
    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    /** Called after onSucceed or onFailed. */
    void onFinish(int what);
}
