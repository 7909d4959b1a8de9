/*
 * Adds nothing to the library's round image view, so layouts can name it under the app's own
 * package.
 */
package com.mirerio.mins.jam8.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round image view of the app, backed by the circleimageview library.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
