/*
 * Runs an Alipay payment for an amount rather than an order, along the same path as the order
 * payment. It shows a loading HUD on the UI thread, POSTs the pay type and amount with the saved
 * token on a worker thread, calls the Alipay SDK with the server's "object" string, and then calls
 * back on the UI thread. The single shared instance holds the callback and HUD, so starting
 * another payment replaces the callback that the running task will use.
 */
package com.selnolin.alipay;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.selnolin.nohttp.Const;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PayToolchongzhi {

    private PayCallback callback;
    private static PayToolchongzhi instance;
    SVProgressHUD progress;

    public static PayToolchongzhi getInstance() {
        if (instance == null) {
            instance = new PayToolchongzhi();
        }
        return instance;
    }

    /**
     * params must hold the pay type at index 0 and the amount at index 1. The amount is sent to
     * the server as given, with no parsing here.
     */
    public void startPay(Activity context, PayCallback callback, String[] params) {
        this.callback = callback;
        new PayAsyncTask(context).execute(params);
    }

    private class PayAsyncTask extends AsyncTask<String, Void, String> {
        private Activity context;

        PayAsyncTask(Activity context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // A new HUD for the screen that starts this payment, unless one is still showing.
            if (progress == null || !progress.isShowing())
                progress = new SVProgressHUD(context);
            progress.showWithStatus("加载中...");
        }

        @Override
        protected String doInBackground(String... params) {

            // The token is read from preferences each time this runs, so the latest saved value is
            // sent.
            Request<String> mRequest = NoHttp.createStringRequest(HttpIp.balance_pay_sub, Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
            mRequest.add("payType", params[0]);
            mRequest.add("amount", params[1]);

            Response<String> response = NoHttp.startRequestSync(mRequest);
            if (response.isSucceed()) {
                Log.i("onSucceed", "请求成功：\n" + response.get());
                try {
                    JSONObject obj = new JSONObject(response.get());
                    if (obj == null)
                        return "支付失败！";

                    String info = obj.getString("object");

                    PayTask alipay = new PayTask(context);
                    // This SDK call blocks, which is why it sits in doInBackground. Its result
                    // string is what onPostExecute hands to PayResult.
                    String result = alipay.pay(info, true);
                    return result;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Also returned when the HTTP request fails, so a network error and an unreadable
            // response both reach the callback as this text with false.
            return "支付失败！";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (progress != null) progress.dismiss();

            if (!TextUtils.equals("支付失败！", result)) {
                PayResult payResult = new PayResult(result);
                String resultInfo = payResult.getResult();
                Log.i("PayResult", "onPostExecute: " + resultInfo);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals("9000", resultStatus)) {
                    callback.doWork(resultStatus, true);
                } else {
                    callback.doWork(resultStatus, false);
                }
            } else {
                // 支付失败
                callback.doWork(result, false);
            }
        }
    }

    public interface PayCallback {
        void doWork(String status, boolean isSuc);
    }
}
