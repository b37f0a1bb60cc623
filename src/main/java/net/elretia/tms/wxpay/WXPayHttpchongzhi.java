package net.elretia.tms.wxpay;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.selnolin.nohttp.Const;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * Starts a WeChat app payment that tops up the account balance. WeixinPay saves the context,
 * creates a PayReq and a WeChat API handle, and starts a task that posts the pay type and amount
 * with the stored token. The "object" text from the reply is parsed on the UI thread. Its prepay
 * id, nonce and timestamp stay in this object, and its app id, partner id and sign replace the
 * shared Constants values, which sendPayReq then puts into the PayReq before sending it to WeChat.
 * All callers share one lazily built instance, so a new call overwrites the state of the previous
 * one.
 */
public class WXPayHttpchongzhi {
    SVProgressHUD progress;
    Context context;

    private static WXPayHttpchongzhi instance;

    private PayReq req;

    /**
     * The same instance is returned on every call after the first.
     */
    public static WXPayHttpchongzhi getInstance() {
        if (instance == null) {
            instance = new WXPayHttpchongzhi();
        }
        return instance;
    }

    /**
     * params needs at least two entries: index 0 is the pay type and index 1 is the amount, both
     * sent as strings.
     */
    public void WeixinPay(Context context, String[] params){
        this.context=context;
        // 将该app注册到微信
        req = new PayReq();
        msgApi = WXAPIFactory.createWXAPI(context, null);
        // At this point Constants still holds its initial app id or the one from an earlier reply.
        msgApi.registerApp(Constants.APP_ID);

        GetPrepayIdTask getPrepayId = new GetPrepayIdTask();
        // The network call runs in the background; this method returns before any reply.
        getPrepayId.execute(params);
    }

    /**
     * Written by onPostExecute and consumed by sendPayReq in the same UI-thread call.
     */
    private String prepay_id, nonceStr,timeStamp;
    private class GetPrepayIdTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            // A new HUD for the screen that starts this payment, unless one is still showing.
            if (progress == null || !progress.isShowing()) {
                progress = new SVProgressHUD(context);
            }
            progress.showWithStatus("加载中...");
        }

        @Override
        protected void onPostExecute(String result) {
            // Closing the HUD first means it disappears whether parsing succeeds or not.
            if (progress != null) {progress.dismiss();}

            try {
                // The failure text is not JSON, so parsing throws, no pay request is sent and the
                // user is told it failed.
                // Missing keys abort midway, leaving Constants partly updated.
                JSONObject obj = new JSONObject(result);
                prepay_id = obj.getString("prepayId");
                nonceStr = obj.getString("nonceStr");
                timeStamp = obj.getString("timeStamp");
                Constants.APP_ID = obj.getString("appId");
                Constants.PARTNER_ID = obj.getString("partnerId");
                Constants.PARTNER_KEY = obj.getString("sign");

                sendPayReq();
            } catch (Exception e) {
                e.printStackTrace();
                // The toast text here is the top-up failure message, which differs from the text
                // that doInBackground returns on failure.
                CommonUtil.showToast(context, "充值失败！");
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected String doInBackground(String... params) {
            // Unlike the order payment helpers, this request leaves Data.CHOGNZHI unchanged.
            Request<String> mRequest = NoHttp.createStringRequest(HttpIp.balance_pay_sub, Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
            mRequest.add("payType", params[0]);
            mRequest.add("amount", params[1]);
            // Synchronous call, which is allowed because doInBackground runs on a worker thread.
            Response<String> response = NoHttp.startRequestSync(mRequest);
            if (response.isSucceed()) {
                Log.i("onSucceed", "请求成功：\n" + response.get());

                try {
                    JSONObject obj = new JSONObject(response.get());

                    // Returns the raw text under "object", which is parsed a second time in
                    // onPostExecute.
                    return obj==null?"支付失败！":obj.getString("object");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed response or any exception while reading the reply ends here.
            return "支付失败！";
        }
    }

    private IWXAPI msgApi;
    private void sendPayReq() {
        req.appId = Constants.APP_ID;
        req.partnerId = Constants.PARTNER_ID;
        req.prepayId = prepay_id;
        // A constant package value; req.sign is copied from the server and not built on the
        // device.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = Constants.PARTNER_KEY;
        // Registers again with the app id taken from the reply, since it may differ from the one
        // registered in WeixinPay.
        msgApi.registerApp(Constants.APP_ID);
        msgApi.sendReq(req);
    }
}
