// Stand-in for the dialog dismiss listener of BasePickerView (Android-PickerView, com.bigkoo),
// which no registry serves: a picker closed by its Dialog is no longer showing.
package com.bigkoo.pickerview.view;

import android.content.DialogInterface;

public class DialogDismissHandler implements DialogInterface.OnDismissListener {
    public final TimePickerView picker;

    public DialogDismissHandler(TimePickerView picker) {
        this.picker = picker;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        picker.isShowing = false;
    }
}
