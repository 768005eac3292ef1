/*
 * Handles the result of a filtered record query. The subscription goes into the view model's
 * disposables. On success, the list is stored in the FilterDataFragment held as the
 * DispatchCallback's target and shown through one of its two BillAdapters. tagType 1 selects
 * primaryAdapter, built with buildCountdownItemList; any other value uses secondaryAdapter, built
 * with buildCountdownItems.
 */
package com.example.simplecalculate.ui.account;

import com.example.simplecalculate.app.AppLogger;
import app.callbacks.DispatchCallback;
import app.ledger.BillAdapter;

import com.example.simplecalculate.util.AppUtil;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public final class FilterQueryObserver implements SingleObserver {
    /**
     * Despite the name, this is the view model; it is used only to hold the subscription.
     */
    public final AccountViewModel2 fragment;
    public final DispatchCallback resultHandler;

    public FilterQueryObserver(AccountViewModel2 fragment, DispatchCallback resultHandler) {
        this.fragment = fragment;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.disposables.add(d);
    }

    @Override
    public void onSuccess(Object result) {
        List accountRecords = (List) result;

        AppLogger.logger.debug("筛选点击查询成功条数：%s", accountRecords.size());
        // The cast assumes the handler's target is a FilterDataFragment; anything else throws
        // ClassCastException.
        FilterDataFragment filterDataFragment = (FilterDataFragment) this.resultHandler.target;
        filterDataFragment.items = accountRecords;

        int mode = filterDataFragment.tagType;
        if (mode == 1) {
            // The adapter is attached before its items are replaced, and notifyDataSetChanged then
            // redraws the list.
            filterDataFragment.recyclerView.setAdapter(filterDataFragment.primaryAdapter);
            BillAdapter adapter = filterDataFragment.primaryAdapter;
            adapter.items = AppUtil.buildCountdownItemList(filterDataFragment.requireContext(), filterDataFragment.items);
            adapter.notifyDataSetChanged();
            filterDataFragment.primaryAdapter.notifyDataSetChanged();
        } else {
            filterDataFragment.recyclerView.setAdapter(filterDataFragment.secondaryAdapter);
            BillAdapter adapter = filterDataFragment.secondaryAdapter;
            adapter.items = AppUtil.buildCountdownItems(filterDataFragment.requireContext(), filterDataFragment.items);
            adapter.notifyDataSetChanged();
            filterDataFragment.secondaryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Failures are only logged; the fragment's items and adapters keep their previous state.
        AppLogger.logger.debug("按照年月日查询数据库出现错误");
    }
}
