/*
 * Shows four lists of people, each filled from one group of a single bundled JSON asset. A tap in
 * any list is handled the same way: a greeting dialog when the stored login flag is set,
 * LoginActivity otherwise. initData parses the asset once, splits its result array by index into
 * mList to mList4, and hands each to setListViewInfo for its ListView. The four click listeners
 * differ only in which list they index, so each ListView must stay paired with the list its
 * adapter was built from. mIsLogin is reread in onResume and shared by all four listeners.
 */
package com.mirerio.mins.jam8.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.activity.LoginActivity;
import com.mirerio.mins.jam8.adapter.FaceJingXuanAdapter;
import com.mirerio.mins.jam8.base.BaseFragment;
import com.mirerio.mins.jam8.bean.FaceJingXuanListBean;
import com.mirerio.mins.jam8.utils.LocalJsonUtils;
import com.mirerio.mins.jam8.utils.RxSPTool;
import com.mirerio.mins.jam8.utils.ToastUtils;
import com.mirerio.mins.jam8.view.RxDialogHello;

import java.util.List;

public class Fragment2 extends BaseFragment {
    /**
     * Views and lists are paired by suffix: mList_view shows mList, mList_view2 shows mList2, and
     * so on through the fourth pair.
     */
    private ListView mList_view;
    private ListView mList_view2;
    private ListView mList_view3;
    private ListView mList_view4;
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList;
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList2;
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList3;
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList4;
    /**
     * Login flag shared by all four click handlers. It is set only in onResume from the isLogin
     * key read through RxSPTool.
     */
    private boolean mIsLogin;

    @Override
    public void onResume() {
        super.onResume();
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_2;
    }

    @Override
    protected void initView() {
        mList_view = (ListView) findView(R.id.list_view);
        mList_view2 = (ListView) findView(R.id.list_view2);
        mList_view3 = (ListView) findView(R.id.list_view3);
        mList_view4 = (ListView) findView(R.id.list_view4);
        // None of the four ListViews can take focus. Item taps still reach the listeners
        // registered below.
        mList_view.setFocusable(false);
        mList_view2.setFocusable(false);
        mList_view3.setFocusable(false);
        mList_view4.setFocusable(false);

        // First list: the tapped position indexes mList, the same list given to this view's
        // adapter. For example, tapping row 2 reads mList.get(2). When logged in, the dialog shows
        // that entry's nickname and avatar.
        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mIsLogin) {
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList.get(position);
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    hello.setContent(listBean.nickname);
                    hello.setheadImage(listBean.avatar);
                    // All three dialog buttons do the same thing: cancel the dialog and show one
                    // fixed toast text.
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
                    // Without a login, the tap opens LoginActivity. mIsLogin is refreshed when
                    // this fragment resumes afterwards, so the next tap sees the new state.
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });

        // Second list: same flow as the first, but positions index mList2.
        mList_view2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mIsLogin) {
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList2.get(position);
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    hello.setContent(listBean.nickname);
                    hello.setheadImage(listBean.avatar);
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
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });

        // Third list: same flow, with positions indexing mList3.
        mList_view3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mIsLogin) {
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList3.get(position);
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    hello.setContent(listBean.nickname);
                    hello.setheadImage(listBean.avatar);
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
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });

        // Fourth list: same flow, with positions indexing mList4.
        mList_view4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mIsLogin) {
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList4.get(position);
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    hello.setContent(listBean.nickname);
                    hello.setheadImage(listBean.avatar);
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
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });

    }

    @Override
    protected void setViewData() {

    }

    /**
     * This needs the four ListViews bound by initView. The asset's result array must have at least
     * four groups, because indexes 0 to 3 are read directly. With only three groups, get(3) throws
     * IndexOutOfBoundsException, and any groups past the fourth are ignored.
     */
    @Override
    protected void initData() {
        String jsonName = "面对面精选.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        FaceJingXuanListBean bean = LocalJsonUtils.JsonToObject(json, FaceJingXuanListBean.class);
        List<FaceJingXuanListBean.ResponseBean.ResultBean> result = bean.response.result;
        mList = result.get(0).list;
        mList2 = result.get(1).list;
        mList3 = result.get(2).list;
        mList4 = result.get(3).list;
        // Each list gets its own adapter built over its own group, so the four lists render
        // independently of each other.
        setListViewInfo(mList, mList_view);
        setListViewInfo(mList2, mList_view2);
        setListViewInfo(mList3, mList_view3);
        setListViewInfo(mList4, mList_view4);

    }

    /**
     * Builds a FaceJingXuanAdapter over list and installs it on list_view. Callers must pass
     * matching pairs, because the click listeners look up items in the mList field paired with
     * each view, not in the adapter.
     */
    private void setListViewInfo(List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> list, ListView list_view) {
        FaceJingXuanAdapter adapter = new FaceJingXuanAdapter(mActivity, list);
        list_view.setAdapter(adapter);
    }
}
