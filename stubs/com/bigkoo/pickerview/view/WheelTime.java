// Stand-in for WheelTime of Android-PickerView (com.bigkoo.pickerview), which no registry serves:
// the six wheels (year, month, day, hour, minute, second) of a time picker, added to its
// container; the flags of `type` say which are shown. With isLunarCalendar the year, month and
// day wheels show the Chinese lunar calendar (months and days from app.lunar.LunarDates,
// conversion by the platform's android.icu ChineseCalendar), and getTime gives the solar date.
// The wheels' listeners are the first commit's: DayChangeListener for the solar year and month,
// DateTaskCallback types 0 and 1 for the lunar ones, and its other types for the rest.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import android.icu.util.ChineseCalendar;

import app.datepicker.DateTaskCallback;
import app.datepicker.DayChangeListener;
import app.lunar.LunarDates;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    /** The months of 31 and of 30 days, which the solar wheels' DayChangeListener cuts the day wheel by. */
    private static final List<String> BIG_MONTHS = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
    private static final List<String> LITTLE_MONTHS = Arrays.asList("4", "6", "9", "11");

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
    /** The solar year on the year wheel, set here and by its listener, read by the month wheel's listener. */
    public int currentYear;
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

    private boolean labelsApplied;

    /** Shows the given time; month is 0-based as in Calendar. */
    public void setPicker(int year, int month, int day, int hours, int minute, int seconds) {
        if (yearWheel == null) {
            yearWheel = addWheel(0);
            monthWheel = addWheel(1);
            dayWheel = addWheel(2);
            hoursWheel = addWheel(3);
            minutesWheel = addWheel(4);
            secondsWheel = addWheel(5);
            hoursWheel.setAdapter(new NumericWheelAdapter(0, 23));
            minutesWheel.setAdapter(new NumericWheelAdapter(0, 59));
            secondsWheel.setAdapter(new NumericWheelAdapter(0, 59));
        }
        yearWheel.setAdapter(new NumericWheelAdapter(startYear, endYear));
        if (isLunarCalendar) {
            Calendar solar = Calendar.getInstance();
            solar.clear();
            solar.set(year, month, day);
            ChineseCalendar lunar = new ChineseCalendar();
            lunar.setTimeInMillis(solar.getTimeInMillis());
            int lunarYear = lunar.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
            int lunarMonth = lunar.get(ChineseCalendar.MONTH) + 1;
            boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
            int leapMonth = LunarDates.leapMonth(lunarYear);
            yearWheel.setCurrentItem(Math.max(0, Math.min(lunarYear, endYear) - startYear));
            monthWheel.setAdapter(new ArrayWheelAdapter(LunarDates.monthNames(lunarYear)));
            monthWheel.setCurrentItem(leapMonth != 0 && (lunarMonth > leapMonth || (lunarMonth == leapMonth && leap)) ? lunarMonth : lunarMonth - 1);
            updateLunarDays();
            dayWheel.setCurrentItem(lunar.get(ChineseCalendar.DAY_OF_MONTH) - 1);
            monthWheel.setLabel(null);
            dayWheel.setLabel(null);
            yearWheel.setOnItemSelectedListener(new DateTaskCallback(0, this));
            monthWheel.setOnItemSelectedListener(new DateTaskCallback(1, this));
        } else {
            currentYear = year;
            // Every year gets the months startMonth..endMonth here; the library limits the months
            // only in the start and end years and shows 1..12 in the years between.
            monthWheel.setAdapter(new NumericWheelAdapter(startMonth, endMonth));
            yearWheel.setCurrentItem(Math.max(0, Math.min(year, endYear) - startYear));
            monthWheel.setCurrentItem(month + 1 - startMonth);
            updateDays();
            dayWheel.setCurrentItem(Math.min(day, daysInMonth()) - startDay);
            if (labelsApplied) {
                monthWheel.setLabel("月");
                dayWheel.setLabel("日");
            }
            yearWheel.setOnItemSelectedListener(new DayChangeListener(this, BIG_MONTHS, LITTLE_MONTHS, 0));
            monthWheel.setOnItemSelectedListener(new DayChangeListener(this, BIG_MONTHS, LITTLE_MONTHS, 1));
        }
        if (selectChangeCallback != null) {
            dayWheel.setOnItemSelectedListener(new DateTaskCallback(2, this));
            hoursWheel.setOnItemSelectedListener(new DateTaskCallback(2, this));
            minutesWheel.setOnItemSelectedListener(new DateTaskCallback(2, this));
            secondsWheel.setOnItemSelectedListener(new DateTaskCallback(2, this));
        }
        hoursWheel.setCurrentItem(hours);
        minutesWheel.setCurrentItem(minute);
        secondsWheel.setCurrentItem(seconds);
    }

    /** The lunar month (1-12) and leap flag that a month wheel index stands for. */
    private static int[] lunarMonthAt(int lunarYear, int index) {
        int leapMonth = LunarDates.leapMonth(lunarYear);
        if (leapMonth != 0 && index == leapMonth) {
            return new int[]{leapMonth, 1};
        }
        return new int[]{leapMonth != 0 && index > leapMonth ? index : index + 1, 0};
    }

    private void updateLunarDays() {
        int lunarYear = yearWheel.getCurrentItem() + startYear;
        int[] lunarMonth = lunarMonthAt(lunarYear, monthWheel.getCurrentItem());
        int days = lunarMonth[1] == 1 ? LunarDates.leapMonthDays(lunarYear) : LunarDates.monthDays(lunarYear, lunarMonth[0]);
        int current = dayWheel.getAdapter() == null ? 0 : dayWheel.getCurrentItem();
        dayWheel.setAdapter(new ArrayWheelAdapter(LunarDates.dayNames(days)));
        dayWheel.setCurrentItem(Math.min(current, days - 1));
    }

    private int daysInMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearWheel.getCurrentItem() + startYear, monthWheel.getCurrentItem() + startMonth - 1, 1);
        // endDay caps every month here; the library caps only the end month of the end year.
        return Math.min(endDay, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void updateDays() {
        int current = dayWheel.getAdapter() == null ? 0 : dayWheel.getCurrentItem();
        int days = daysInMonth();
        dayWheel.setAdapter(new NumericWheelAdapter(startDay, days));
        dayWheel.setCurrentItem(Math.min(current, days - startDay));
    }

    /**
     * The day wheel of a solar month: startD..endD, cut at the month's length (31 for the months
     * in bigMonths, 30 for those in littleMonths, else February's 28 or 29); keeps the index in range.
     */
    public static void updateDays(WheelTime wheelTime, int year, int month, int startD, int endD, java.util.List bigMonths, java.util.List littleMonths) {
        int currentItem = wheelTime.dayWheel.getCurrentItem();
        int length = bigMonths.contains(String.valueOf(month)) ? 31 : littleMonths.contains(String.valueOf(month)) ? 30
                : (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
        wheelTime.dayWheel.setAdapter(new NumericWheelAdapter(startD, Math.min(endD, length)));
        if (currentItem > wheelTime.dayWheel.getAdapter().getItemsCount() - 1) {
            wheelTime.dayWheel.setCurrentItem(wheelTime.dayWheel.getAdapter().getItemsCount() - 1);
        }
    }

    /** The library's default unit labels (the lunar month and day names need none). */
    public void applyLabels() {
        labelsApplied = true;
        yearWheel.setLabel("年");
        monthWheel.setLabel(isLunarCalendar ? null : "月");
        dayWheel.setLabel(isLunarCalendar ? null : "日");
        hoursWheel.setLabel("时");
        minutesWheel.setLabel("分");
        secondsWheel.setLabel("秒");
    }

    /** The picked time as "yyyy-MM-dd HH:mm:ss" (dateFormat parses it); lunar picks give the solar date. */
    public String getTime() {
        if (isLunarCalendar) {
            int lunarYear = yearWheel.getCurrentItem() + startYear;
            int[] lunarMonth = lunarMonthAt(lunarYear, monthWheel.getCurrentItem());
            ChineseCalendar lunar = new ChineseCalendar();
            lunar.clear();
            lunar.set(ChineseCalendar.EXTENDED_YEAR, lunarYear + 2637);
            lunar.set(ChineseCalendar.MONTH, lunarMonth[0] - 1);
            lunar.set(ChineseCalendar.IS_LEAP_MONTH, lunarMonth[1]);
            lunar.set(ChineseCalendar.DAY_OF_MONTH, dayWheel.getCurrentItem() + 1);
            Calendar solar = Calendar.getInstance();
            solar.setTimeInMillis(lunar.getTimeInMillis());
            return solar.get(Calendar.YEAR) + "-" + (solar.get(Calendar.MONTH) + 1) + "-" + solar.get(Calendar.DAY_OF_MONTH)
                    + " " + hoursWheel.getCurrentItem() + ":" + minutesWheel.getCurrentItem() + ":" + secondsWheel.getCurrentItem();
        }
        // startMonth and startDay are added in every year here; the library adds them only within
        // the start year (startDay only in its start month), and otherwise counts from 1.
        return (yearWheel.getCurrentItem() + startYear) + "-" + (monthWheel.getCurrentItem() + startMonth) + "-"
                + (dayWheel.getCurrentItem() + startDay) + " " + hoursWheel.getCurrentItem() + ":"
                + minutesWheel.getCurrentItem() + ":" + secondsWheel.getCurrentItem();
    }
}
