// Stand-in for the outside-click listener of BasePickerView (Android-PickerView, com.bigkoo),
// which no registry serves: a tap on the dialog's frame outside the panel closes the picker.
package com.bigkoo.pickerview.view;

import android.view.View;

public class OutsideClickHandler implements View.OnClickListener {
    public final TimePickerView picker;

    public OutsideClickHandler(TimePickerView picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.dismiss();
    }
}
