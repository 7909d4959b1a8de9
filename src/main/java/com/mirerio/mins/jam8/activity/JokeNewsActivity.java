/*
 * Shows one piece of HTML content passed in the "content" extra. initData renders it into a
 * TextView through Html.fromHtml, and the header gets a fixed title. The back button, wired to
 * this activity as its listener, closes the screen.
 */
package com.mirerio.mins.jam8.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.base.BaseActivity;

public class JokeNewsActivity extends BaseActivity implements View.OnClickListener {


    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mContent;
    private TextView mTvcontent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joke_news);
        // The content has to be read before initData, which renders it.
        mContent =getIntent().getStringExtra("content");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTvcontent = (TextView) findViewById(R.id.tv_content);

        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Html.fromHtml turns the markup into styled text, so tags such as bold or line breaks
        // show as formatting rather than raw text.
        mTvcontent.setText(Html.fromHtml(mContent));
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("趣闻详情");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
