/*
 * Handles the picker buttons of AddCountdownDialog: action 0 hands the picked value back through
 * returnData and then closes the picker, while any other action only closes it.
 */
package com.example.simplecalculate.ui.date;

import android.view.View;

import picker.PickerCallback;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Its target must be an AddCountdownDialog whose dialogHelper is still set, because onClick
     * casts it and calls the picker directly.
     */
    public final PickerCallback dialog;
    public DialogButtonClickListener(PickerCallback dialog, int action) {
        this.action = action;
        this.dialog = dialog;

    }
    /** The same buttons bound by TypedHolder's picker-view role (its payload is the AddCountdownDialog). */
    public DialogButtonClickListener(app.result.contract.TypedHolder holder, int action) {
        this(new PickerCallback(19, holder.payload), action);
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((AddCountdownDialog) dialog.target).dialogHelper.returnData();
                ((AddCountdownDialog) dialog.target).dialogHelper.dismiss();
                break;
            default:
                ((AddCountdownDialog) dialog.target).dialogHelper.dismiss();
                break;
        }
    }
}
