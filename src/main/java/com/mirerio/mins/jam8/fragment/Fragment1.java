/*
 * Lists people from a bundled JSON asset. A tap either opens a greeting dialog or sends the user
 * to LoginActivity. The login flag is read through RxSPTool under the key isLogin in onResume, so
 * returning from LoginActivity refreshes it before the next tap. initData parses the asset into
 * mItems and binds FaceTuiJianAdapter over the same list. The click handler indexes mItems by the
 * tapped position, so the field and the adapter must hold one list.
 */
package com.mirerio.mins.jam8.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.activity.LoginActivity;
import com.mirerio.mins.jam8.adapter.FaceTuiJianAdapter;
import com.mirerio.mins.jam8.base.BaseFragment;
import com.mirerio.mins.jam8.bean.FaceTuiJianListBean;
import com.mirerio.mins.jam8.utils.LocalJsonUtils;
import com.mirerio.mins.jam8.utils.RxSPTool;
import com.mirerio.mins.jam8.utils.ToastUtils;
import com.mirerio.mins.jam8.view.RxDialogHello;

import java.util.List;

public class Fragment1 extends BaseFragment {
    private ListView mListView;
    private List<FaceTuiJianListBean.ResponseBean.ResultBean> mItems;
    /**
     * Cached copy of the stored isLogin flag. It is refreshed only in onResume, so a change made
     * while this fragment stays resumed is not seen until it resumes again.
     */
    private boolean mIsLogin;

    @Override
    public void onResume() {
        super.onResume();
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_1;
    }

    @Override
    protected void initView() {
        mListView = (ListView) findView(R.id.list_view);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // When logged in, the dialog shows the tapped entry's nickname and avatar. Each of
                // its three buttons only cancels the dialog and shows the same toast text.
                if (mIsLogin) {
                    FaceTuiJianListBean.ResponseBean.ResultBean resultBean = mItems.get(position);
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    hello.setContent(resultBean.nickname);
                    hello.setheadImage(resultBean.avatar);
                    hello.setTv1Listener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hello.cancel();
                            ToastUtils.showMyToast(mActivity, "招呼发送成功");
                        }
                    });
                    hello.setTv2Listener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hello.cancel();
                            ToastUtils.showMyToast(mActivity, "招呼发送成功");
                        }
                    });
                    hello.setTv3Listener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hello.cancel();
                            ToastUtils.showMyToast(mActivity, "招呼发送成功");
                        }
                    });
                    hello.show();
                } else {
                    // Without a login, the tap opens LoginActivity instead of the dialog. The flag
                    // is reread when this fragment resumes afterwards.
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }

            }
        });
    }

    @Override
    protected void initData() {
        String jsonName = "面对面推荐.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        FaceTuiJianListBean bean = LocalJsonUtils.JsonToObject(json, FaceTuiJianListBean.class);
        // The entries sit under response.result. mItems must be set before any tap, since the
        // click handler reads it by position.
        mItems = bean.response.result;
        FaceTuiJianAdapter adapter = new FaceTuiJianAdapter(mActivity, mItems);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {

    }
}
