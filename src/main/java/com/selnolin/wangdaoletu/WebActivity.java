/*
 * Shows a server-held HTML page chosen by the "canshu" extra in a WebView, under the "title" extra
 * as heading. onCreate shows the progress and calls getdata, which POSTs the key with no token
 * header. A JSON reply with msgcode "100" has its object field loaded as the page. Any other reply
 * toasts its message, and an empty reply toasts a failure. dismiss() then closes the progress in
 * each case.
 */
package com.selnolin.wangdaoletu;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.selnolin.model.CommonM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import net.elretia.tms.R;

/**
 * 网页内容：extra "title" 为标题，"canshu" 为网页的键（如 serviceClause、helpcenter），不需要登录
 */
public class WebActivity extends BaseActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.web_web);
        changeTitle(getIntent().getStringExtra("title"));
        AddActivity(this);
        loading();
        getdata();
    }

    private void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.html, Const.POST);
        // The page key goes as a form parameter, taken straight from the launching intent.
        mRequest.add("canshu", getIntent().getStringExtra("canshu"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        CommonM commonM = new Gson().fromJson(data, CommonM.class);
                        if (commonM.getMsgcode().equals("100")) {
                            // HttpIp.IMAGE is the base URL, so relative image and link paths in
                            // the HTML resolve against it. No history URL is kept.
                            webView.loadDataWithBaseURL(HttpIp.IMAGE, commonM.getObject(), "text/html", "utf-8", null);
                        } else {
                            showToast(commonM.getMsg());
                        }
                    } else {
                        showToast("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dismiss();
                }
            }
        }, true, true);
    }
}
