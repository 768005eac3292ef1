/*
 * Handles the two bottom-sheet buttons on SummaryFragment, reached through holder.target. Kind 0
 * calls returnData before dismissing, so the data is handed back while the sheet is still open.
 * Every other kind only dismisses the sheet.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;

import app.util.MultiRoleHolder;

/**
 * 账户汇总灵活点击监听器
 */
public final class SummaryClickListener implements View.OnClickListener {
    public final int kind;
    public final MultiRoleHolder holder;

    public SummaryClickListener(MultiRoleHolder $follow, int $functionType) {
        this.kind = $functionType;
        this.holder = $follow;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((SummaryFragment) holder.target).bottomSheet.returnData();
                ((SummaryFragment) holder.target).bottomSheet.dismiss();
                break;
            default:
                ((SummaryFragment) holder.target).bottomSheet.dismiss();
                break;
        }
    }
}
