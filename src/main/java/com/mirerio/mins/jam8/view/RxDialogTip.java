/*
 * RxDialogSureCancel with its cancel button removed.
 */
package com.mirerio.mins.jam8.view;

import android.content.Context;
import android.view.View;

/**
 * Dialog showing one text and a 确定 button.
 */
public class RxDialogTip extends RxDialogSureCancel {

    public RxDialogTip(Context context) {
        super(context);
        // GONE rather than INVISIBLE, so the button takes no room in the layout.
        mTvCancel.setVisibility(View.GONE);
    }

    /**
     * Sets the text shown in the dialog body.
     */
    public void setTitle(String title) {
        // A String argument picks this overload over Dialog.setTitle(CharSequence), so the text
        // lands in the body.
        setContent(title);
    }
}
