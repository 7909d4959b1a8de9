/*
 * Binds each venue into the picture cell layout for a grid, building the logo address from the
 * server's upload folder.
 */
package com.mirerio.mins.jam8.adapter;

import android.content.Context;
import android.view.View;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.bean.HKCompanyListBean;

import java.util.List;

/**
 * Grid of venues: logo from the upload folder of the server, and name.
 */
public class HkGridAdapter extends ListBaseAdapter<HKCompanyListBean.ItemsBean> {

    public HkGridAdapter(Context context, List<HKCompanyListBean.ItemsBean> list) {
        super(context, list, R.layout.item_pic);
    }

    @Override
    protected void bind(View row, HKCompanyListBean.ItemsBean item) {
        // logo holds only a file name such as "a.png", which is appended to the fixed upload
        // folder address.
        setImage(row, R.id.iv_image, "http://appserver.example/manage/upload/" + item.logo);
        setText(row, R.id.tv_title, item.title);
    }
}
