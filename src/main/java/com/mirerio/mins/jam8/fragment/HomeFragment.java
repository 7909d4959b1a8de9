/*
 * Builds the home tab from two bundled JSON assets and routes taps to other screens. `initData`
 * reads the short-joke file into the grid and the news-joke file into the list. It keeps each
 * parsed list in `mItems` or `mItems2`, which the item listeners set up in `initView` index by
 * position. `initView` must run before `initData`, because `initData` writes into the views that
 * `initView` binds. The four header tiles share `onClick`, which picks a target screen and its
 * extras by view id.
 */
package com.mirerio.mins.jam8.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.activity.JokeActivity;
import com.mirerio.mins.jam8.activity.JokeNewsActivity;
import com.mirerio.mins.jam8.activity.WebActivity;
import com.mirerio.mins.jam8.adapter.JokeAdapter2;
import com.mirerio.mins.jam8.adapter.JokeDuanAdapter;
import com.mirerio.mins.jam8.base.BaseFragment;
import com.mirerio.mins.jam8.bean.JokeDuanListBean;
import com.mirerio.mins.jam8.bean.JokeListBean;
import com.mirerio.mins.jam8.utils.LocalJsonUtils;
import com.mirerio.mins.jam8.utils.StatusBarUtil;
import com.mirerio.mins.jam8.view.RxDialogTip;

import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {


    private TextView mTv_title_left;
    private TextView mTvTitleDesc;
    private GridView mGrid_view;
    private LinearLayout mLl_home_3;
    private LinearLayout mLl_home_4;
    private RelativeLayout mLl_home_1;
    private RelativeLayout mLl_home_2;
    private ListView mList_view;

    /**
     * The same list object is handed to `JokeDuanAdapter`, so a grid position picks the same
     * element here as in the adapter. It is null until `initData` has run.
     */
    private List<JokeDuanListBean.ResultBean> mItems;
    /**
     * Backs `JokeAdapter2` in the same way that `mItems` backs the grid, and is read by position
     * in the list's item listener.
     */
    private List<JokeListBean.ResultBean> mItems2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        //透明状态栏
        StatusBarUtil.setTransparentForImageViewInFragment(mActivity, null);

        mTvTitleDesc = (TextView)findView(R.id.tv_title_desc);
        mTv_title_left = (TextView)findView(R.id.tv_title_left);
        mGrid_view = (GridView)findView(R.id.grid_view);
        mList_view = (ListView)findView(R.id.list_view);
        mLl_home_1 = (RelativeLayout)findView(R.id.ll_home_1);
        mLl_home_2 = (RelativeLayout)findView(R.id.ll_home_2);
        mLl_home_3 = (LinearLayout)findView(R.id.ll_home_3);
        mLl_home_4 = (LinearLayout)findView(R.id.ll_home_4);

        mGrid_view.setFocusable(false);
        mList_view.setFocusable(false);

        // The fragment itself is the click listener, so all four tiles end up in `onClick`, which
        // tells them apart by view id.
        mLl_home_1.setOnClickListener(this);
        mLl_home_2.setOnClickListener(this);
        mLl_home_3.setOnClickListener(this);
        mLl_home_4.setOnClickListener(this);

        mGrid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // `position` indexes `mItems` directly, which assumes the adapter shows the items
                // in list order and that `initData` has already filled the list.
                final JokeDuanListBean.ResultBean resultBean = mItems.get(position);

                // Nothing is opened here; the joke's `content` is shown as the dialog title, and
                // the confirm button only cancels the dialog.
                final RxDialogTip dialogTip = new RxDialogTip(mActivity);
                dialogTip.setTitle(resultBean.content);
                dialogTip.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogTip.cancel();
                    }
                });
                dialogTip.show();
            }
        });

        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the `neirong` field travels on, under the extra key "content", so
                // `JokeNewsActivity` must read that key.
                final JokeListBean.ResultBean resultBean = mItems2.get(position);
                Intent intent = new Intent(mActivity, JokeNewsActivity.class);
                intent.putExtra("content", resultBean.neirong);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        //1.笑话段子
        String jsonName = "笑话段子.json";
        // The asset is found by file name, and its `result` array becomes the grid's data source.
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        JokeDuanListBean jokeDuanListBean =
                LocalJsonUtils.JsonToObject(json, JokeDuanListBean.class);
        mItems = jokeDuanListBean.result;
        JokeDuanAdapter adapter = new JokeDuanAdapter(mActivity,mItems);
        mGrid_view.setAdapter(adapter);

        //2.笑话趣味新闻
        String jsonName2 = "笑话趣味新闻.json";
        // Same pattern as above with a second asset, whose `result` array feeds the list through
        // `JokeAdapter2`.
        String json2 = LocalJsonUtils.getJson(mActivity, jsonName2);
        JokeListBean jokeListBean =
                LocalJsonUtils.JsonToObject(json2, JokeListBean.class);
        mItems2 = jokeListBean.result;
        JokeAdapter2 adapter2 = new JokeAdapter2(mActivity,mItems2);
        mList_view.setAdapter(adapter2);


    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText(R.string.app_name);
        // `INVISIBLE` rather than `GONE` hides the left title but keeps its space, so the title
        // bar layout does not shift.
        mTv_title_left.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Ids 1 and 2 open `WebActivity` with a "url" extra, and ids 3 and 4 open `JokeActivity`
        // with "type" set to "1" or "2". Any other id is ignored.
        switch (view.getId()) {
            case R.id.ll_home_1:
                Intent intent = new Intent(mActivity, WebActivity.class);
                intent.putExtra("url","http://jokes.example/huocai.php");
                startActivity(intent);
                break;
            case R.id.ll_home_2:
                Intent intent2 = new Intent(mActivity, WebActivity.class);
                intent2.putExtra("url","http://jokes.example/jokepic.php?id=1&&mm=android.joke");
                startActivity(intent2);
                break;
            case R.id.ll_home_3:
                Intent intent3 = new Intent(mActivity, JokeActivity.class);
                intent3.putExtra("type","1");
                startActivity(intent3);
                break;
            case R.id.ll_home_4:
                Intent intent4 = new Intent(mActivity, JokeActivity.class);
                intent4.putExtra("type","2");
                startActivity(intent4);
                break;
            default:
                break;
        }

    }
}
