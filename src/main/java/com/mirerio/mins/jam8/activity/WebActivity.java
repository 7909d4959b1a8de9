/*
 * Opens the address from the "url" extra in a WebView with JavaScript enabled. The title bar shows
 * the app name, and its left view closes the screen.
 */
package com.mirerio.mins.jam8.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.base.BaseActivity;

/**
 * Shows the page given in the "url" extra; links open inside the same view.
 */
public class WebActivity extends BaseActivity {
    private TextView mTvTitleLeft, mTvTitleDesc;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mWebView = (WebView) findViewById(R.id.web_view);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Settings and the client are applied before loadUrl so that the first page already uses
        // them.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes the view handle navigations itself instead of handing them
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText(R.string.app_name);
    }

    @Override
    public void onClick(View v) {
        // Back closes the whole screen rather than stepping back through the page history.
        if (v.getId() == R.id.tv_title_left) {
            finish();
        }
    }
}
