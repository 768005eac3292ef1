/*
 * Watches paging load states for one of two fragments and shows or hides a view depending on
 * whether the list is empty. When both refresh and append are NotLoading, an adapter with zero
 * items makes the view VISIBLE (0) and a non-empty adapter makes it GONE (8). While either state
 * is still loading, nothing changes. Type 0 uses DateFragment2's dateAdapter and todayText, and
 * any other type uses FavoriteHistoryFragment's adapter and summaryView.
 */
package com.example.simplecalculate.ui.date;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import kotlin.jvm.functions.Function1;

import app.calc.ui.BaseConvertFragment;

import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;

/**
 * 观察分页加载状态，加载结束且列表为空时显示空状态视图。
 */
public final class EmptyStateObserver implements Function1 {

    public final BaseConvertFragment owner;
    public final int type;

    public EmptyStateObserver(BaseConvertFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object loadState) {
        // Always returns null, and loadState must be a CombinedLoadStates or the cast throws
        // ClassCastException.
        int state = type;
        BaseConvertFragment f = owner;

        if (state == 0) {
            // Fragment = DateFragment2 分支
            DateFragment2 ref1 = (DateFragment2) f;
            CombinedLoadStates stateActual1 = (CombinedLoadStates) loadState;

            int retVal = DateFragment2.ZERO;
            DateFragment2 groupRef = ref1;

            Object refreshState = stateActual1.getRefresh();
            Object appendState = stateActual1.getAppend();

            int g1 = 8;
            // Checking both states keeps the list from being judged empty while a first or further
            // page is still loading. For example, refresh NotLoading with append Loading leaves
            // todayText as it was.
            if (refreshState instanceof LoadState.NotLoading && appendState instanceof LoadState.NotLoading) {
                int sz = groupRef.dateAdapter.getItemCount();
                boolean isEmpty = (sz == 0);
                int state1 = isEmpty ? 0 : g1;
                groupRef.todayText.setVisibility(state1);
            }
            return null;
        } else {
            // Fragment = FavoriteHistoryFragment 分支
            FavoriteHistoryFragment ref2 = (FavoriteHistoryFragment) f;
            CombinedLoadStates stateActual2 = (CombinedLoadStates) loadState;

            int constVal = FavoriteHistoryFragment.INITIAL_INDEX;
            FavoriteHistoryFragment ref = ref2;

            Object refreshVal = stateActual2.getRefresh();
            Object appendVal = stateActual2.getAppend();

            int g1 = 8;
            // The favorite list follows the same rule: zero items after loading give flag 0 and
            // show summaryView, while five items give 8 and hide it.
            if (refreshVal instanceof LoadState.NotLoading && appendVal instanceof LoadState.NotLoading) {
                int cnt = ref.adapter.getItemCount();
                boolean empty = (cnt == 0);
                int flag = empty ? 0 : g1;
                ref.summaryView.setVisibility(flag);
            }
        }
        return null;
    }
}
