/*
 * Shows a WebView whose title-bar text and page URL both come from the launching intent's "title"
 * and "url" extras.
 */
package com.selnolin.wangdaoletu;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.elretia.tms.R;

public class LunBoTuActivity extends BaseActivity {

    @Bind(R.id.web_lunbo)
    WebView webLunbo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lun_bo_tu);
        ButterKnife.bind(this);

        changeTitle(getIntent().getStringExtra("title"));

        // The URL is loaded straight from the intent with no check, so the caller must supply the
        // "url" extra.
        webLunbo.loadUrl(getIntent().getStringExtra("url"));
    }

}
