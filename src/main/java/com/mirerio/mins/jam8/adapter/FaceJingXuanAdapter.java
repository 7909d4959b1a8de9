/*
 * Binds each profile of a selected group into the shared image row layout: the avatar is loaded by
 * url and the nickname is the title.
 */
package com.mirerio.mins.jam8.adapter;

import android.content.Context;
import android.view.View;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.bean.FaceJingXuanListBean;

import java.util.List;

/**
 * One group of selected profiles: avatar and nickname.
 */
public class FaceJingXuanAdapter extends ListBaseAdapter<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> {

    public FaceJingXuanAdapter(Context context, List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> list) {
        super(context, list, R.layout.item_image);
    }

    @Override
    protected void bind(View row, FaceJingXuanListBean.ResponseBean.ResultBean.ListBean item) {
        setImage(row, R.id.iv_image, item.avatar);
        setText(row, R.id.tv_title, item.nickname);
        // The layout's second text line has nothing to show here, and null hides it, also on a
        // reused row.
        setText(row, R.id.tv_content, null);
    }
}
