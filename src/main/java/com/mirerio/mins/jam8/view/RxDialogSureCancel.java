/*
 * Base message dialog: the constructor inflates dialog_sure_cancel and caches its three text
 * views, and callers set the text and one listener per button.
 */
package com.mirerio.mins.jam8.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mirerio.mins.jam8.R;

/**
 * Dialog with a message and the buttons 确定 / 取消.
 */
public class RxDialogSureCancel extends Dialog {

    /**
     * Protected so subclasses can change the buttons, as RxDialogTip does when it hides cancel.
     */
    protected TextView mTvContent;
    protected TextView mTvSure;
    protected TextView mTvCancel;

    public RxDialogSureCancel(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sure_cancel);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    /**
     * No listener is set by default, so until one is given, a tap on 确定 or 取消 does nothing, not
     * even close the dialog.
     */
    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }
}
