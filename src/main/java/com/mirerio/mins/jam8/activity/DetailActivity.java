/*
 * Shows a list of entries fetched from a remote JSON endpoint whose path is built from the "value"
 * extra, with the "name" extra as the title. onCreate reads both extras, binds the views, starts
 * the request in initData and then sets the title. When the response arrives, the callback parses
 * it with Gson into AllInfoBean. It then either attaches an AllDetailAdapter to the list or
 * reveals the empty-state panel, and the inherited mDialog stays shown while the request runs.
 */
package com.mirerio.mins.jam8.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.adapter.AllDetailAdapter;
import com.mirerio.mins.jam8.base.BaseActivity;
import com.mirerio.mins.jam8.bean.AllInfoBean;
import com.mirerio.mins.jam8.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class DetailActivity extends BaseActivity {
    private TextView mTvTitleLeft,mTvTitleDesc,mTvNoInfo;
    private RelativeLayout mRlNoInfo;
    private ListView mListView;
    private String mValue, mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Extras must be read before initData, because getInfo builds the request path from
        // mValue.
        mName = getIntent().getStringExtra("name");
        mValue = getIntent().getStringExtra("value");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mRlNoInfo = (RelativeLayout) findViewById(R.id.rl_no_info);
        mTvNoInfo = (TextView) findViewById(R.id.tv_no_info);
        mListView = (ListView) findViewById(R.id.list_view);
        mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        mTvTitleDesc.setText(mName);
    }

    private void getInfo() {
        // Shown here and cancelled in both onSuccess and onError, so the dialog is dismissed
        // whatever the outcome.
        mDialog.show();
        // The path is the value extra followed by a fixed "-20.json" suffix; tagging the request
        // with this activity lets it be cancelled by tag.
        OkGo.<String>get("http://f.apiplus.net/"+mValue+"-20.json")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            AllInfoBean allInfoBean = gson.fromJson(response.body(), AllInfoBean.class);
                            List<AllInfoBean.DataBean> data = allInfoBean.data;
                            // An empty list shows the no-data panel instead of an empty ListView.
                            if (data.size() > 0) {
                                AllDetailAdapter adapter = new AllDetailAdapter(DetailActivity.this,
                                        data, mValue);
                                mListView.setAdapter(adapter);
                            } else {
                                mRlNoInfo.setVisibility(View.VISIBLE);
                                mTvNoInfo.setText("暂时没有数据哦~~");
                            }

                        } catch (RuntimeException e) {
                            // Any RuntimeException from parsing, including one from a null data
                            // list, ends up here and is reported only as a toast.
                            ToastUtils.showMyToast(DetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mDialog.cancel();
                    }
                });

    }
}
