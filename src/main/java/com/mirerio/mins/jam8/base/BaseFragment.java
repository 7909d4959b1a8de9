/*
 * Common parent of the pages: subclasses supply a layout id and the three setup hooks, and look
 * their views up with findView.
 */
package com.mirerio.mins.jam8.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every page: inflates getLayoutId(), then runs initView, initData and setViewData.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Activity mActivity;
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity is stored before the hooks run so that they can use it as a context.
        mActivity = getActivity();
        // attachToRoot is false because the framework attaches the returned view itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        initData();
        setViewData();
        return mRootView;
    }

    protected View findView(int id) {
        return mRootView.findViewById(id);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setViewData();

    @Override
    public void onClick(View v) {
    }
}
