/*
 * Shows a grid of the images of one photo post received through the "list" extra, and opens the
 * single-image screen for a tapped cell. The list is read once in onCreate and then backs both the
 * grid adapter and the click handler, so grid positions index straight into mItems. ImageActivity
 * receives only the two ids, not the address.
 */
package com.mirerio.mins.jam8.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.adapter.ListBaseAdapter;
import com.mirerio.mins.jam8.base.BaseActivity;
import com.mirerio.mins.jam8.bean.TuChongListBean;

import java.util.List;

/**
 * Images of one photo post, passed in the "list" extra; tapping one opens it in ImageActivity.
 */
public class TuChongDetailActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private GridView mGridView;
    private List<TuChongListBean.PostListBean.ImagesBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuchong_detail);
        // This is read before initView and initData because the click listener and the adapter
        // both use mItems. A missing extra leaves it null, and the grid then shows no cells.
        mItems = (List<TuChongListBean.PostListBean.ImagesBean>) getIntent().getSerializableExtra("list");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mGridView = (GridView) findViewById(R.id.list_view);
        mTvTitleLeft.setOnClickListener(this);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position equals the list index because the adapter returns items in list
                // order.
                TuChongListBean.PostListBean.ImagesBean bean = mItems.get(position);
                Intent intent = new Intent(TuChongDetailActivity.this, ImageActivity.class);
                intent.putExtra("user_id", bean.user_id);
                intent.putExtra("image_id", bean.img_id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        mGridView.setAdapter(new ListBaseAdapter<TuChongListBean.PostListBean.ImagesBean>(this, mItems, R.layout.item_pic) {
            @Override
            protected void bind(View row, TuChongListBean.PostListBean.ImagesBean item) {
                setImage(row, R.id.iv_image, item.getUrl());
                // Passing null hides the caption view, as these images have no title.
                setText(row, R.id.tv_title, null);
            }
        });
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("图集");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title_left) {
            finish();
        }
    }
}
