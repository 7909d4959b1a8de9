/*
 * Shows a titled page with the app name followed by a fixed version line and slogan, and the title
 * bar's left view closes the screen.
 */
package com.mirerio.mins.jam8.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.base.BaseActivity;

/**
 * About page: the app's name and version.
 */
public class AboutActivity extends BaseActivity {
    private TextView mTvTitleLeft, mTvTitleDesc, mTv_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView looks up tv_title_left, tv_title_desc and tv_name in this layout, so the layout
        // must be set first.
        setContentView(R.layout.activity_empty);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("关于我们");
        mTv_name.setText(getString(R.string.app_name) + " 1.0\n每天一笑，烦恼全消");
    }

    @Override
    public void onClick(View v) {
        // Only the left title view is registered, so any click here means back.
        finish();
    }
}
