// Stand-in for Android-PickerView's OptionsPickerView (not served): a plain dialog showing the custom layout over a NumberPicker of the items.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

public class OptionsPickerView extends Dialog {
    private final OnOptionsSelectListener mListener;
    private final NumberPicker mPicker;

    OptionsPickerView(Builder b) {
        super(b.mContext);
        mListener = b.mListener;
        mPicker = new NumberPicker(b.mContext);
        ViewGroup root = (ViewGroup) LayoutInflater.from(b.mContext).inflate(b.mLayoutRes, null);
        root.addView(mPicker);
        b.mCustomListener.customLayout(root);
        setContentView(root);
    }

    /** Shows the items, the first one chosen. */
    public void setPicker(List<String> items) {
        mPicker.setMaxValue(items.size() - 1);
        mPicker.setDisplayedValues(items.toArray(new String[0]));
    }

    /** Reports the chosen index to the listener. */
    public void returnData() {
        mListener.onOptionsSelect(mPicker.getValue(), 0, 0, mPicker);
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

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        /**
         * Unlike the library, which falls back to its own layout, build() here needs this call
         * first, as the layout and listener are used unconditionally.
         */
        public Builder setLayoutRes(int res, CustomListener listener) {
            mLayoutRes = res;
            mCustomListener = listener;
            return this;
        }

        /** The plain picker draws no divider. */
        public Builder setDividerColor(int color) {
            return this;
        }

        /** Always a centred dialog here. */
        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
