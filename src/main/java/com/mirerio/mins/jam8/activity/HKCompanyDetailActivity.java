/*
 * Shows the detail of one company record fetched from a fixed server. onCreate reads the "ID"
 * extra, looks up the views, then starts an OkGo GET for that id while the base class's dialog is
 * shown. On success, Gson maps the body to HkCompanyDetailBean. Its title and content fill two
 * text views, and its logo file name is appended to an upload path and loaded by Glide. A runtime
 * failure while parsing or binding ends in a toast, and a network error only closes the dialog.
 */
package com.mirerio.mins.jam8.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.base.BaseActivity;
import com.mirerio.mins.jam8.bean.HkCompanyDetailBean;
import com.mirerio.mins.jam8.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class HKCompanyDetailActivity extends BaseActivity {

    private String mID;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_title;
    private ImageView mIv_logo;
    private TextView mTv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hk_company_detail);
        // mID has to be set before initData runs, because getInfo builds the request URL from it.
        mID = getIntent().getStringExtra("ID");
        // initView must come before initData, since the request callback writes into the views
        // that initView looks up.
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mIv_logo = (ImageView) findViewById(R.id.iv_logo);
        mTv_content = (TextView) findViewById(R.id.tv_content);
        mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            finish();
            }
        });

    }

    @Override
    protected void initData() {
        getInfo();
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("详情");
    }

    private void getInfo() {
        // mDialog is inherited from BaseActivity, and each of the two callbacks below cancels it.
        mDialog.show();
        String url = "http://appserver.example/service/Company_Json?id=" + mID;
        OkGo.<String>get(url).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            // A null body, or a body that is not the expected JSON, throws here or
                            // on the next lines, and the catch below turns that into a toast.
                            HkCompanyDetailBean bean = gson.fromJson(response.body(), HkCompanyDetailBean.class);
                            mTv_title.setText(bean.title);
                            mTv_content.setText(bean.content);
                            // thumbnail(0.2f) first shows a copy at a fifth of full resolution
                            // while the full logo loads.
                            Glide.with(HKCompanyDetailActivity.this)
                                    .load("http://appserver.example/manage/upload/" + bean.logo)
                                    .thumbnail(0.2f)
                                    .into(mIv_logo);
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(HKCompanyDetailActivity.this, "请求数据频率过快");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        mDialog.cancel();
                    }
                });
    }
}
