/*
 * Settings screen with a back action on the title bar and one row that starts the feedback screen.
 * It loads nothing and keeps no state beyond its views.
 */
package com.mirerio.mins.jam8.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.base.BaseActivity;

/**
 * Settings: a row that opens the feedback form.
 */
public class SettingActivity extends BaseActivity {
    private TextView mTvTitleLeft, mTvTitleDesc, mTv_feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTv_feedback = (TextView) findViewById(R.id.tv_feedback);
        mTvTitleLeft.setOnClickListener(this);
        // Both views share this activity as their listener, and onClick tells them apart by view
        // id.
        mTv_feedback.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("设置");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_feedback:
                // Settings stays on the back stack, so finishing the feedback screen returns here.
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
        }
    }
}
