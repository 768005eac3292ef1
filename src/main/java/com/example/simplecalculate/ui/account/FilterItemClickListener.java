/*
 * Adapter callback that sends every item action to FilterDataFragment.handleItemClick with the
 * tapped view and position, whatever action code it was built with.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;

import listitem.ItemSelectListener;
import app.ledger.OnItemActionListener;

public final class FilterItemClickListener implements OnItemActionListener, ItemSelectListener {
    public final int action; // 跟踪事件类型的状态变量
    public final FilterDataFragment fragment;

    public FilterItemClickListener(FilterDataFragment filterDataFragment, int num) {
        action = num;
        fragment = filterDataFragment;
    }

//事件处理分发：所有类型都查看详情
    @Override
    public final void onItemAction(int position, View view) {
        // Both branches behave the same; the action value only tells apart instances created for
        // different adapter slots.
        switch (action) {
            case 0:
                FilterDataFragment.handleItemClick(fragment, view, position);
                return;
            default:
                FilterDataFragment.handleItemClick(fragment, view, position);
                return;
        }
    }
}
