/*
 * Shows a web page in the app with JavaScript on, coloured from the launching intent: navColor
 * sets the bar background, titleColor the title text and url the page. Color.parseColor throws on
 * a missing or malformed colour.
 */
package com.selnolin.wangdaoletu;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import net.elretia.tms.R;

/**
 * 积分商城：extra "url" 为商城网址，标题栏底色 "navColor"，标题文字颜色 "titleColor"
 */
public class CreditActivity extends BaseActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        webView = findViewById(R.id.web_credit);
        changeTitle("积分商城");
        AddActivity(this);
        findViewById(R.id.title_credit).setBackgroundColor(Color.parseColor(getIntent().getStringExtra("navColor")));
        ((TextView) findViewById(R.id.tv_title_title)).setTextColor(Color.parseColor(getIntent().getStringExtra("titleColor")));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links open inside this WebView instead of being handed to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
