/*
 * Shows a head picture and a text, and lets the caller attach one click handler per greeting
 * button. The dialog never dismisses itself, so those handlers decide when it closes.
 */
package com.mirerio.mins.jam8.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirerio.mins.jam8.R;

/**
 * Greeting dialog: a user's head and name with three ready-made greetings to send.
 */
public class RxDialogHello extends Dialog {

    private TextView mTvContent;
    private ImageView mIvHead;

    public RxDialogHello(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hello);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mIvHead = (ImageView) findViewById(R.id.iv_head);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setheadImage(String url) {
        // Glide loads asynchronously, and a failed load shows icon_head instead.
        Glide.with(getContext()).load(url).error(R.mipmap.icon_head).into(mIvHead);
    }

    public void setTv1Listener(View.OnClickListener listener) {
        // Each setter looks its button up again on every call, and calling it again replaces the
        // earlier listener.
        findViewById(R.id.tv_1).setOnClickListener(listener);
    }

    public void setTv2Listener(View.OnClickListener listener) {
        findViewById(R.id.tv_2).setOnClickListener(listener);
    }

    public void setTv3Listener(View.OnClickListener listener) {
        findViewById(R.id.tv_3).setOnClickListener(listener);
    }
}
