/*
 * Forwards list item actions to a FilterDataFragment: mode 0 routes the view and position to the
 * fragment's item-click handler, and any other mode asks the fragment to show a confirm dialog for
 * that position.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;

import app.ledger.OnItemActionListener;
import listitem.ItemSelectListener;

public final class FilterItemListener implements OnItemActionListener, ItemSelectListener {

    public final FilterDataFragment fragment;
    public final int mode;

    public FilterItemListener(FilterDataFragment filterDataFragment, int mode) {
        this.mode = mode;
        this.fragment = filterDataFragment;
    }

    @Override
    public final void onItemAction(int position, View view) {
        switch (this.mode) {
            case 0:
                FilterDataFragment.handleItemClick(this.fragment, view, position);
                return;
            default:
                this.fragment.showConfirmDialog(position);
                return;
        }
    }
}
