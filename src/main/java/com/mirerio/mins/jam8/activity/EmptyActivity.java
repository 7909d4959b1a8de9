/*
 * Placeholder page for profile sections that have no content: the "type" extra, "1" to "6", picks
 * both the title and the empty-state message. Types "1" and "6" show the same title and message.
 * Only the back title is clickable, and it closes the page.
 */
package com.mirerio.mins.jam8.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.base.BaseActivity;

public class EmptyActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft,mTvTitleDesc,mTv_name;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        mType = getIntent().getStringExtra("type");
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
        // mType must be set before this runs. A null type makes the String switch throw, and an
        // unlisted type leaves the text views as the layout defines them.
        switch (mType) {
            case "1":
                mTv_name.setText("您还没有任何收藏哦");
                break;
            case "2":
                mTv_name.setText("您还没有发布任何动态哦");
                break;
            case "3":
                mTv_name.setText("目前没有任何消息哦");
                break;
            case "4":
                mTv_name.setText("您还没有加入任何圈子哦");
                break;
            case "5":
                mTv_name.setText("暂时没有访客来看你");
                break;
            case "6":
                mTv_name.setText("您还没有任何收藏哦");
                break;
        }
    }

    @Override
    protected void setViewData() {
        // Mirrors the cases in initData so that each type pairs a title with its message; a new
        // type needs a case in both switches.
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("我的收藏");
                break;
            case "2":
                mTvTitleDesc.setText("我的动态");
                break;
            case "3":
                mTvTitleDesc.setText("消息中心");
                break;
            case "4":
                mTvTitleDesc.setText("我的加入");
                break;
            case "5":
                mTvTitleDesc.setText("我的访客");
                break;
            case "6":
                mTvTitleDesc.setText("我的收藏");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
