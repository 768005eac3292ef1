/*
 * One observer class serves two LiveData streams, chosen by mode. Mode 0 takes per-category totals
 * and spreads them into the five amount fields of the fragment's headerInfo. Any other mode stores
 * the incoming list as headerInfo.categories. Both branches refresh the SummaryAdapter and show
 * emptyView when the adapter reports exactly one item. The second branch also restores the month
 * list's saved scroll once and then clears the fragment's initialized flag.
 */
package com.example.simplecalculate.ui.account;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.simplecalculate.data.LabelTotal;

import solver.CategoryUtil;
import app.ledger.SummaryAdapter;

import java.util.List;

public final class AccountTotalObserver implements androidx.lifecycle.Observer {

    public final AccountFragment fragment;
    public final TextView emptyView;
    public final SummaryAdapter adapter;
    /**
     * 0 selects the amount branch; every other value selects the category-list branch.
     */
    public final int mode;

    public AccountTotalObserver(AccountFragment accountFragment, SummaryAdapter summaryAdapter, TextView textView, int mode) {
        this.mode = mode;
        this.fragment = accountFragment;
        this.adapter = summaryAdapter;
        this.emptyView = textView;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                List<LabelTotal> list = (List) obj;
                AccountFragment accountFragment = this.fragment;
                // Amounts are reset first, so a category absent from this update shows 0 instead
                // of a stale value.
                accountFragment.headerInfo.amount1 = 0L;
                accountFragment.headerInfo.amount2 = 0L;
                accountFragment.headerInfo.amount3 = 0L;
                accountFragment.headerInfo.amount4 = 0L;
                accountFragment.headerInfo.amount5 = 0L;

                for (LabelTotal labelTotal : list) {
                    // The label holds a number, which is parsed and mapped through p_2.e and
                    // CategoryUtil.ordinal; only ordinals 2 to 6 fill a field, for example ordinal
                    // 4 goes to amount3, and other ordinals are ignored; a non-numeric label
                    // throws NumberFormatException.
                    switch (CategoryUtil.ordinal(androidx.fragment.app.p_2.e(Integer.parseInt(labelTotal.label)))) {
                        case 2:
                            this.fragment.headerInfo.amount1 = labelTotal.total;
                            break;
                        case 3:
                            this.fragment.headerInfo.amount2 = labelTotal.total;
                            break;
                        case 4:
                            this.fragment.headerInfo.amount3 = labelTotal.total;
                            break;
                        case 5:
                            this.fragment.headerInfo.amount4 = labelTotal.total;
                            break;
                        case 6:
                            this.fragment.headerInfo.amount5 = labelTotal.total;
                            break;
                    }
                }
                // The adapter is pointed at the shared headerInfo object itself, which the other
                // branch also mutates.
                this.adapter.data = this.fragment.headerInfo;
                this.adapter.notifyDataSetChanged();
                // An item count of 1 is treated as empty, so one row is present even with no data.
                this.emptyView.setVisibility((this.adapter.getItemCount() == 1) ? TextView.VISIBLE : TextView.GONE);
                return;

            default:
                List list2 = (List) obj;
                AccountFragment accountFragment2 = this.fragment;

                accountFragment2.headerInfo.categories = list2;
                this.adapter.notifyDataSetChanged();
                this.emptyView.setVisibility((this.adapter.getItemCount() == 1) ? TextView.VISIBLE : TextView.GONE);

                // The saved scroll is restored only once: a layout manager must exist, endValue
                // must be a non-negative target position and initialized must be set. Clearing the
                // flag afterwards keeps later updates from jumping the list.
                if (this.fragment.monthList.getLayoutManager() != null && this.fragment.endValue >= 0 && this.fragment.initialized) {
                    ((LinearLayoutManager) this.fragment.monthList.getLayoutManager()).scrollToPositionWithOffset(this.fragment.endValue, this.fragment.startValue);
                    this.fragment.initialized = false;
                }
                return;
        }
    }
}
