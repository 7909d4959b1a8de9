/*
 * The drawable returned to Html stays the same object throughout. Level 0 is the placeholder, and
 * the Glide callback adds the bitmap as level 1 and switches to it, so the span already in the
 * text shows the picture.
 */
package com.mirerio.mins.jam8.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Html image getter for a TextView: returns a grey placeholder at once, loads the picture with
 * Glide and sets the text again when it arrives.
 */
public class MImageGetter implements Html.ImageGetter {

    private final TextView mTextView;
    private final Context mContext;

    public MImageGetter(TextView textView, Context context) {
        mTextView = textView;
        mContext = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        drawable.addLevel(0, 0, new ColorDrawable(Color.LTGRAY));
        // Html reads these bounds to size the span, so the placeholder takes 100 by 100 until the
        // bitmap arrives.
        drawable.setBounds(0, 0, 100, 100);
        Glide.with(mContext).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                int max = mTextView.getWidth();
                // For example, an 800x600 bitmap in a view 400 px wide becomes 400x300, while a
                // view not yet measured (width 0) keeps the natural size.
                if (max > 0 && w > max) {
                    h = h * max / w;
                    w = max;
                }
                drawable.addLevel(1, 1, new BitmapDrawable(mContext.getResources(), bitmap));
                drawable.setBounds(0, 0, w, h);
                // The level is switched only after level 1 has been added and the bounds have been
                // set.
                drawable.setLevel(1);
                // Setting the same text again makes the TextView lay itself out anew with the
                // enlarged bounds.
                mTextView.setText(mTextView.getText());
                mTextView.invalidate();
            }
        });
        return drawable;
    }
}
