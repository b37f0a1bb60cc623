/*
 * Shows one promotion in a WebView, titled from the "title" extra. With no "url" extra it wraps
 * the "content" extra in a styled HTML page; otherwise it loads the url. The progress shown by
 * loading() is dismissed when a page finishes, and page script can open DuanZuZiJiaActivity
 * through the webObj bridge.
 */
package com.selnolin.wangdaoletu;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnolin.share.HttpIp;

import net.elretia.tms.R;

public class YouHuiHuoDongInfoActivity extends BaseActivity {

	@Bind(R.id.wb_info)
	WebView wbInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_you_hui_huo_dong_info);
		ButterKnife.bind(this);
		loading();
		changeTitle(getIntent().getStringExtra("title"));

		wbInfo.getSettings().setJavaScriptEnabled(true);
		// Page JavaScript calls this as webObj.openPage(...); whatever argument is passed, it
		// starts DuanZuZiJiaActivity.
		wbInfo.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void openPage(String num) {
				startActivity(DuanZuZiJiaActivity.class);
			}
		}, "webObj");

		if (TextUtils.isEmpty(getIntent().getStringExtra("url"))){
			String html = "<!doctype html><html>\n" +
					"<meta charset=\"utf-8\"><style type=\"text/css\">body{padding:0; margin:0;}\n" +
					".view_h1{ width:90%%;display:block; overflow:hidden;  margin:0 auto; font-size:1.2em; color:#333; padding:2em 0; line-height:1.0em; }\n" +
					".view_time{ width:90%%;  margin:0 auto;display:block; overflow:hidden; font-size:0.8em; color:#999;}\n"+
					".con{width:90%%; margin:0 auto; color:#fff; color:#333; padding:0.5em 0; overflow:hidden; display:block; font-size:0.92em; line-height:1.8em;}\n"+
					".con h1,h2,h3,h4,h5,h6{ font-size:1em;}\n" +
					" .con img{width: 350px; ;height: auto;margin:0 auto;  display:block; text-align:center;" +
					"overflow:hidden; margin:0 auto;}\n" +
					"</style>\n" +
					"<body style=\"padding:0; margin:0; \"><div class=\"view_h1\"></div>" +
					"<div class=\"con\">"+getIntent().getStringExtra("content")+"</div></body></html>";
			// The base URL lets relative image paths inside the content resolve against
			// HttpIp.IMAGE.
			wbInfo.loadDataWithBaseURL(HttpIp.IMAGE, html, "text/html", "utf-8", null);
		}else {
			wbInfo.loadUrl(getIntent().getStringExtra("url"));
		}

		wbInfo.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Pairs with loading() in onCreate; it fires for each finished page, including
				// links followed later.
				dismiss();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loads every link in this same WebView instead of handing it to another app.
				view.loadUrl(url);
				return true;
			}
		});
	}
}
