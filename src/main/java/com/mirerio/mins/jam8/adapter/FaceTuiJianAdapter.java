/*
 * Binds each recommended profile into the image row layout: avatar loaded by url, nickname as the
 * title and city as the second line.
 */
package com.mirerio.mins.jam8.adapter;

import android.content.Context;
import android.view.View;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.bean.FaceTuiJianListBean;

import java.util.List;

/**
 * Recommended profiles: avatar, nickname and city.
 */
public class FaceTuiJianAdapter extends ListBaseAdapter<FaceTuiJianListBean.ResponseBean.ResultBean> {

    public FaceTuiJianAdapter(Context context, List<FaceTuiJianListBean.ResponseBean.ResultBean> list) {
        super(context, list, R.layout.item_image);
    }

    @Override
    protected void bind(View row, FaceTuiJianListBean.ResponseBean.ResultBean item) {
        setImage(row, R.id.iv_image, item.avatar);
        setText(row, R.id.tv_title, item.nickname);
        // A null or empty city hides that line rather than leaving a blank gap.
        setText(row, R.id.tv_content, item.city);
    }
}
