package com.selnolin.nohttp;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selnolin.share.Data;
import com.selnolin.wangdaoletu.LoginActivity;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

/**
 * Listener for the app server's replies. doWork gets the body and whether it came from the cache;
 * after a failed request it gets (null, false), so the screens' empty-data branches run. onFinally
 * runs after doWork every time, with the body parsed as a JSON object, or null.
 * A reply with msgcode "101" (the session has ended: logged out, or password or phone changed)
 * opens the login screen, which then says "登陆超时请重新登陆" (Data.TOA).
 * The boolean and the class given to the constructor are not used: every doWork parses the body
 * itself.
 */
public abstract class CustomHttpListener2<T> implements OnResponseListener<String> {

    private final Context context;

    public CustomHttpListener2(Context context, boolean isLoading, Class<T> clazz) {
        this.context = context;
    }

    public abstract void doWork(String data, boolean isFromCache);

    public void onFinally(JSONObject obj) {
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String data = response.get();
        work(data, response.isFromCache());
        JSONObject obj = null;
        try {
            obj = JSON.parseObject(data);
        } catch (Exception e) {
            Log.w("CustomHttpListener2", "not a JSON object: " + data);
        }
        if (obj != null && "101".equals(obj.getString("msgcode")) && context != null && Data.TOA == 0) {
            Data.TOA = 1;
            context.startActivity(new Intent(context, LoginActivity.class));
        }
        onFinally(obj);
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        Log.w("CustomHttpListener2", "request failed", response.getException());
        work(null, false);
        onFinally(null);
    }

    @Override
    public void onFinish(int what) {
    }

    private void work(String data, boolean isFromCache) {
        try {
            doWork(data, isFromCache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
