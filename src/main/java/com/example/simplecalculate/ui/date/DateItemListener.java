package com.example.simplecalculate.ui.date;

import android.view.View;

import app.util.MultiRoleHolder;

import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;

/**
 * The favourites list's second row listener (kind 1, host FavoriteHistoryFragment): it opens the
 * same item menu as a tap (MultiRoleHolder kind 29) for the row at that position.
 */
public final class DateItemListener implements ItemActionListener {
    public final FavoriteHistoryFragment fragment;
    public final int kind;

    public DateItemListener(FavoriteHistoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemAction(int position, View view) {
        new MultiRoleHolder(29, fragment).onItemAction(position, view);
    }
}
