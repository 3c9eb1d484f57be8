package com.zalreren.szzbbox.ui.activity.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalreren.szzbbox.R;
import com.zalreren.szzbbox.base.BaseActivity;

/**
 * Shows the web page named by the intent's "url" extra; the back button closes it.
 */
public class DetialActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.web)
    WebView webView;

    @Override
    protected int getLayouId() {
        return R.layout.activity_detial;
    }

    @Override
    protected void init() {
        back.setOnClickListener(v -> finish());
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
