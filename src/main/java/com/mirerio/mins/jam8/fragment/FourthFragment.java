/*
 * Shows a list of picture items loaded from one of two bundled JSON assets, with a two-tab
 * TabLayout switching between them. initView binds the views and registers the tab listener.
 * initData fills the list from the first asset. setViewData sets the title bar. setViewInfo is the
 * single place that reads, parses and binds data, and it needs mListView from initView. Each call
 * replaces mItems and installs a new adapter.
 */
package com.mirerio.mins.jam8.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.adapter.JokeImageAdapter;
import com.mirerio.mins.jam8.base.BaseFragment;
import com.mirerio.mins.jam8.bean.JokePicBean;
import com.mirerio.mins.jam8.utils.LocalJsonUtils;

import java.util.List;

public class FourthFragment extends BaseFragment {
    private ListView mListView;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TabLayout mTab;
    private List<JokePicBean.ResultBean> mItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fourth;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mListView = (ListView) findView(R.id.list_view);
        mTab = (TabLayout) findView(R.id.tab);

        // Only positions 0 and 1 are mapped; a tab at any other position leaves the list as it is.
        // Reselecting the current tab does not reload, because onTabReselected is empty.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        setViewInfo(1);
                        break;
                    case 1:
                        setViewInfo(2);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        } );
    }

    /**
     * Callers in this class pass only 1 or 2, one per tab. Type 1 reads the first asset and type 2
     * reads the second.
     */
    private void setViewInfo(int type) {
        String jsonName = "";
        switch (type) {
            case 1:
                jsonName = "笑话趣图.json";
                break;
            case 2:
                jsonName = "笑话趣图2.json";
                break;
        }
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        JokePicBean bean = LocalJsonUtils.JsonToObject(json, JokePicBean.class);
        // The parsed result list becomes mItems, and a new adapter replaces the old one on every
        // call. The list therefore shows only the asset chosen last.
        mItems = bean.result;
        JokeImageAdapter adapter = new JokeImageAdapter(mActivity, mItems);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The tab listener fires only on changes, so the data for the initially shown first tab is
        // loaded here directly.
        setViewInfo(1);
    }

    @Override
    protected void setViewData() {
        // INVISIBLE hides the left title view but keeps its space in the layout, unlike GONE.
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("搞笑趣图");
    }
}
