/*
 * Lists jokes of one category from bundled JSON. The "type" extra ("1" or "2") chooses the asset
 * file in initData and the header text in setViewData. LocalJsonUtils reads and parses the file
 * into JokeListBean, whose result list is shown in a ListView through JokeAdapter. The activity
 * serves as its own click listener, which only the back button uses.
 */
package com.mirerio.mins.jam8.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.adapter.JokeAdapter;
import com.mirerio.mins.jam8.base.BaseActivity;
import com.mirerio.mins.jam8.bean.JokeListBean;
import com.mirerio.mins.jam8.utils.LocalJsonUtils;

import java.util.List;

public class JokeActivity extends BaseActivity implements View.OnClickListener {


    private ListView mList_view;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mType;
    private List<JokeListBean.ResultBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joke);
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
        String jsonName="";
        // A String switch needs mType to be non-null; "1" selects the first asset file and "2" the
        // second.
        switch (mType){
            case "1":
                jsonName="笑话幽默笑话.json";
                break;
            case "2":
                jsonName="笑话囧人糗事.json";
                break;
        }
        String json = LocalJsonUtils.getJson(this,jsonName);
        JokeListBean bean = LocalJsonUtils.JsonToObject(json, JokeListBean.class);
        // mItems holds the same list that the adapter displays.
        mItems=bean.result;
        JokeAdapter adapter=new JokeAdapter(this,mItems);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        switch (mType){
            case "1":
                mTvTitleDesc.setText("幽默笑话");
                break;
            case "2":
                mTvTitleDesc.setText("囧人糗事");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // tv_title_left is the only view registered with this listener and the only id handled.
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
