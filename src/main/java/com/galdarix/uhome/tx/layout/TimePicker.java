package com.galdarix.uhome.tx.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Picks a duration as hours, minutes and seconds, one wheel each, and reports every change.
 */
public class TimePicker extends LinearLayout {

    public interface OnTimeChangedListener {
        void onTimeChanged(TimePicker view, int hourOfDay, int minute, int second);
    }

    private final NumberPicker mHourPicker;
    private final NumberPicker mMinutePicker;
    private final NumberPicker mSecondPicker;
    private boolean mIs24HourView = true;
    private OnTimeChangedListener mOnTimeChangedListener;

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mHourPicker = addPicker(context, 23);
        mMinutePicker = addPicker(context, 59);
        mSecondPicker = addPicker(context, 59);
    }

    private NumberPicker addPicker(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(value -> String.format("%02d", value));
        picker.setOnValueChangedListener((p, oldVal, newVal) -> onTimeChanged());
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void onTimeChanged() {
        if (mOnTimeChangedListener != null) {
            mOnTimeChangedListener.onTimeChanged(this, mHourPicker.getValue(), mMinutePicker.getValue(),
                    mSecondPicker.getValue());
        }
    }

    public void setCurrentHour(int hour) {
        mHourPicker.setValue(hour);
        onTimeChanged();
    }

    public void setCurrentMinute(int minute) {
        mMinutePicker.setValue(minute);
        onTimeChanged();
    }

    public void setCurrentSecond(int second) {
        mSecondPicker.setValue(second);
        onTimeChanged();
    }

    /** The hour wheel counts hours of duration, 0 to 23, in both modes. */
    public void setIs24HourView(boolean is24HourView) {
        mIs24HourView = is24HourView;
    }

    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        mOnTimeChangedListener = onTimeChangedListener;
    }
}
