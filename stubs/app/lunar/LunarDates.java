// Stand-in for Android-PickerView's lunar calendar helper (ChinaDate), which no registry serves and
// which the first commit names app.lunar.LunarDates: month and day names and lengths of a lunar
// year, computed with the platform's android.icu ChineseCalendar.
package app.lunar;

import android.icu.util.ChineseCalendar;
import java.util.ArrayList;
import java.util.List;

public final class LunarDates {
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private static ChineseCalendar monthStart(int year, int month, boolean leap) {
        ChineseCalendar calendar = new ChineseCalendar();
        calendar.clear();
        calendar.set(ChineseCalendar.EXTENDED_YEAR, year + 2637);
        calendar.set(ChineseCalendar.MONTH, month - 1);
        calendar.set(ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
        calendar.set(ChineseCalendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    /** The leap month (1-12) of the lunar year that begins in the given Gregorian year, or 0. */
    public static int leapMonth(int year) {
        for (int month = 1; month <= 12; month++) {
            ChineseCalendar calendar = monthStart(year, month, true);
            if (calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 && calendar.get(ChineseCalendar.MONTH) == month - 1) {
                return month;
            }
        }
        return 0;
    }

    /** Days (29 or 30) of a lunar month. */
    public static int monthDays(int year, int month) {
        return monthStart(year, month, false).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    /** Days of the leap month, or 0 when the year has none. */
    public static int leapMonthDays(int year) {
        int leap = leapMonth(year);
        return leap == 0 ? 0 : monthStart(year, leap, true).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    /** Month names of the year; a leap month follows its month as "闰" + name. */
    public static List<String> monthNames(int year) {
        List<String> names = new ArrayList<>();
        int leap = leapMonth(year);
        for (int month = 1; month <= 12; month++) {
            names.add(MONTHS[month - 1]);
            if (month == leap) {
                names.add("闰" + MONTHS[month - 1]);
            }
        }
        return names;
    }

    /** Day names 初一 .. for the given number of days. */
    public static List<String> dayNames(int count) {
        List<String> names = new ArrayList<>();
        for (int day = 1; day <= count; day++) {
            if (day == 10) {
                names.add("初十");
            } else if (day == 20) {
                names.add("二十");
            } else if (day == 30) {
                names.add("三十");
            } else {
                names.add(TENS[day / 10] + DIGITS[day % 10 - 1]);
            }
        }
        return names;
    }
}
