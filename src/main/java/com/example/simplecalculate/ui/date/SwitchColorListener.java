/*
 * Tints the switch track with the dialog's theme color each time the switch is turned on.
 */
package com.example.simplecalculate.ui.date;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchColorListener implements CompoundButton.OnCheckedChangeListener {
    public final AddCountdownDialog dialog;
    public final SwitchCompat  switchView;
    public SwitchColorListener(AddCountdownDialog dialog, SwitchCompat switchView) {

        this.dialog = dialog;
        this.switchView = switchView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int themeColor =  dialog.themeColor;
        // The track must be a StateListDrawable whose current drawable is a GradientDrawable, or
        // the casts throw ClassCastException; turning the switch off changes nothing here.
        if (switchView.isChecked()) {
            StateListDrawable multiplyDarkThumbDrawable =  (StateListDrawable)switchView.getTrackDrawable();
            Drawable checkedThumbDrawable = multiplyDarkThumbDrawable.getCurrent();
            GradientDrawable gradientDrawable = (GradientDrawable) checkedThumbDrawable;
            gradientDrawable.setColor(themeColor);
        }
    }
}
