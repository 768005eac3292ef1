/*
 * Keeps a ConditionController's year picker and balance header in step with its data, with all
 * state living on the owner fragment. As an Observer it takes a list of LabelTotal rows, rebuilds
 * the owner's yearBalances map and yearOptions list, and repairs selectedYear. When the selection
 * has to change, it asks the view model to reload category and monthly sums. As a spinner listener
 * it handles a user pick: it saves the year into ConfigData, reloads both sums and rewrites the
 * balance and unit text views it was built with.
 */
package com.example.simplecalculate.ui.account;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.data.LabelTotal;

import text.StringUtils;
import expression.ExpressionFormatter;
import org.angmarch.views.OnSpinnerItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public final class AccountYearListener implements Observer, OnSpinnerItemSelectedListener {
    public final ConditionController owner;
    public final TextView balanceView;
    public final TextView summaryView;
    public AccountYearListener(ConditionController owner, TextView balanceView, TextView summaryView) {
        this.owner = owner;
        this.balanceView = balanceView;
        this.summaryView = summaryView;
    }
    @Override
    public void onChanged(Object data) {
        // Precondition: data is a non-null List of LabelTotal; the loop below dereferences it and
        // casts each element.
        List valueData = (List) data;
        int zero = ConditionController.ZERO;
        ConditionController owner = this.owner;
        // yearBalances is rebuilt from the new totals, keyed by label, so years missing from new
        // data are dropped. A repeated label keeps its last total.
        owner.yearBalances.clear();
        for (LabelTotal info : (List<LabelTotal>) valueData) {
            owner.yearBalances.put(info.label, info.total);
        }
        // 填充下拉列表
        owner.yearOptions = new ArrayList(owner.yearBalances.keySet());
        // 没有数据显示当前年
        if (owner.yearOptions.size() == 0) owner.selectedYear = StringUtils.currentYear();
        // 数据不包括当前选中年时改选第一项
        if (owner.yearOptions.size() > 0 && !owner.yearBalances.containsKey(owner.selectedYear)) {
            // Example: if the old selection is "2023" and the new data holds only "2024" and
            // "2022", the first key in the map's comparator order becomes selected, and both sums
            // are reloaded for it with the same first argument 1.
            owner.selectedYear = (String) owner.yearOptions.get(0);
            //加载分类/月份统计
            AccountViewModel2 viewModel = owner.viewModel;
            viewModel.loadCategorySums(1,owner.selectedYear);
            owner.viewModel.loadMonthlySums( 1, owner.selectedYear);
        }
        // With zero or one year the spinner gets no new data source and keeps whatever it last
        // showed.
        if (owner.yearOptions.size() > 1)  owner.yearSpinner.attachDataSource(owner.yearOptions);
        // 年收支数据加载
        boolean balanceChecker = owner.yearBalances != null && com.bumptech.glide.d_2.V(owner.selectedYear);
        if (balanceChecker)    {
            // A year absent from the map gives 0 instead of a null unboxing. The value is also
            // stored in headerInfo.total, the same object the summary adapter renders.
            long balance = (owner.yearBalances.get(owner.selectedYear) == null) ? 0L: (long)owner.yearBalances.get(owner.selectedYear);
            owner.headerInfo.total = balance;
            String balanceStr = ExpressionFormatter.formatSignedAmount(owner.requireContext(), balance, true);
            balanceView.setText(balanceStr);
            String unitText = owner.headerInfo.unit;
            summaryView.setText(unitText);
        }
    }
    @Override
    public void onItemSelected(org.angmarch.views.NiceSpinner parent, android.view.View view, int position, long id) {
        ConditionController owner = this.owner;
        // position indexes yearOptions, which must be the list last attached to the spinner for
        // the index to map to the right year.
        owner.selectedYear = (String) owner.yearOptions.get(position);
        ((ConfigData) owner.viewModel.getConfigLiveData().getValue()).setAccountYear(owner.selectedYear);//保存本次选择的年份
        AccountViewModel2 viewModel = owner.viewModel;
        viewModel.loadCategorySums(1, owner.selectedYear);
        if(owner.yearBalances != null && com.bumptech.glide.d_2.V(owner.selectedYear)) {
            long balance = (owner.yearBalances.get(owner.selectedYear) == null) ? 0L: (long)owner.yearBalances.get(owner.selectedYear);
            owner.headerInfo.total = balance;
            String balanceStr = ExpressionFormatter.formatAmount(owner.requireContext(), balance);
            balanceView.setText(balanceStr);
            String unitText = owner.headerInfo.unit;
            summaryView.setText(unitText);
        }
        // Monthly sums load after the header update, but for the same selectedYear as the category
        // sums above.
        owner.viewModel.loadMonthlySums(1, owner.selectedYear);
    }
}
