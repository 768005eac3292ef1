package com.example.simplecalculate.ui.date;

import app.calc.ui.BaseConvertFragment;
import app.function.UnaryFunction;
import paging.LoadStates;
import paging.NotLoadingState;

import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;

/**
 * 观察分页加载状态，加载结束且列表为空时显示空状态视图。
 */
public final class EmptyStateObserver implements UnaryFunction {

    public final BaseConvertFragment owner;
    /**
     * 0 means the owner is a DateFragment2; any other value means it is a FavoriteHistoryFragment.
     * A wrong pairing throws ClassCastException.
     */
    public final int type;

    public EmptyStateObserver(BaseConvertFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object loadState) {
        int state = type;
        BaseConvertFragment f = owner;

        if (state == 0) {
            // Fragment = DateFragment2 分支
            DateFragment2 ref1 = (DateFragment2) f;
            LoadStates stateActual1 = (LoadStates) loadState;

            int retVal = DateFragment2.ZERO;
            DateFragment2 groupRef = ref1;

            Object refreshState = stateActual1.refresh;
            Object appendState = stateActual1.append;

            int g1 = 8;
            // The item count is checked only when both refresh and append have finished. This
            // stops the empty view from flashing while the first page loads.
            if (refreshState instanceof NotLoadingState && appendState instanceof NotLoadingState) {
                int sz = groupRef.dateAdapter.getItemCount();
                boolean isEmpty = (sz == 0);
                // 0 is View.VISIBLE and 8 is View.GONE. The view shows only when the adapter holds
                // no items.
                int state1 = isEmpty ? 0 : g1;
                groupRef.todayText.setVisibility(state1);
            }
            // Both branches return null. The function is used only for its side effect.
            return null;
        } else {
            // Fragment = FavoriteHistoryFragment 分支
            FavoriteHistoryFragment ref2 = (FavoriteHistoryFragment) f;
            LoadStates stateActual2 = (LoadStates) loadState;

            int constVal = FavoriteHistoryFragment.INITIAL_INDEX;
            FavoriteHistoryFragment ref = ref2;

            Object refreshVal = stateActual2.refresh;
            Object appendVal = stateActual2.append;

            int g1 = 8;
            if (refreshVal instanceof NotLoadingState && appendVal instanceof NotLoadingState) {
                int cnt = ref.adapter.getItemCount();
                boolean empty = (cnt == 0);
                int flag = empty ? 0 : g1;
                ref.summaryView.setVisibility(flag);
            }
        }
        return null;
    }
}
