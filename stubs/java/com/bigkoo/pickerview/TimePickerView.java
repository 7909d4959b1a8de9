// Stand-in for Android-PickerView's TimePickerView (not served): a dialog with DatePicker/TimePicker and cancel/submit.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends Dialog implements View.OnClickListener {
    private final OnTimeSelectListener mListener;
    private final TextView mSubmit;
    private DatePicker mDate;
    private TimePicker mTime;

    TimePickerView(Builder b) {
        super(b.mContext);
        Context c = b.mContext;
        mListener = b.mListener;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(c);
        TextView cancel = button(c, b.mCancelText, b.mCancelColor);
        mSubmit = button(c, b.mSubmitText, b.mSubmitColor);
        cancel.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(mSubmit, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar);
        // type: year, month, day, hour, minute, second (seconds are always 0 here)
        boolean[] t = b.mType;
        if (t[0] || t[1] || t[2]) {
            mDate = new DatePicker(c);
            root.addView(mDate);
        }
        if (t[3] || t[4]) {
            mTime = new TimePicker(c);
            mTime.setIs24HourView(true);
            root.addView(mTime);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        setCanceledOnTouchOutside(b.mOutSideCancelable);
        if (!b.mIsDialog) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private static TextView button(Context c, String text, int color) {
        TextView v = new TextView(c);
        v.setText(text);
        v.setTextColor(color);
        v.setGravity(Gravity.CENTER);
        v.setPadding(24, 24, 24, 24);
        return v;
    }

    /** Submit passes the picked time to the listener; both buttons close the dialog. */
    @Override
    public void onClick(View v) {
        if (v == mSubmit && mListener != null) {
            Calendar cal = Calendar.getInstance();
            if (mDate != null) {
                cal.set(mDate.getYear(), mDate.getMonth(), mDate.getDayOfMonth());
            }
            if (mTime != null) {
                cal.set(Calendar.HOUR_OF_DAY, mTime.getCurrentHour());
                cal.set(Calendar.MINUTE, mTime.getCurrentMinute());
            }
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            mListener.onTimeSelect(cal.getTime(), v);
        }
        dismiss();
    }

    /** Receives the picked time. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /** Collects the settings; build() makes the dialog. */
    public static class Builder {
        final Context mContext;
        final OnTimeSelectListener mListener;
        boolean[] mType = {true, true, true, true, true, false};
        String mCancelText = "Cancel", mSubmitText = "OK";
        int mSubmitColor = 0xFF057DFF, mCancelColor = 0xFF057DFF;
        boolean mOutSideCancelable = true, mIsDialog;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setType(boolean[] type) {
            mType = type;
            return this;
        }

        public Builder setCancelText(String text) {
            mCancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            mSubmitText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            mSubmitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            mCancelColor = color;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            mOutSideCancelable = cancelable;
            return this;
        }

        /** true: centred dialog; false: at the bottom of the screen. */
        public Builder isDialog(boolean isDialog) {
            mIsDialog = isDialog;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
