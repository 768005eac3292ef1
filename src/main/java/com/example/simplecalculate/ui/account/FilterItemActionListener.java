/*
 * Adapter callback that binds a FilterDataFragment to one fixed action code, so one class can fill
 * several adapter listener slots. The code chosen at construction decides whether each tapped
 * position goes to handleItemClick or to showConfirmDialog.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;

import listitem.ItemSelectListener;
import app.ledger.OnItemActionListener;

public final class FilterItemActionListener implements ItemSelectListener, OnItemActionListener {
    public final int action; // 跟踪事件类型的状态变量
    public final FilterDataFragment fragment;

    public FilterItemActionListener(FilterDataFragment filterDataFragment, int num ) {
        this.action = num;
        fragment = filterDataFragment;
    }

    //事件处理分发：0 查看详情，其余显示删除确认
    @Override
    public final void onItemAction(int position, View view) {
        // The position is passed through unchanged and must index fragment.items.
        switch (action) {
            case 0: FilterDataFragment.handleItemClick(fragment, view, position); break;
            default: fragment.showConfirmDialog(position); break;
        }
    }
}
