/*
 * Handles the two buttons of a DateFragment dialog. Mode 0 calls returnData on the dialog and then
 * dismisses it, and any other mode only dismisses it.
 */
package com.example.simplecalculate.ui.date;

import android.view.View;

import app.core2.ComponentHolder;

/**
 * 通用对话框按钮监听器（清空 / 取消）。
 */
public final class DateActionClickListener2 implements View.OnClickListener {

    public final int mode;
    public final ComponentHolder holder;

    public DateActionClickListener2(ComponentHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // holder.second must be a DateFragment whose dialog is set, or the cast or the call fails.
        switch (mode) {
            case 0:
                ((DateFragment) holder.second).dialog.returnData();
                ((DateFragment) holder.second).dialog.dismiss();
                return;
            default:
                ((DateFragment) holder.second).dialog.dismiss();
                return;
        }
    }
}
