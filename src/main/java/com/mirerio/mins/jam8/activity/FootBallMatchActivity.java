/*
 * Shows a football league's fixture list, loaded by file name through LocalJsonUtils rather than
 * by a network request. The "type" extra, "1" to "6", selects one of six league file names.
 * initData reads that file, maps it to FootBallMatchListBean and hands its schedule list to a
 * FootballMatchAdapter. The title is fixed, and the back title closes the screen.
 */
package com.mirerio.mins.jam8.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.adapter.FootballMatchAdapter;
import com.mirerio.mins.jam8.base.BaseActivity;
import com.mirerio.mins.jam8.bean.FootBallMatchListBean;
import com.mirerio.mins.jam8.utils.LocalJsonUtils;

import java.util.List;

public class FootBallMatchActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft, mTvTitleDesc;
    private ListView mList_view;
    private String mType;
    private List<FootBallMatchListBean.DataBean.ScheduleBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_match);
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mList_view = (ListView) findViewById(R.id.list_view);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String jsonName = "";
        // An unlisted type leaves jsonName empty, and a null type makes the String switch throw
        // NullPointerException.
        switch (mType) {
            case "1":
                jsonName = "足球赛程英超.json";
                break;
            case "2":
                jsonName = "足球赛程欧冠.json";
                break;
            case "3":
                jsonName = "足球赛程德甲.json";
                break;
            case "4":
                jsonName = "足球赛程意甲.json";
                break;
            case "5":
                jsonName = "足球赛程西甲.json";
                break;
            case "6":
                jsonName = "足球赛程法甲.json";
                break;
        }
        String json = LocalJsonUtils.getJson(this,jsonName);

        FootBallMatchListBean bean = LocalJsonUtils.JsonToObject(json, FootBallMatchListBean.class);
        // Assumes the parsed bean has non-null data and schedule. There is no empty-state
        // handling, so an empty schedule just gives an empty list.
        mItems = bean.data.schedule;
        FootballMatchAdapter adapter = new FootballMatchAdapter(this,mItems);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("赛程");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
