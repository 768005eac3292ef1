/*
 * Click handler for the edit dialog's wheel picker buttons. Action 0 asks the picker to return its
 * selected data and then dismisses it; any other action only dismisses. owner.host must be a
 * DateEditDialogFragment whose dialog field is still set.
 */
package com.example.simplecalculate.ui.date;

import android.view.View;

import binders.LayoutBinder;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final LayoutBinder owner;

    public DialogButtonListener(LayoutBinder owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // returnData runs first, while the picker is still showing its selection.
            case 0:
                ((DateEditDialogFragment) owner.host).dialog.returnData();
                ((DateEditDialogFragment) owner.host).dialog.dismiss();
                break;
            default:
                ((DateEditDialogFragment) owner.host).dialog.dismiss();
                break;
        }
    }
}
