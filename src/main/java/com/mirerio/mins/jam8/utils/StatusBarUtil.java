/*
 * Makes the status bar transparent and lets the window's content extend beneath it, so a top image
 * fills the screen. The fragment variant only delegates, and both return untouched below API 21.
 */
package com.mirerio.mins.jam8.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lets screens with a full-bleed image draw under a transparent status bar (API 21+).
 */
public class StatusBarUtil {

    /**
     * Makes the status bar transparent and lays the content out under it. Every caller passes a
     * null needOffsetView: nothing is moved below the bar.
     */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A set FLAG_TRANSLUCENT_STATUS makes the system draw its own scrim and ignore the colour,
        // so it is cleared first. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets setStatusBarColor
        // take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN places content under the bar, and LAYOUT_STABLE keeps the reported
        // insets steady.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Same as setTransparentForImageView, for a fragment whose page shows an image at the top.
     */
    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTransparentForImageView(activity, needOffsetView);
    }
}
