/*
 * Shows riddles from a bundled JSON asset in a list, using the same bean and adapter as the
 * brain-teaser tab. `initData` parses the riddle file into `mItems` and sets the adapter. The item
 * listener bound in `initView` looks up the tapped entry by position and shows its answer in a tip
 * dialog. `setViewData` hides the left title and sets a fixed header.
 */
package com.mirerio.mins.jam8.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.adapter.JokeHeadAdapter;
import com.mirerio.mins.jam8.base.BaseFragment;
import com.mirerio.mins.jam8.bean.JokeHeadBean;
import com.mirerio.mins.jam8.utils.LocalJsonUtils;
import com.mirerio.mins.jam8.view.RxDialogTip;

import java.util.List;

/**
 * 猜谜语
 */
public class ThirdFragment extends BaseFragment {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;

    /**
     * Filled from the riddle asset's `datalist` in `initData`. It is the same list the adapter
     * displays, so the listener's position lookup matches the visible row.
     */
    private List<JokeHeadBean.DatalistBean> mItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView)findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView)findView(R.id.tv_title_desc);
        mListView = (ListView)findView(R.id.list_view);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexing assumes `initData` has set `mItems`; before that, a tap would
                // dereference null.
                final JokeHeadBean.DatalistBean bean = mItems.get(position);

                final RxDialogTip dialogTip = new RxDialogTip(mActivity);
                // The riddle's `answer` becomes the dialog title, and confirming only cancels the
                // dialog.
                dialogTip.setTitle(bean.answer);
                dialogTip.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogTip.cancel();
                    }
                });
                dialogTip.show();
            }
        });
    }

    @Override
    protected void initData() {
        // Only the asset file name differs from the brain-teaser tab, so both files must parse
        // into `JokeHeadBean` with a `datalist` array.
        String jsonName = "笑话谜语.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        JokeHeadBean jokeHeadBean =
                LocalJsonUtils.JsonToObject(json, JokeHeadBean.class);
        mItems = jokeHeadBean.datalist;

        JokeHeadAdapter adapter = new JokeHeadAdapter(mActivity,mItems);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        // `INVISIBLE` keeps the hidden left title's space in the title bar.
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("猜谜语");
    }
}
