/*
 * Keeps an account screen's year selection and header total in step with two inputs: a LiveData
 * list of per-year totals (onChanged) and the year spinner's selection (onItemSelected). Both
 * paths write the selected year and the header fields on the shared AccountFragment and ask its
 * yearModel to reload category and monthly sums for that year. They then show the formatted total
 * and label in the two text views. onItemSelected indexes yearItems by spinner position, so it
 * relies on onChanged having attached that same list to the spinner.
 */
package com.example.simplecalculate.ui.account;

import android.widget.TextView;

import com.example.simplecalculate.data.LabelTotal;

import expression.ExpressionFormatter;
import text.StringUtils;
import totals.TotalsData;
import org.angmarch.views.OnSpinnerItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public final class AccountDataObserver implements androidx.lifecycle.Observer, OnSpinnerItemSelectedListener {

    /**
     * Fragment whose year state and header data both callbacks read and overwrite; the observer
     * holds no state of its own beyond these references.
     */
    public final AccountFragment fragment;
    public final TextView primaryView;
    /**
     * Receives the header label, which comes from the fragment's currentYearText rather than from
     * the year key.
     */
    public final TextView secondaryView;

    public AccountDataObserver(AccountFragment accountFragment, TextView primaryView, TextView secondaryView) {
        this.fragment = accountFragment;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @Override
    public final void onItemSelected(org.angmarch.views.NiceSpinner parent, android.view.View view, int position, long id) {
        AccountFragment accountFragment = this.fragment;
        // The spinner was filled from yearItems, so the position maps straight back to the year
        // string.
        accountFragment.selectedYear = (String) accountFragment.yearItems.get(position);
        // Reload the per-category and per-month sums for the newly chosen year before refreshing
        // the header.
        accountFragment.yearModel.loadCategorySums(0, accountFragment.selectedYear);
        accountFragment.yearModel.loadMonthlySums(0, accountFragment.selectedYear);

        // The header is refreshed only when the selected year passes the d_2.V check.
        if (accountFragment.yearMonths != null && com.bumptech.glide.d_2.V(accountFragment.selectedYear)) {
            Long total = (Long) accountFragment.yearMonths.get(accountFragment.selectedYear);
            TotalsData totalsData = accountFragment.headerInfo;
            // A year missing from yearMonths shows 0 instead of failing on unboxing; for example,
            // with yearMonths {"2023"=1500} and selection "2024", the total becomes 0.
            totalsData.total = total == null ? 0L : total;
            totalsData.label = accountFragment.currentYearText;
            String formatAmount = ExpressionFormatter.formatAmount(accountFragment.requireContext(), accountFragment.headerInfo.total);
            this.primaryView.setText(formatAmount);
            String label = accountFragment.headerInfo.label;
            this.secondaryView.setText(label);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Each LabelTotal pairs a year label with that year's total.
        List<LabelTotal> list = (List) obj;
        AccountFragment accountFragment = this.fragment;

        // yearMonths is rebuilt from the latest totals, so years no longer present are dropped and
        // a repeated label overwrites its total.
        accountFragment.yearMonths.clear();
        for (LabelTotal labelTotal : list) {
            accountFragment.yearMonths.put(labelTotal.label, labelTotal.total);
        }
        // Spinner items follow the map's key order, and yearItems is a fresh list, so later map
        // changes do not alter it.
        accountFragment.yearItems = new ArrayList<>(accountFragment.yearMonths.keySet());
        if (accountFragment.yearItems.size() == 0) {
            // With no years at all, fall back to the default year so the header lookup below still
            // has a key; its total then shows 0.
            accountFragment.selectedYear = StringUtils.defaultYear();
        }

        if (accountFragment.yearItems.size() > 0) {
            // A selection that vanished from the new data is replaced by the first listed year,
            // and that year's sums are reloaded; a selection that is still present is kept without
            // reloading.
            if (!accountFragment.yearMonths.containsKey(accountFragment.selectedYear)) {
                AccountFragment accountFragment2 = this.fragment;
                List years = accountFragment2.yearItems;
                String firstYear = (String) years.get(0);
                accountFragment2.selectedYear = firstYear;
                accountFragment2.yearModel.loadCategorySums(0, firstYear);
                AccountFragment accountFragment3 = this.fragment;
                accountFragment3.yearModel.loadMonthlySums(0, accountFragment3.selectedYear);
            }
        }
        // The spinner only gets a new list when there are years; an empty result leaves its
        // previous items in place.
        if (accountFragment.yearItems.size() > 0) {
            this.fragment.yearSpinner.attachDataSource(accountFragment.yearItems);
        }

        // This is the same header refresh as in onItemSelected, so a data change alone also
        // updates the shown total.
        if (accountFragment.yearMonths != null && com.bumptech.glide.d_2.V(accountFragment.selectedYear)) {
            Long total = (Long) accountFragment.yearMonths.get(accountFragment.selectedYear);
            TotalsData totalsData = accountFragment.headerInfo;
            totalsData.total = total == null ? 0L : total;
            totalsData.label = accountFragment.currentYearText;
            String formatAmount = ExpressionFormatter.formatAmount(accountFragment.requireContext(), accountFragment.headerInfo.total);
            this.primaryView.setText(formatAmount);
            String label = accountFragment.headerInfo.label;
            this.secondaryView.setText(label);
        }
    }

}
