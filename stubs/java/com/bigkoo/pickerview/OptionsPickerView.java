// Stand-in for Android-PickerView's OptionsPickerView (not served): a dialog choosing one item in a NumberPicker.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

public class OptionsPickerView extends Dialog {
    private final OnOptionsSelectListener mListener;
    private final NumberPicker mPicker;
    private final View mRoot;
    private int mCount;

    OptionsPickerView(Builder b) {
        super(b.mContext);
        Context c = b.mContext;
        mListener = b.mListener;
        mPicker = new NumberPicker(c);
        mPicker.setWrapSelectorWheel(false);
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        View line = new View(c);
        line.setBackgroundColor(b.mDividerColor);
        box.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        box.addView(mPicker, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (b.mLayoutRes != 0) {
            // The picker goes into the layout's "optionspicker" container, else into its root.
            mRoot = LayoutInflater.from(c).inflate(b.mLayoutRes, null);
            int id = c.getResources().getIdentifier("optionspicker", "id", c.getPackageName());
            View holder = id == 0 ? null : mRoot.findViewById(id);
            ((ViewGroup) (holder instanceof ViewGroup ? holder : mRoot)).addView(box);
            if (b.mCustomListener != null) {
                b.mCustomListener.customLayout(mRoot);
            }
        } else {
            mRoot = box;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mRoot);
        if (!b.mIsDialog) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /** Shows items in the wheel, the first one selected. */
    public void setPicker(List<String> items) {
        mCount = items.size();
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(Math.max(mCount - 1, 0));
        mPicker.setDisplayedValues(mCount == 0 ? null : items.toArray(new String[mCount]));
        mPicker.setValue(0);
    }

    /** Passes the selected index to the listener (nothing when there are no items). */
    public void returnData() {
        if (mCount > 0 && mListener != null) {
            mListener.onOptionsSelect(mPicker.getValue(), 0, 0, mRoot);
        }
    }

    /** Receives the chosen index; the second and third are always 0 here. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    /** Collects the settings; build() makes the dialog. */
    public static class Builder {
        final Context mContext;
        final OnOptionsSelectListener mListener;
        int mLayoutRes;
        CustomListener mCustomListener;
        int mDividerColor = 0xFFD5D5D5;
        boolean mIsDialog;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            mLayoutRes = res;
            mCustomListener = listener;
            return this;
        }

        public Builder setDividerColor(int color) {
            mDividerColor = color;
            return this;
        }

        /** true: centred dialog; false: at the bottom of the screen. */
        public Builder isDialog(boolean isDialog) {
            mIsDialog = isDialog;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
