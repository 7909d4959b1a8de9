/*
 * Shows one photo with a transparent status bar. Its address is built on a fixed image host from
 * the "user_id" and "image_id" extras, and Glide loads it, showing a half-size thumbnail first.
 */
package com.mirerio.mins.jam8.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.base.BaseActivity;
import com.mirerio.mins.jam8.utils.StatusBarUtil;

public class ImageActivity extends BaseActivity implements View.OnClickListener {


    private ImageView mIv_image;
    private String mImage_id;
    private String mUser_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        mImage_id = getIntent().getStringExtra("image_id");
        mUser_id = getIntent().getStringExtra("user_id");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mIv_image = (ImageView) findViewById(R.id.iv_image);
    }

    @Override
    protected void setStatusBar() {
        // Replaces the base class's status bar setup with the transparent variant meant for an
        // image screen.
        StatusBarUtil.setTransparentForImageView(ImageActivity.this, null);
    }

    @Override
    protected void initData() {
        // Both extras go into the path, user id first and image id second, with a ".jpg" suffix
        // added.
        Glide.with(this).load("https://photo.tuchong.com/" + mUser_id + "/f/" + mImage_id + ".jpg")
                .thumbnail(0.5f)
                .into(mIv_image);
    }

    @Override
    protected void setViewData() {

    }
}
