/*
 * Supplies only a layout. Its view, data and binding hooks are all empty, so the screen shows only
 * what the fragment_4 layout defines statically.
 */
package com.mirerio.mins.jam8.fragment;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.base.BaseFragment;

public class Fragment4 extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_4;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {

    }
}
