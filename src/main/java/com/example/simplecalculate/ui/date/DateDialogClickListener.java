/*
 * Sets DateCalFragment's layout mode from a fixed action code given at construction, together with
 * the AlertDialog that holds the button.
 */
package com.example.simplecalculate.ui.date;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialog buttons for the layout choice. Action 0 picks grid mode and any other value picks list
 * mode; both then close the dialog.
 */
public final class DateDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;
    public final DateCalFragment fragment;

    public DateDialogClickListener(DateCalFragment dateCalFragment, AlertDialog dialog, int action) {
        this.action = action;
        this.fragment = dateCalFragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        AlertDialog dialog = this.dialog;
        DateCalFragment dateCalFragment = this.fragment;
        switch (action) {
            case 0: {
                int defaultValue = DateCalFragment.DEFAULT_VALUE;
                // Code 0 passes false to setGridLayoutMode.
                dateCalFragment.setGridLayoutMode(false);
                dialog.dismiss();
                break;
            }
            default: {
                int defaultValue = DateCalFragment.DEFAULT_VALUE;
                // Every code other than 0 passes true.
                dateCalFragment.setGridLayoutMode(true);
                dialog.dismiss();
                break;
            }
        }
    }
}
