/*
 * Reacts to a year chosen in SummaryFragment's spinner. It stores the year, writes it into
 * ConfigData and starts the monthly and category sum loads for that year. It then retitles four
 * labels from language-dependent templates and redraws the year totals. The titles use currentYear
 * when a check on it passes and the current calendar year otherwise.
 */
package com.example.simplecalculate.ui.account;

import text.TextFormatter;
import org.angmarch.views.OnSpinnerItemSelectedListener;

import android.widget.TextView;

import com.example.simplecalculate.data.ConfigData;

import text.StringUtils;

/**
 * 年份下拉框数据选择监听器
 */
public final class YearSelectListener implements OnSpinnerItemSelectedListener {
    public final SummaryFragment fragment;
    public final TextView balanceText,monthlyText;
    public final TextView incomeText,expenseText;

    public YearSelectListener(SummaryFragment fragment, TextView text, TextView text2, TextView text5, TextView text6) {
        this.fragment = fragment;
        balanceText = text;
        monthlyText = text2;
        incomeText = text5;
        expenseText = text6;
    }

    @Override
    public void onItemSelected(org.angmarch.views.NiceSpinner parent, android.view.View view, int n, long id) {
        SummaryFragment summaryFragment = fragment;
        // n indexes yearList, so the spinner items must follow yearList's order.
        summaryFragment.currentYear = (String) summaryFragment.yearList.get(n);
        ((ConfigData) summaryFragment.viewModel.getConfigLiveData().getValue()).setAccountYear(summaryFragment.currentYear);
        summaryFragment.viewModel.loadMonthlySumsForAllTypes(summaryFragment.currentYear);
        summaryFragment.viewModel.loadCategorySumsForAllTypes(summaryFragment.currentYear);
        // A context check picks between the Chinese and English template; the year string is then
        // formatted into it.
        String string2 = com.bumptech.glide.d_2.L(summaryFragment.requireContext()) ? "{}年结余" : "In {} the balance";
        String string3 = com.bumptech.glide.d_2.V(summaryFragment.currentYear) ? summaryFragment.currentYear : StringUtils.currentYear();
        balanceText.setText(TextFormatter.format(string2, string3));
        String string4 = com.bumptech.glide.d_2.L(summaryFragment.requireContext()) ? "{}年每月结余统计" : "Monthly balance statistics in {}";
        String string5 = com.bumptech.glide.d_2.V(summaryFragment.currentYear) ? summaryFragment.currentYear : StringUtils.currentYear();
        monthlyText.setText(TextFormatter.format(string4, string5));
        String string6 = com.bumptech.glide.d_2.L(summaryFragment.requireContext()) ? "{}年收入统计" : "{} income statistics";
        String string7 = com.bumptech.glide.d_2.V(summaryFragment.currentYear) ? summaryFragment.currentYear : StringUtils.currentYear();
        incomeText.setText(TextFormatter.format(string6, string7));
        String string8 = com.bumptech.glide.d_2.L(summaryFragment.requireContext()) ? "{}年支出统计" : "{} expenditure statistics";
        String string9 = com.bumptech.glide.d_2.V(summaryFragment.currentYear) ? summaryFragment.currentYear : StringUtils.currentYear();
        expenseText.setText(TextFormatter.format(string8, string9));
        // Draws with monthlyBalances as currently held; SummaryCallback kinds 1 and 2 recompute
        // that field whenever either record list changes.
        summaryFragment.showYearTotals(summaryFragment.currentYear, summaryFragment.monthlyBalances);
    }
}
