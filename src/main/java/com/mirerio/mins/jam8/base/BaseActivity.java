/*
 * Common parent of the screens. onCreate prepares a loading dialog, setContentView also applies
 * setStatusBar, and subclasses implement the three setup hooks and act as the click listener.
 * Permission results are handed on to XPermission.
 */
package com.mirerio.mins.jam8.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.mirerio.mins.jam8.utils.XPermission;

/**
 * Base of every screen: subclasses bind views in initView, load in initData and fill texts in
 * setViewData. mDialog is the loading dialog of the network screens.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created here, so subclasses that call super.onCreate first can show it
        // from initData.
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("加载中...");
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // This is called after super so that an override acts on the window once the content is in
        // place.
        setStatusBar();
    }

    /**
     * Runs after setContentView; screens with a full-screen image make the status bar transparent.
     */
    protected void setStatusBar() {
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setViewData();

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
