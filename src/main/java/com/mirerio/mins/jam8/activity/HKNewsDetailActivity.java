/*
 * Shows the detail of one news record fetched from a fixed server by the "ID" extra. It has the
 * same flow as the company detail screen: dialog, OkGo GET, then Gson into HkCompanyDetailBean.
 * The difference is that the image view is hidden when the logo field carries the no-picture
 * marker. Title and content go into two text views, and any runtime failure while parsing or
 * binding shows a toast. A network error only closes the dialog.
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

public class HKNewsDetailActivity extends BaseActivity {


    private String mID;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_title;
    private ImageView mIv_logo;
    private TextView mTv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hk_news_detail);
        // The id must be read before initData, because getInfo puts it into the query string.
        mID = getIntent().getStringExtra("ID");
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
        // Each of the two callbacks below cancels this inherited dialog.
        mDialog.show();
        String url = "http://appserver.example/service/News_Json?id=" + mID;
        OkGo.<String>get(url).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            // The news response is parsed with the company detail bean, so only
                            // its title, content and logo fields are used here.
                            HkCompanyDetailBean bean = gson.fromJson(response.body(), HkCompanyDetailBean.class);
                            mTv_title.setText(bean.title);
                            mTv_content.setText(bean.content);
                            // "0.gif" marks a news item without a picture
                            if (bean.logo.equals("0.gif")) {
                                // GONE rather than INVISIBLE, so the missing image leaves no empty
                                // space in the layout.
                                mIv_logo.setVisibility(View.GONE);
                            } else {
                                // VISIBLE is set explicitly so the view is shown whatever
                                // visibility the layout gives it.
                                mIv_logo.setVisibility(View.VISIBLE);
                                // The logo file name is appended to the upload path; a fifth-size
                                // thumbnail shows while the full image loads.
                                Glide.with(HKNewsDetailActivity.this)
                                        .load("http://appserver.example/manage/upload/" + bean.logo)
                                        .thumbnail(0.2f)
                                        .into(mIv_logo);
                            }

                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(HKNewsDetailActivity.this, "请求数据频率过快");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        mDialog.cancel();
                    }
                });
    }
}
