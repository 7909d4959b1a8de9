/*
 * showMyToast builds the shared mToast on first use and afterwards only swaps its text.
 * cancelMyToast hides the toast and drops it, so the next message starts a new one.
 */
package com.mirerio.mins.jam8.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages through one reused Toast, so a new message replaces the old one.
 */
public class ToastUtils {

    private static Toast mToast;

    public static void showMyToast(Context context, String msg) {
        if (mToast == null) {
            // The application context keeps the static toast from holding on to an activity after
            // that activity closes.
            mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    /**
     * Hides the current toast; the next call builds a fresh one.
     */
    public static void cancelMyToast() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}
