/*
 * Holds a mode number, the display-settings fragment and an AlertDialog in final fields set once
 * by the constructor. It declares no behaviour of its own.
 */
package com.example.simplecalculate.ui.setting;

import android.app.AlertDialog;

public final class SettingDisplayDialogListener implements SettingDisplayCallback {
    public final int mode;
    public final SettingDisplayFragment fragment;
    public final AlertDialog dialog;

    public SettingDisplayDialogListener(SettingDisplayFragment sdf, AlertDialog dialog, int i) {
        this.mode = i;
        this.fragment = sdf;
        this.dialog = dialog;
    }
}
