/*
 * Turns chart axis values into label strings, with kind deciding both the format and which
 * fragment type supplies the data. Kinds 0 and 1 format the number with comma group separators.
 * Kind 2 maps a bar index to a month name through the key order of
 * SummaryFragment.monthlyBalanceMap. Any other kind maps the value to a PlaceData timestamp on the
 * current WeightChartFragment page. The fragment passed in must match its kind, or the cast throws
 * ClassCastException.
 */
package com.example.simplecalculate.ui.account;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.example.simplecalculate.ui.weight.WeightChartFragment;
import com.github.mikephil.charting.formatter.ValueFormatter;

import expression.ExpressionFormatter;
import text.StringUtils;
import app.weight.data.PlaceData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 轴值格式化器
 */
public final class AxisValueFormatter extends ValueFormatter {
    public final int kind;
    public final Fragment fragment;

    /**
     * 初始化
     * @param $follow 关联对象
     * @param $delegate 格式化类型
     */
    public AxisValueFormatter(Fragment $follow, int $delegate) {
        this.kind = $delegate;
        this.fragment = $follow;
    }

    @Override
    public String getFormattedValue(float value) {
        switch (kind) {
            case 0:
                SummaryFragment onEachSummaryResult = (SummaryFragment) fragment;
                // String.valueOf turns a float such as 1200.0f into "1200.0" before the trailing
                // zeros are stripped and separators added.
                String formattedValue0 = ExpressionFormatter.stripTrailingZeros(String.valueOf(value));
                return ExpressionFormatter.addGroupSeparators(onEachSummaryResult.getContext(), formattedValue0, ",");
            case 1:
                SummaryFragment onEachSummaryResult2 = (SummaryFragment) fragment;
                String formattedValue1 = ExpressionFormatter.stripTrailingZeros(String.valueOf(value));
                return ExpressionFormatter.addGroupSeparators(onEachSummaryResult2.getContext(), formattedValue1, ",");
            case 2:
                SummaryFragment summary = (SummaryFragment) fragment;
                Set<Integer> keys = summary.monthlyBalanceMap.keySet();
                List<Integer> keyList = new ArrayList<>(keys);
                // The float is truncated to a list index; it must be below the key count, or get
                // throws before the month range check runs.
                int pos = (int) value;
                int monthNumber = keyList.get(pos); // 获取月份
                Context context = summary.getContext();
                if (monthNumber < 1 || monthNumber > 12) return ""; // 防御越界
                String[][] data = {
                        {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"},
                        {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"}
                };
                // A null context always gives the Chinese labels; otherwise a context check
                // chooses the row. For example, month 3 reads index 2, giving "3月" or "Mar".
                return context == null ? data[0][monthNumber - 1] : com.bumptech.glide.d_2.L(context) ? data[0][monthNumber - 1] : data[1][monthNumber - 1];
            default:
                WeightChartFragment chartFragment = (WeightChartFragment) fragment;
                // Positions count backwards from the end of the current page: with pageSize 7 and
                // currentPage 1, value 0 gives index 6 and value 6 gives index 0.
                int index = chartFragment.pageSize * chartFragment.currentPage - (int) value - 1;
                if (index >= 0) {
                    List dataList = chartFragment.dataList;
                    if (index < dataList.size()) {
                        PlaceData placeData = (PlaceData) dataList.get(index);
                        String formattedTime = StringUtils.formatTime(placeData.timestamp, "MM/dd");
                        return formattedTime;
                    }
                }
                // Out-of-range indexes yield a single space rather than an empty string.
                return " ";
        }
    }
}
