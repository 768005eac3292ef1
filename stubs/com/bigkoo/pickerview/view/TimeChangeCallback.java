// Stand-in for TimePickerView's wheel-change callback (Android-PickerView, com.bigkoo), which no
// registry serves: kind 3 tells the picker's OnTimeSelectChangeListener the time the wheels show.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;

import java.text.ParseException;

public class TimeChangeCallback implements ISelectTimeCallback {
    public final int kind;
    public final TimePickerView picker;

    public TimeChangeCallback(int kind, TimePickerView picker) {
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public void onTimeSelectChanged() {
        if (kind == 3 && picker.options.timeSelectChangeListener != null) {
            try {
                picker.options.timeSelectChangeListener.onTimeSelectChanged(
                        WheelTime.dateFormat.parse(picker.wheelTime.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
