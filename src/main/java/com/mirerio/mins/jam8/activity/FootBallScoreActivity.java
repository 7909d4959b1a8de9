/*
 * Shows a league standings table for one of six leagues picked by the "type" extra. initData maps
 * the type to a JSON file name, reads it through LocalJsonUtils and parses it into
 * FootballScoreBean. It then passes the ranking list at data.score.排行 to a FootballScoreAdapter
 * for the ListView. The screen title is fixed, and the back title closes it.
 */
package com.mirerio.mins.jam8.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.adapter.FootballScoreAdapter;
import com.mirerio.mins.jam8.base.BaseActivity;
import com.mirerio.mins.jam8.bean.FootballScoreBean;
import com.mirerio.mins.jam8.utils.LocalJsonUtils;

import java.util.List;

public class FootBallScoreActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft, mTvTitleDesc;
    private ListView mList_view;
    private String mType;
    private List<FootballScoreBean.DataBean.ScoreBean.RankingBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_score);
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
        // Uses the same type numbering and league order as the fixtures screen; a null type throws
        // in the String switch.
        switch (mType) {
            case "1":
                jsonName = "足球积分英超.json";
                break;
            case "2":
                jsonName = "足球积分欧冠.json";
                break;
            case "3":
                jsonName = "足球积分德甲.json";
                break;
            case "4":
                jsonName = "足球积分意甲.json";
                break;
            case "5":
                jsonName = "足球积分西甲.json";
                break;
            case "6":
                jsonName = "足球积分法甲.json";
                break;
        }
        String json = LocalJsonUtils.getJson(this,jsonName);

        FootballScoreBean bean = LocalJsonUtils.JsonToObject(json, FootballScoreBean.class);
        // Gson fills fields by name, so this field must match the JSON key; a missing data or
        // score object throws NullPointerException here.
        mItems = bean.data.score.排行;
        FootballScoreAdapter adapter = new FootballScoreAdapter(this,mItems);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("积分排行榜");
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
