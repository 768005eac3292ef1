/*
 * Serves SummaryFragment as a marker callback, a LiveData observer and a month picker listener,
 * with kind choosing which LiveData stream onChanged handles. Kinds 1 and 2 store the yearly
 * income or expense records and recompute yearly balances from both sides. Kinds 3 and 4 store the
 * monthly expense or income summaries, rebuild monthlyBalanceMap and redraw the bar chart. Kind 5
 * and every other kind rebuild the income or expense pie. Each pair recomputes with whatever the
 * other side currently holds, so results can arrive in either order.
 */
package com.example.simplecalculate.ui.account;

import com.example.simplecalculate.app.AppLogger;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.example.simplecalculate.R;
import com.github.mikephil.charting.data.PieData;
import com.google.gson.Gson;

import solver.CategoryUtil;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import common.StringConcat;
import androidx.appcompat.content.res.AppCompatResources;
import expression.ExpressionFormatter;
import marker.MarkerViewCallback;
import model.CategoryGroup;
import text.StringUtils;
import com.example.simplecalculate.util.AppUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * 总结回调
 */
public final class SummaryCallback implements MarkerViewCallback, Observer, OnTimeSelectListener {
    public final int kind;
    public final SummaryFragment fragment;

    /**
     *
     * @param $fragment 关联对象
     * @param $position 回调类型
     */
    public SummaryCallback(SummaryFragment $fragment, int $position) {
        this.kind = $position;
        this.fragment = $fragment;
    }

    @Override
    public void onItemAction(int position, View v) {
        // The DEFAULT_VALUE read is not used by the rest of this method.
        int n = SummaryFragment.DEFAULT_VALUE;
        SummaryFragment $follow = fragment;
        TextView textView = v.findViewById(R.id.xaxis_data_text_view);
        Drawable drawable = AppCompatResources.getDrawable($follow.requireContext(), R.drawable.border_background);
        // The border drawable is tinted with the fragment's accent color before it becomes the
        // label background.
        drawable.setTint($follow.accentColor);
        textView.setTextColor($follow.requireContext().getColor(R.color.black));
        textView.setBackground(drawable);
        Set<Integer> keySet = $follow.monthlyBalanceMap.keySet();
        List<Integer> keyList = new ArrayList<>(keySet);
        // The chart position indexes monthlyBalanceMap's keys in their iteration order; it must be
        // below the key count or get throws.
        int monthNumber = keyList.get(position);
        String monthString = String.valueOf(monthNumber);
        // Single-digit months get a leading zero: month 3 gives "03", then "03月结余:" followed by
        // the formatted balance.
        String monthText = monthNumber < 10 ? StringConcat.concat("0", monthString) : monthString;
        StringBuilder monthlyBalanceText = CategoryUtil.concat(monthText, "月结余:");
        String balanceText = ExpressionFormatter.stripTrailingZeros(String.valueOf($follow.monthlyBalanceMap.get(monthNumber)));
        textView.setText(monthlyBalanceText.append(ExpressionFormatter.addGroupSeparators($follow.getContext(), balanceText, ",")).toString());
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // currentDate and the button label are updated before the query for the new month starts.
        fragment.currentDate = date;
        // A context check picks the pattern "yyyy年MM月" or "yyyy-MM".
        fragment.dateButton.setText(StringUtils.formatDate(com.bumptech.glide.d_2.L(fragment.requireContext()) ? "yyyy年MM月" : "yyyy-MM", date));
        fragment.queryMonthlyData(); // 查询新月份的数据
    }

    @Override
    public void onChanged(Object rawDataObject) {
        switch (kind) {
            case 1:
                List incomeRecords = (List) rawDataObject;
                fragment.yearIncomeRecords = incomeRecords;
                // Recomputes from the new income list and the expense list already held, which may
                // still be null if expenses have not arrived.
                fragment.monthlyBalances = AppUtil.computeCategoryBalance(incomeRecords, fragment.yearExpenseRecords);
                fragment.showYearTotals(fragment.currentYear, fragment.monthlyBalances);
                break;
            case 2:
                List expenseRecords = (List) rawDataObject;
                fragment.yearExpenseRecords = expenseRecords;
                fragment.monthlyBalances = AppUtil.computeCategoryBalance(fragment.yearIncomeRecords, expenseRecords);
                fragment.showYearTotals(fragment.currentYear, fragment.monthlyBalances);
                break;
            case 3:
                List summaries = (List) rawDataObject;
                fragment.monthExpenseSummary = summaries;
                // Income summaries are used only when they are non-empty and their first group's
                // name starts with the four characters of currentYear; otherwise null is passed
                // for income and only expenses count. The name must be at least four characters
                // long, or substring throws.
                if (fragment.monthIncomeSummary != null && fragment.monthIncomeSummary.size() > 0 && ((CategoryGroup)fragment.monthIncomeSummary.get(0)).name.substring(0, 4).equals(fragment.currentYear)) {
                    fragment.monthlyBalanceMap = AppUtil.computeMonthlyBalance(fragment.monthExpenseSummary, fragment.monthIncomeSummary);
                } else {
                    fragment.monthlyBalanceMap = AppUtil.computeMonthlyBalance(fragment.monthExpenseSummary, null);
                }
                fragment.setupBarChart();
                break;
            case 4:
                List incomeSummaries = (List) rawDataObject;
                fragment.monthIncomeSummary = incomeSummaries;
                // Mirror of the expense case: expenses are used only when they belong to
                // currentYear, judged by the first group's name prefix.
                if (fragment.monthExpenseSummary != null && fragment.monthExpenseSummary.size() > 0 && ((CategoryGroup)fragment.monthExpenseSummary.get(0)).name.substring(0, 4).equals(fragment.currentYear)) {
                    fragment.monthlyBalanceMap = AppUtil.computeMonthlyBalance(fragment.monthExpenseSummary, fragment.monthIncomeSummary);
                } else {
                    fragment.monthlyBalanceMap = AppUtil.computeMonthlyBalance(null, fragment.monthIncomeSummary);
                }
                fragment.setupBarChart();
                break;
            case 5:
                List incomeCategories = (List) rawDataObject;
                fragment.incomeCategories = incomeCategories;
                AppLogger.logger.debug("饼图收入信息%s",new Gson().toJson(fragment.incomeCategories));
                // The pie data is rebuilt, then notifyDataSetChanged and invalidate make the chart
                // redraw with it; the category totals are refreshed afterwards.
                fragment.incomePieData = new PieData(fragment.buildPieDataSet(fragment.incomeCategories));
                fragment.setupIncomePie(fragment.incomeCategories);
                fragment.incomePieChart.notifyDataSetChanged();
                fragment.incomePieChart.invalidate();
                fragment.showCategoryTotals();
                break;
            // Any kind other than 1–5, including 0, is handled as the expense category stream.
            default:
                List expenseCategories = (List) rawDataObject;
                fragment.expenseCategories = expenseCategories;
                AppLogger.logger.debug("饼图支出信息%s",new Gson().toJson(fragment.expenseCategories));
                fragment.expensePieData = new PieData(fragment.buildPieDataSet(fragment.expenseCategories));
                fragment.setupExpensePie(fragment.expenseCategories);
                fragment.expensePieChart.notifyDataSetChanged();
                fragment.expensePieChart.invalidate();
                fragment.showCategoryTotals();
        }
    }
}
