/*
 * Static helpers for the calculator's ledger and countdown screens. They turn AccountRecord rows
 * into BillItem list entries with a localized date and weekday, and merge two lists of cent totals
 * into ordered balance maps in currency units. They also map palette indices and cycle codes to
 * resources and move repeating target dates forward past today. Date strings travel as "yyyy-MM-dd
 * HH:mm:ss": parseCalendar reads them, getDaysUntil measures them against today, and the
 * add*ToDate methods rewrite them until getDaysUntil is no longer negative. refreshCountdown and
 * refreshDate then store both the new date and its day count.
 */
package com.example.simplecalculate.util;

import com.example.simplecalculate.app.AppLogger;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.fragment.app.p_2;

import app.ledger.BillItem;
import app.task.MultiComparator;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.data.AccountRecord;
import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.data.LabelTotal;
import com.example.simplecalculate.ui.date.data.DateData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import model.CategoryGroup;


import solver.CategoryUtil;

import text.StringUtils;

/**
 * Holds no state and every member is static, so callers use it without an instance.
 */
public abstract class AppUtil {

    /**
     * 将记录转换为列表项
     */
    public static BillItem buildCountdownItem(AccountRecord m, Context context) {
        // The result of d_2.L(context) chooses between the Chinese pattern and weekday names and
        // the dashed pattern with English abbreviations.
        boolean isCn = d_2.L(context);
        String format = isCn ? "yyyy年MM月dd日  HH:mm" : "yyyy-MM-dd HH:mm";
        String timestamp = StringUtils.formatMillis(m.timestamp, format);
        // 计算星期
        String[] hz = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        String[] pyz = {"Sun", "Mon", "Tue", "Wed", "Thur", "Fri", "Sat"};
        Timestamp ts = new Timestamp(m.timestamp);
        Calendar cal = Calendar.getInstance();
        cal.setTime(ts);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives an index into
        // hz or pyz; a Wednesday gives 4 - 1 = 3, which is "星期三" or "Wed".
        int i = cal.get(Calendar.DAY_OF_WEEK) - 1;
        // Keeps the array index from going below zero.
        if (i < 0) {
            i = 0;
        }
        timestamp = timestamp + " " + (isCn ? hz[i] : pyz[i]);
        long money = m.money;
        String typeCode = m.typeDetail;
        String ym = m.unit;
        String cateStr = m.typeDescribe;
        // typeDescribe is read as a comma-separated pair; only a split into exactly two parts
        // fills createdAt and extra separately, and any other count keeps the whole string as
        // createdAt with an empty extra.
        String[] cateInfo = cateStr.split(",");
        String note = m.remark;

        // 查找颜色值对应的颜色类型，找不到时为 0
        int oldColor = m.color;
        int colorType = 0;
        // The first of the eight entries from CategoryUtil.buildColorCodes whose p_2.h value
        // equals the stored color is kept as colorType; with no match it stays 0.
        for (int color : CategoryUtil.buildColorCodes(8)) {
            int code = p_2.h(color);
            if (code == oldColor) {
                colorType = color;
                break;
            }
        }
        String createdAt = cateInfo.length == 2 ? cateInfo[0] : m.typeDescribe;
        String extra = cateInfo.length == 2 ? cateInfo[1] : "";
        // Fields are moved across under different names: the formatted time becomes title, unit
        // goes to note, and the matched palette entry goes to status.
        BillItem record = new BillItem();
        record.title = timestamp;
        record.amountCents = money;
        record.typeCode = typeCode;
        record.remark = note;
        record.createdAt = createdAt;
        record.note = ym;
        record.status = colorType;
        record.extra = extra;

        return record;
    }

    /**
     * 将记录列表转换为列表项
     */
    public static ArrayList buildCountdownItems(Context context, List<AccountRecord> accountRecordList) {
        // 数据转换
        ArrayList items = new ArrayList();
        // A null or empty input gives an empty, non-null list; otherwise items keep the input
        // order.
        if (accountRecordList != null && accountRecordList.size() != 0) {
            for (AccountRecord a : accountRecordList) {
                items.add(buildCountdownItem(a, context));
            }
        }
        return items;
    }

    /**
     * Same conversion as buildCountdownItems, with a typed list of BillItem.
     */
    public static ArrayList buildCountdownItemList(Context context, List<AccountRecord> countdownDataList) {
        ArrayList<BillItem> data = new ArrayList();
        if (countdownDataList != null && countdownDataList.size() != 0) {
            for (AccountRecord a : countdownDataList) {
                data.add(buildCountdownItem(a, context));
            }
        }
        return data;
    }

    /**
     * 合并列表数据
     */
    public static TreeMap computeCategoryBalance(List<LabelTotal> monthDataList, List<LabelTotal> yearDateList) {
        // Keys are labels ordered by MultiComparator(1); values are floats in currency units,
        // cents divided by 100.
        TreeMap map = new TreeMap(new MultiComparator(1));
        if (monthDataList != null) {
            for (LabelTotal data : monthDataList) {
                // A label that appears twice in the first list keeps only its last total.
                map.put(data.label, data.total / 100.0F);
            }
        }
        if (yearDateList != null) {
            for (LabelTotal data : yearDateList) {
                // Totals from the second list are subtracted. A label with 1500 cents in the first
                // list and 500 in the second ends at 15.0 - 5.0 = 10.0, while a label only in the
                // second list becomes negative, so 500 gives -5.0.
                if (map.containsKey(data.label)) {
                    Object value = map.get(data.label);
                    // A null value counts as 0 before subtracting.
                    float f = value == null ? 0 : ((float) value);
                    map.put(data.label, f - data.total / 100.0F);
                } else {
                    map.put(data.label, data.total / -100.0F);
                }
            }
        }
        return map;
    }

    /**
     * Neutral palette colors always get stateTextLight; for any other color, a true d_2.Y(state)
     * gives stateTextDark and a false one gives stateTextLight. This is the same decision as
     * shouldUseLightText, returned as a color.
     */
    public static int getStateColor(Context context, int state) {
        int stateTextDark = context.getColor(2131099785);
        int stateTextLight = context.getColor(2131099793);
        if (isNeutralColor(context, state)) {
            return stateTextLight;
        }
        return !d_2.Y(state) ?
                stateTextLight : stateTextDark;
    }


    /**
     * 获取星期几
     */
    public static String getWeekdayName(Context context, Calendar cal) {
        String[] hz = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        String[] pyz = {"Sun", "Mon", "Tue", "Wed", "Thur", "Fri", "Sat"};
        // DAY_OF_WEEK is 1 to 7, so i - 1 indexes the arrays directly; Sunday gives 1, which is
        // hz[0] or "Sun".
        int i = cal.get(Calendar.DAY_OF_WEEK);
        boolean isCn = d_2.L(context);
        return isCn ? hz[i - 1] : pyz[i - 1];
    }

    /**
     * 纯色系
     *
     * @return boolean
     */
    public static boolean isNeutralColor(Context context, int color) {
        // Compares against seven color resources, resolved through the context on each call; they
        // are the entries of getColorByIndex except index 1.
        return color == context.getColor(2131099935)
                || color == context.getColor(2131099929)
                || color == context.getColor(2131099939)
                || color == context.getColor(2131099942)
                || color == context.getColor(2131099931)
                || color == context.getColor(2131099692)
                || color == context.getColor(2131099933);
    }

    /**
     * 查找指定月份的金额，如果找不到返回 0
     */
    public static long findAmountByKey(String key, List<CategoryGroup> list) {
        // Linear scan in which the first group whose name equals key wins. A null list or no match
        // gives 0, which computeMonthlyBalance treats as nothing for that month.
        if (list == null) {
            return 0;
        }
        for (CategoryGroup v : list) {
            if (v.name.equals(key)) {
                return v.total;
            }
        }
        return 0;
    }

    /**
     * 格式化输出日期+星期几
     *
     * @return string
     */
    public static String formatDateWithWeekday(Context context, Calendar calendar) {
        // A new Calendar set to the same instant is what getWeekdayName reads, so the caller's
        // calendar is not passed on.
        Date date = calendar.getTime();
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        return StringUtils.formatDate(
                d_2.L(context) ? "yyyy年MM月dd日" : "yyyy-MM-dd", date) + " "
                + getWeekdayName(context, instance);
    }

    /**
     * 周期数字转提醒描述
     *
     * @return string
     */
    public static String getCycleDescription(Context context, int code) {
        // A p_2.e result of 0 returns an empty string at once; any other value goes through
        // CategoryUtil.indexOf to one of the cases below.
        int periodType = p_2.e(code);
        if (periodType == 0) {
            return "";
        }
        // Cases 0 to 6 and 34 yield one string. Cases 7 to 33 form four groups with bases at 7,
        // 13, 21 and 29. Each group starts with its base string alone and then joins that base, a
        // comma and one more string; case 9, for example, gives the base of 7 plus "," plus a
        // second string. Unmatched indices give an empty string.
        return switch (CategoryUtil.indexOf(periodType)) {
            case 0 -> {
                yield context.getString(2131886722);
            }
            case 1 -> {
                yield context.getString(2131886721);
            }
            case 2 -> {
                yield context.getString(2131886573);
            }
            case 3 -> {
                yield context.getString(2131886569);
            }
            case 4 -> {
                yield context.getString(2131886571);
            }
            case 5 -> {
                yield context.getString(2131886565);
            }
            case 6 -> {
                yield context.getString(2131886567);
            }
            case 7 -> {
                yield context.getString(2131886408);
            }
            case 8 -> {
                yield context.getString(2131886408) + "," + context.getString(2131886409);
            }
            case 9 -> {
                yield context.getString(2131886408) + "," + context.getString(2131886411);
            }
            case 10 -> {
                yield context.getString(2131886408) + "," + context.getString(2131886412);
            }
            case 11 -> {
                yield context.getString(2131886408) + "," + context.getString(2131886413);
            }
            case 12 -> {
                yield context.getString(2131886408) + "," + context.getString(2131886410);
            }
            case 13 -> {
                yield context.getString(2131886425);
            }
            case 14 -> {
                yield context.getString(2131886425) + "," + context.getString(2131886427);
            }
            case 15 -> {
                yield context.getString(2131886425) + "," + context.getString(2131886430);
            }
            case 16 -> {
                yield context.getString(2131886425) + "," + context.getString(2131886429);
            }
            case 17 -> {
                yield context.getString(2131886425) + "," + context.getString(2131886428);
            }
            case 18 -> {
                yield context.getString(2131886425) + "," + context.getString(2131886426);
            }
            case 19 -> {
                yield context.getString(2131886425) + "," + context.getString(2131886432);
            }
            case 20 -> {
                yield context.getString(2131886425) + "," + context.getString(2131886431);
            }
            case 21 -> {
                yield context.getString(2131886416);
            }
            case 22 -> {
                yield context.getString(2131886416) + "," + context.getString(2131886421);
            }
            case 23 -> {
                yield context.getString(2131886416) + "," + context.getString(2131886418);
            }
            case 24 -> {
                yield context.getString(2131886416) + "," + context.getString(2131886423);
            }
            case 25 -> {
                yield context.getString(2131886416) + "," + context.getString(2131886417);
            }
            case 26 -> {
                yield context.getString(2131886416) + "," + context.getString(2131886422);
            }
            case 27 -> {
                yield context.getString(2131886416) + "," + context.getString(2131886420);
            }
            case 28 -> {
                yield context.getString(2131886416) + "," + context.getString(2131886419);
            }
            case 29 -> {
                yield context.getString(2131886435);
            }
            case 30 -> {
                yield context.getString(2131886435) + "," + context.getString(2131886439);
            }
            case 31 -> {
                yield context.getString(2131886435) + "," + context.getString(2131886437);
            }
            case 32 -> {
                yield context.getString(2131886435) + "," + context.getString(2131886438);
            }
            case 33 -> {
                yield context.getString(2131886435) + "," + context.getString(2131886436);
            }
            case 34 -> {
                yield context.getString(2131886424);
            }
            default -> "";
        };
    }

    /**
     * Builds twelve entries keyed 1 to 12, each the first list's month total minus the second
     * list's, in currency units.
     */
    public static TreeMap computeMonthlyBalance(List<CategoryGroup> monthDataList, List<CategoryGroup> yearDateList) {
        String key;
        // 确定年份前缀
        if (monthDataList != null && monthDataList.size() > 0) {
            key = monthDataList.get(0).name;
            // The first five characters of the first key are taken as the year prefix, e.g.
            // "2024-"; keys shorter than five characters throw here.
            key = key.substring(0, 5);
        } else if (yearDateList != null && yearDateList.size() > 0) {
            key = yearDateList.get(0).name;
            key = key.substring(0, 5);
        } else {
            key = StringUtils.currentYear() + "_";
        }
        TreeMap balanceMap = new TreeMap();
        // 从 01 月到 12 月遍历
        for (int i = 1; i <= 12; i++) {
            // The prefix from CategoryUtil.buildMonthKeyPrefix gets a two-digit month appended, so
            // month 3 adds "03", and the resulting key is looked up in both lists.
            String k = CategoryUtil.buildMonthKeyPrefix(key).append(String.format(Locale.getDefault(), "%02d", i)).toString();
            long m1 = findAmountByKey(k, monthDataList);
            long m2 = findAmountByKey(k, yearDateList);
            // For example, 250000 and 180000 cents give (250000 - 180000) / 100 = 700.0; a month
            // missing from either list counts as 0 there.
            float value = (m1 - m2) / 100.0F;
            balanceMap.put(i, value);
        }
        {
            // The three log calls write the second list and the first list as JSON, then the
            // resulting map, labelled as expense, income and balance.
            AppLogger.logger.info("打印每个月支出信息%s", new Gson().toJson(yearDateList));
        }
        {
            AppLogger.logger.info("打印每个月收入信息%s", new Gson().toJson(monthDataList));
        }
        {
            AppLogger.logger.info("打印每个月结余信息%s", balanceMap.toString());
        }
        return balanceMap;
    }




    //日期转换 "yyyy-MM" -> "yyyy年MM月" 或 "Month yyyy"
    public static String formatMonthLabel(Context context, String time) {
        String[] monthStr = new String[]{
                "January", "February", "March", "April", "May", "June", "July", "August",
                "September", "October", "November", "December"
        };
        // Conversion only happens when a "-" appears after the first character, so "2024-03"
        // becomes "2024年03月" or "March 2024". Anything else, including "-03", is returned
        // unchanged.
        if (time.indexOf("-") > 0) {
            String[] split = time.split("-");

            return d_2.L(context) ? split[0] + "年" + split[1] + "月"
                    : monthStr[Integer.parseInt(split[1]) - 1] + " " + split[0];
        } else {
            return time;
        }
    }

    /**
     * Indices 0 to 7 use the palette from getColorByIndex, 8 means a custom color carried in
     * oldColorCode, and any other value gives 0.
     */
    public static int resolveColor(int colorType, int oldColorCode, Context context) {
        if (colorType >= 0 && colorType < 8) {
            return getColorByIndex(context, colorType);
        } else if (colorType == 8) {
            // The masked alpha is 0 or negative when the alpha byte is 0 or has its top bit set.
            // Both cases are forced fully opaque: 0x00336699 and 0x80336699 both become
            // 0xFF336699, while 0x40336699 is returned as is.
            int alpha = oldColorCode & 0xff000000;
            if (alpha <= 0) {
                oldColorCode = 0xff000000 | oldColorCode;
            }
            return oldColorCode;
        } else {
            return 0;
        }
    }

    public static int getColorByIndex(Context context, int index) {
        // Fixed order of the eight palette entries; indices outside 0 to 7 give 0.
        return switch (index) {
            case 0 -> context.getColor(2131099929);
            case 1 -> context.getColor(2131099944);
            case 2 -> context.getColor(2131099935);
            case 3 -> context.getColor(2131099692);
            case 4 -> context.getColor(2131099942);
            case 5 -> context.getColor(2131099939);
            case 6 -> context.getColor(2131099931);
            case 7 -> context.getColor(2131099933);
            default -> 0;
        };
    }

    /**
     * True for neutral palette colors, otherwise the negation of d_2.Y(color), matching the choice
     * in getStateColor.
     */
    public static boolean shouldUseLightText(Context context, int color) {
        if (isNeutralColor(context, color)) {
            return true;
        } else {
            return !d_2.Y(color);
        }
    }

    /**
     * 日期已过时后推指定天数
     */
    public static String addDaysToDate(int days, String datetime) {
        // The date is only pushed forward when getDaysUntil is negative; otherwise the input
        // string is returned unchanged, keeping its original format.
        // Steps of days are added until the date is no longer past (a step of 0 or less leaves it).
        while (days > 0 && getDaysUntil(datetime) < 0) {
            // Each pass reparses and reformats the string. With a step of 7 on a date 10 days
            // past, the first pass leaves it 3 days past and the second lands 4 days ahead, 14
            // days in all.
            Calendar cal = parseCalendar(datetime);
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            cal.add(Calendar.DATE, days);
            datetime = sdf.format(cal.getTime());
        }
        return datetime;
    }

    /**
     * 日期后推一个月
     */
    public static String addMonthToDate(String datetime) {
        // Moves the date forward one calendar month per pass. Calendar clamps the day, so Jan 31
        // becomes the end of February, and later passes continue from that clamped day.
        while (getDaysUntil(datetime) < 0) {
            Calendar cal = parseCalendar(datetime);
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            cal.add(Calendar.MONTH, 1);
            datetime = sdf.format(cal.getTime());
        }
        return datetime;
    }

    /**
     * 日期后推一年
     */
    public static String addYearToDate(String datetime) {
        // Moves the date forward one year per pass; Calendar turns Feb 29 into Feb 28 in a
        // non-leap year.
        while (getDaysUntil(datetime) < 0) {
            Calendar cal = parseCalendar(datetime);
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            cal.add(Calendar.YEAR, 1);
            datetime = sdf.format(cal.getTime());
        }
        return datetime;
    }

    /**
     * 计算相差的天数
     */
    public static int getDaysUntil(String datetime) {
        // Millis from the start of today (StringUtils.toMillis) divided by one day (86,400,000 ms)
        // in float. Negative results are shifted down by one before truncation, so -0.5 becomes -1
        // rather than 0 and any moment before today counts as at least one day ago.
        double num = StringUtils.toMillis(AppUtil.parseCalendar(datetime)) / (60 * 60 * 1000 * 24f);
        // A positive value truncates toward zero, so 2.7 gives 2 and any moment later today gives
        // 0.
        num = num < 0 ? num - 1 : num;
        return (int) num;
    }

    /**
     * 获取程序启动次数
     *
     * @return map
     */
    public static Map loadStartupCountMap(Context context) {
        // Starts empty with an initial capacity of 32; this is what comes back when the stored
        // JSON is not accepted.
        Map fqxList = new HashMap(32);
        //获取sharePreferences对象
        SharedPreferences sharedPreferences = context.getSharedPreferences("startupCount_log", Context.MODE_PRIVATE);
        // The counts live as a JSON map from string to string under "map" in the private
        // "startupCount_log" preferences; nothing here writes them back.
        String countLogJson = sharedPreferences.getString("map", "");
        if (d_2.V(countLogJson)) {
            fqxList = new Gson().fromJson(countLogJson, new TypeToken<Map<String, String>>() {
            }.getType());
            // Today's key is checked first, then the current month, then the current year. The
            // first key already present returns the map at once, and each missing one is added
            // with "0" before the next check.
            if (!fqxList.containsKey(StringUtils.currentDate())) {
                fqxList.put(StringUtils.currentDate(), "0");
            } else {
                return fqxList;
            }
            if (!fqxList.containsKey(StringUtils.formatDate("yyyy-MM", new Date()))) {
                fqxList.put(StringUtils.formatDate("yyyy-MM", new Date()), "0");
            } else {
                return fqxList;
            }
            if (!fqxList.containsKey(StringUtils.currentYear())) {
                // Reaching this point with the year absent clears every entry and leaves only the
                // year at "0".
                fqxList.clear();
                fqxList.put(StringUtils.currentYear(), "0");
            } else {
                return fqxList;
            }
        }
        return fqxList;
    }

    public static void setAdaptiveTextSize(int screenWidth, boolean isFlat, TextView... textViews) {
        // The width is clamped to 24..52 and reduced by 4 when isFlat is false. For example, 60
        // gives 52 (or 48), and 10 gives 24 (or 20).
        int size = Math.max(24, Math.min(screenWidth, 52));
        int bigTitle = isFlat ? size : size - 4;
        for (TextView textView : textViews) {
            // Null entries in the varargs are skipped; the size goes through
            // TextView.setTextSize(float), which uses sp units.
            if (textView != null) {
                textView.setTextSize(bigTitle);
            }
        }
    }

    /**
     * 根据"yyyy-MM-dd HH:mm:ss"格式将字符串的日期转成Calendar
     * 解析失败时返回当前日期
     *
     * @params dateStr(传进来的日期字符串)
     * @return calendar
     */
    public static Calendar parseCalendar(String dateStr) {
        Date date = StringUtils.parseDate(dateStr, "yyyy-MM-dd HH:mm:ss");

        Calendar calendar = Calendar.getInstance();
        // On a parse failure the calendar stays at the current time, so getDaysUntil then yields 0
        // instead of throwing.
        if (date != null) {
            calendar.setTime(date);
        } else {
            AppLogger.logger.error("%s, strToCal日期解析字符出现异常", dateStr);
        }
        return calendar;
    }

    /**
     * 计算总计金额
     * 金额除以100
     *
     * @return String
     */
    public static String totalAmountText(List<LabelTotal> list) {
        String dou = "0.00";
        // A null or empty list gives the fixed text "0.00".
        if (list == null || list.size() == 0) {
            return dou;
        }
        long rs = 0;
        for (LabelTotal vo : list) {
            rs += vo.total;
        }
        // The cent sum is divided by 100 as a float and concatenated, so the text follows
        // Float.toString: 12345 gives "123.45" and 1200 gives "12.0".
        return rs / 100f + "";
    }

    /**
     * 刷新重复提醒倒计时数据
     */
    public static void refreshCountdown(CountdownData cdo) {
        String date = cdo.getTargetDate();
        // Cycle 1 steps by the item's own cycle number of days, 2 by seven days, 3 by a month and
        // 4 by a year. Any other type leaves the date as it is and only recomputes the day count.
        switch (cdo.getCycleType()) {
            case 1:
                date = addDaysToDate(cdo.getCycleNumber(), date);
                break;
            case 2:
                date = addDaysToDate(7, date);
                break;
            case 3:
                date = addMonthToDate(date);
                break;
            case 4:
                date = addYearToDate(date);
                break;
            default:
                break;
        }
        cdo.setTargetDate(date);
        AppLogger.logger.info("倒计时目标名称：%s，类型：%s，目标日期：%s，计算的剩余天数：%s",
                cdo.getCountdownName(), cdo.getCycleType(), date, getDaysUntil(date));
        // getDaysUntil is evaluated again after logging, so the stored distance is measured
        // against the already advanced target date.
        cdo.setDistanceDay(getDaysUntil(date));
    }

    /**
     * 刷新重复提醒纪念日数据
     */
    public static void refreshDate(DateData dateData) {
        String date = dateData.getTargetDate();
        // Same cycle handling as refreshCountdown, applied to a DateData and its own target date
        // and day count.
        switch (dateData.getCycleType()) {
            case 1:
                date = addDaysToDate(dateData.getCycleNumber(), date);
                break;
            case 2:
                date = addDaysToDate(7, date);
                break;
            case 3:
                date = addMonthToDate(date);
                break;
            case 4:
                date = addYearToDate(date);
                break;
            default:
                break;
        }
        dateData.setTargetDate(date);
        AppLogger.logger.info("倒计时目标名称：%s，类型：%s，目标日期：%s，计算的剩余天数：%s",
                dateData.getCountdownName(), dateData.getCycleType(), date, getDaysUntil(date));
        dateData.setDistanceDay(getDaysUntil(date));
    }

    /** setAdaptiveTextSize(size, isFlat, textViews) */
    public static void applyTextSize(int size, boolean isFlat, TextView... textViews) {
        // Pass-through in which size takes the role of the screen width and is clamped in the same
        // way.
        setAdaptiveTextSize(size, isFlat, textViews);
    }

    /** loadStartupCountMap(context): the start counts by day, month and year. */
    public static Map getUsageMap(Context context) {
        // Pass-through that returns the same map, including its early returns.
        return loadStartupCountMap(context);
    }
}
