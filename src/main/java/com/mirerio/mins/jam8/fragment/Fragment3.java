/*
 * Shows a grid of posts parsed from a bundled JSON asset. Tapping a post opens
 * TuChongDetailActivity with that post's images. initData builds mItems and the adapter from the
 * same list, so a grid position indexes mItems directly.
 */
package com.mirerio.mins.jam8.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.activity.TuChongDetailActivity;
import com.mirerio.mins.jam8.adapter.TuChongGridAdapter3;
import com.mirerio.mins.jam8.base.BaseFragment;
import com.mirerio.mins.jam8.bean.TuChongListBean;
import com.mirerio.mins.jam8.utils.LocalJsonUtils;

import java.io.Serializable;
import java.util.List;

public class Fragment3 extends BaseFragment {

    private GridView mGridView;
    private List<TuChongListBean.PostListBean> mItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_3;
    }

    @Override
    protected void initView() {
        // The view with id list_view is cast to GridView, so in this layout that id must belong to
        // a GridView.
        mGridView = (GridView) findView(R.id.list_view);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                TuChongListBean.PostListBean bean = mItems.get(position);
                Intent intent = new Intent(mActivity, TuChongDetailActivity.class);
                // images is cast to Serializable and passed under the key list, which the detail
                // screen must read. The cast throws ClassCastException at runtime if the list's
                // actual type does not implement Serializable.
                intent.putExtra("list", ((Serializable) bean.images));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        String jsonName = "图虫热门.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        TuChongListBean bean = LocalJsonUtils.JsonToObject(json, TuChongListBean.class);
        // post_list becomes mItems and also feeds the adapter, keeping click positions aligned
        // with the cells shown.
        mItems = bean.post_list;
        TuChongGridAdapter3 adapter = new TuChongGridAdapter3(mActivity, mItems);
        mGridView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {

    }
}
