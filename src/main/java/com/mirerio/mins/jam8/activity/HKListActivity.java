/*
 * Shows the items of one category in a grid, read from bundled JSON files. The "type" extra ("1",
 * "2" or "3") picks both the asset file read in initData and the header text set in setViewData.
 * LocalJsonUtils reads that file and converts it to HKCompanyListBean, whose items list backs both
 * the HkGridAdapter and the click handler. Tapping a cell opens HKCompanyDetailActivity with that
 * item's id.
 */
package com.mirerio.mins.jam8.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.adapter.HkGridAdapter;
import com.mirerio.mins.jam8.base.BaseActivity;
import com.mirerio.mins.jam8.bean.HKCompanyListBean;
import com.mirerio.mins.jam8.utils.LocalJsonUtils;

import java.util.List;

public class HKListActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private GridView mGridView;
    private String mType;
    /**
     * This is the same list instance that is handed to the adapter, so grid positions index
     * straight into it.
     */
    private List<HKCompanyListBean.ItemsBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hk_list);
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mGridView = (GridView) findViewById(R.id.grid_view);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position maps one-to-one onto mItems because the adapter was built from this
                // list; tapping the third cell, for example, reads mItems.get(2).
                HKCompanyListBean.ItemsBean bean=mItems.get(position);
                Intent intent=new Intent(HKListActivity.this,HKCompanyDetailActivity.class);
                // Concatenating with an empty string turns the id into a String, matching the
                // getStringExtra("ID") call in the detail screen.
                intent.putExtra("ID",""+bean.id);
                startActivity(intent);
            }
        });

        mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        String jsonName = "";
        // A String switch needs mType to be non-null; type "2", for example, selects the second
        // asset file.
        switch (mType) {
            case "1":
                jsonName = "香港KTV.json";
                break;
            case "2":
                jsonName = "香港酒吧.json";
                break;
            case "3":
                jsonName = "香港夜总会.json";
                break;
        }
        String json = LocalJsonUtils.getJson(this, jsonName);
        HKCompanyListBean bean = LocalJsonUtils.JsonToObject(json, HKCompanyListBean.class);
        // mItems is assigned in onCreate, before the grid can receive any tap.
        mItems = bean.items;
        HkGridAdapter adapter = new HkGridAdapter(this, mItems);
        mGridView.setAdapter(adapter);

    }

    @Override
    protected void setViewData() {
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("KTV");
                break;
            case "2":
                mTvTitleDesc.setText("酒吧");
                break;
            case "3":
                mTvTitleDesc.setText("夜总会");
                break;
        }
    }
}
