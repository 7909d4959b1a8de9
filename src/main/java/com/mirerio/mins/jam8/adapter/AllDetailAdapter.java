/*
 * Binds one lottery draw per row into the text row layout, reformatting the drawn numbers for
 * display.
 */
package com.mirerio.mins.jam8.adapter;

import android.content.Context;
import android.view.View;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.bean.AllInfoBean;

import java.util.List;

/**
 * Lottery draws: issue number, then the drawn numbers and the draw time.
 */
public class AllDetailAdapter extends ListBaseAdapter<AllInfoBean.DataBean> {

    /**
     * value is the lottery code of the request; each row reads all it shows from its draw.
     */
    public AllDetailAdapter(Context context, List<AllInfoBean.DataBean> list, String value) {
        super(context, list, R.layout.item_text);
    }

    @Override
    protected void bind(View row, AllInfoBean.DataBean item) {
        // The issue number is wrapped in the period label.
        setText(row, R.id.tv_title, "第" + item.expect + "期");
        // Numbers come comma separated, with a "+" before the extra numbers of some lotteries.
        String code = item.opencode == null ? "" : item.opencode.replace(",", " ").replace("+", " + ");
        // For example, "01,02,03+04" becomes "01 02 03 + 04". A null opencode gives an empty
        // string, so the row shows only the spaces and the draw time.
        setText(row, R.id.tv_content, code + "    " + item.opentime);
    }
}
