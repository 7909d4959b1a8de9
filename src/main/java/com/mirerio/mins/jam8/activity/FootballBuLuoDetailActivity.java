/*
 * Shows one forum post and its comments. The post's ID, author avatar URL, title, author name and
 * HTML body arrive as intent extras. initData renders them at once and then requests the comment
 * list for that ID from a remote endpoint. The response is parsed with Gson into
 * FootBallCommentsBean and its comments are shown through a FootballCommentsListAdapter, with the
 * inherited mDialog visible until the request finishes either way.
 */
package com.mirerio.mins.jam8.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.adapter.FootballCommentsListAdapter;
import com.mirerio.mins.jam8.base.BaseActivity;
import com.mirerio.mins.jam8.bean.FootBallCommentsBean;
import com.mirerio.mins.jam8.utils.MImageGetter;
import com.mirerio.mins.jam8.utils.ToastUtils;
import com.mirerio.mins.jam8.view.CircleImageView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class FootballBuLuoDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft, mTvTitleDesc, mTv_name, mTv_title, mTvContent;
    private String mHead, mTitle, mName, mContent, mID;
    private CircleImageView mIvHead;
    private ListView mList_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_comments);
        // All extras are read before initView and initData, since initData both renders them and
        // builds the request path from mID.
        mID = getIntent().getStringExtra("ID");
        mHead = getIntent().getStringExtra("head");
        mTitle = getIntent().getStringExtra("title");
        mName = getIntent().getStringExtra("name");
        mContent = getIntent().getStringExtra("content");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTvTitleLeft.setOnClickListener(this);
        mIvHead = (CircleImageView) findViewById(R.id.iv_head);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mList_view = (ListView) findViewById(R.id.list_view);
        //使用setFocusable(false)避免listView获取焦点
        mList_view.setFocusable(false);
    }

    @Override
    protected void initData() {
        // Glide loads the avatar from its URL asynchronously into the circular view, so the rest
        // of initData does not wait for it.
        Glide.with(this).load(mHead).into(mIvHead);
        mTv_title.setText(mTitle);
        mTv_name.setText(mName);
        // Html.fromHtml turns the HTML body into styled text and calls MImageGetter for each img
        // tag; with a null tag handler, tags it does not support get no special handling.
        mTvContent.setText(Html.fromHtml(mContent, new MImageGetter(mTvContent,
                getApplicationContext()), null));
        getInfo();
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("球聊圈");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    private void getInfo() {
        mDialog.show();
        // The request path embeds the post ID; tagging the request with this activity lets it be
        // cancelled by tag.
        OkGo.<String>get("http://api.qiuduoduo.cn/sns/posts/" + mID + "/comments/new")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            FootBallCommentsBean allInfoBean = gson.fromJson(response.body(), FootBallCommentsBean.class);
                            // A response without data throws NullPointerException here and, like a
                            // Gson parse error, is caught below and reported as a toast.
                            List<FootBallCommentsBean.DataBean.CommentsBean> comments =
                                    allInfoBean.data.comments;
                            FootballCommentsListAdapter adapter = new FootballCommentsListAdapter(
                                    FootballBuLuoDetailActivity.this, comments);
                            mList_view.setAdapter(adapter);
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(FootballBuLuoDetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the dialog is dismissed on failure; the post stays visible with no
                        // comment list.
                        mDialog.cancel();
                    }
                });

    }
}
