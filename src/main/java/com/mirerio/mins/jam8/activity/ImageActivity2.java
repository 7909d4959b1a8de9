/*
 * Shows one image from a complete URL given in the "url" extra. It reuses the activity_image
 * layout and the transparent status bar of the other image screen. Glide first shows a thumbnail
 * at a tenth of full resolution.
 */
package com.mirerio.mins.jam8.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.base.BaseActivity;
import com.mirerio.mins.jam8.utils.StatusBarUtil;

public class ImageActivity2 extends BaseActivity implements View.OnClickListener {


    private ImageView mIv_image;
    private String mURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        // The extra must hold the whole address, because initData passes it to Glide unchanged.
        mURL = getIntent().getStringExtra("url");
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
        // Overrides the base status bar setup with the transparent variant for an image screen.
        StatusBarUtil.setTransparentForImageView(ImageActivity2.this, null);
    }

    @Override
    protected void initData() {
        Glide.with(this).load(mURL)
                .thumbnail(0.1f)
                .into(mIv_image);
    }

    @Override
    protected void setViewData() {

    }
}
