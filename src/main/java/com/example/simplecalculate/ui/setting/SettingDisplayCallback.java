/*
 * A marker interface with no methods, implemented by SettingDisplayDialogListener.
 */
package com.example.simplecalculate.ui.setting;

public interface SettingDisplayCallback {
}
