// Stand-in for Android-PickerView's TimePickerView (not served): a plain dialog with cancel / submit over a DatePicker and a TimePicker.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Date;
import java.util.GregorianCalendar;

public class TimePickerView extends Dialog {

    TimePickerView(final Builder b) {
        super(b.mContext);
        LinearLayout root = new LinearLayout(b.mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        final DatePicker date = new DatePicker(b.mContext);
        final TimePicker time = new TimePicker(b.mContext);
        time.setIs24HourView(true);
        root.addView(button(b.mCancelText, b.mCancelColor, null));
        root.addView(button(b.mSubmitText, b.mSubmitColor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Year, month, day, hour and minute, as the one caller's type asks.
                b.mListener.onTimeSelect(new GregorianCalendar(date.getYear(), date.getMonth(),
                        date.getDayOfMonth(), time.getCurrentHour(), time.getCurrentMinute()).getTime(), v);
            }
        }));
        root.addView(date);
        root.addView(time);
        setContentView(root);
        setCanceledOnTouchOutside(b.mOutSideCancelable);
    }

    /** A text button that runs then (if any) and closes the dialog. */
    private TextView button(String text, int color, final View.OnClickListener then) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setTextColor(color);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (then != null) {
                    then.onClick(v);
                }
                dismiss();
            }
        });
        return v;
    }

    /** Receives the picked time. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /** Collects the settings; build() makes the dialog. */
    public static class Builder {
        final Context mContext;
        final OnTimeSelectListener mListener;
        /**
         * No defaults here: an unset text shows empty and an unset colour is 0, fully transparent,
         * where the library supplies its own cancel and submit texts and colours.
         */
        String mCancelText, mSubmitText;
        int mSubmitColor, mCancelColor;
        boolean mOutSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        /** Year to minute are always shown here. */
        public Builder setType(boolean[] type) {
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

        /** Always a centred dialog here. */
        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
