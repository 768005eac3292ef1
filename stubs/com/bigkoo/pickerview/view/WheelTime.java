// Stand-in for WheelTime of Android-PickerView (com.bigkoo.pickerview), which no registry serves:
// the six wheels (year, month, day, hour, minute, second) of a time picker, added to its
// container; the flags of `type` say which are shown. The lunar flag is kept, but the wheels
// always show solar dates (the stand-in has no lunar tables).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);

    public View view;
    public boolean[] type;
    public int gravity;
    public int textSize;
    public int startYear;
    public int endYear;
    public int startMonth;
    public int endMonth;
    public int startDay;
    public int endDay;
    public boolean isLunarCalendar;
    public ISelectTimeCallback selectChangeCallback;
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public WheelView hoursWheel;
    public WheelView minutesWheel;
    public WheelView secondsWheel;

    private WheelView addWheel(int column) {
        Context context = view.getContext();
        WheelView wheel = new WheelView(context);
        wheel.setTextSize(textSize);
        wheel.setVisibility(type == null || (column < type.length && type[column]) ? View.VISIBLE : View.GONE);
        ((LinearLayout) view).addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Shows the given time; month is 0-based as in Calendar. */
    public void setPicker(int year, int month, int day, int hours, int minute, int seconds) {
        if (yearWheel == null) {
            yearWheel = addWheel(0);
            monthWheel = addWheel(1);
            dayWheel = addWheel(2);
            hoursWheel = addWheel(3);
            minutesWheel = addWheel(4);
            secondsWheel = addWheel(5);
            yearWheel.setAdapter(new NumericWheelAdapter(startYear, endYear));
            monthWheel.setAdapter(new NumericWheelAdapter(startMonth, endMonth));
            hoursWheel.setAdapter(new NumericWheelAdapter(0, 23));
            minutesWheel.setAdapter(new NumericWheelAdapter(0, 59));
            secondsWheel.setAdapter(new NumericWheelAdapter(0, 59));
            yearWheel.setOnItemSelectedListener(index -> {
                updateDays();
                changed();
            });
            monthWheel.setOnItemSelectedListener(index -> {
                updateDays();
                changed();
            });
            dayWheel.setOnItemSelectedListener(index -> changed());
            hoursWheel.setOnItemSelectedListener(index -> changed());
            minutesWheel.setOnItemSelectedListener(index -> changed());
            secondsWheel.setOnItemSelectedListener(index -> changed());
        }
        yearWheel.setCurrentItem(Math.max(0, Math.min(year, endYear) - startYear));
        monthWheel.setCurrentItem(month + 1 - startMonth);
        updateDays();
        dayWheel.setCurrentItem(Math.min(day, daysInMonth()) - startDay);
        hoursWheel.setCurrentItem(hours);
        minutesWheel.setCurrentItem(minute);
        secondsWheel.setCurrentItem(seconds);
    }

    private int daysInMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearWheel.getCurrentItem() + startYear, monthWheel.getCurrentItem() + startMonth - 1, 1);
        return Math.min(endDay, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void updateDays() {
        int current = dayWheel.getAdapter() == null ? 0 : dayWheel.getCurrentItem();
        int days = daysInMonth();
        dayWheel.setAdapter(new NumericWheelAdapter(startDay, days));
        dayWheel.setCurrentItem(Math.min(current, days - startDay));
    }

    private void changed() {
        if (selectChangeCallback != null) {
            selectChangeCallback.onTimeSelectChanged();
        }
    }

    /** The library's default unit labels. */
    public void applyLabels() {
        yearWheel.setLabel("年");
        monthWheel.setLabel("月");
        dayWheel.setLabel("日");
        hoursWheel.setLabel("时");
        minutesWheel.setLabel("分");
        secondsWheel.setLabel("秒");
    }

    /** The picked time as "yyyy-MM-dd HH:mm:ss" (dateFormat parses it). */
    public String getTime() {
        return (yearWheel.getCurrentItem() + startYear) + "-" + (monthWheel.getCurrentItem() + startMonth) + "-"
                + (dayWheel.getCurrentItem() + startDay) + " " + hoursWheel.getCurrentItem() + ":"
                + minutesWheel.getCurrentItem() + ":" + secondsWheel.getCurrentItem();
    }
}
