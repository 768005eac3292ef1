/*
 * Routes the checked state of five switches into static AppSettings flags, choosing the flag by
 * the mode fixed in the constructor. Every change re-tints the fragment's switches with
 * themeColor9.
 */
package com.example.simplecalculate.ui.setting;

import android.widget.CompoundButton;

import com.example.simplecalculate.data.AppSettings;

public final class SettingKeyVoiceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SettingKeyVoiceFragment fragment;

    public SettingKeyVoiceCheckListener(SettingKeyVoiceFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        SettingKeyVoiceFragment fragment = this.fragment;
        // Mode 0 writes voiceEnable, 1 writes vibratorEnable, 2 writes historyShortcutEnable, 3
        // writes memoryFunEnable, and any other value writes longShortcutEnable. Modes 2 and 3
        // tint before writing their flag, and the others tint after.
        switch (i) {
            case 0:
                int i2 = SettingKeyVoiceFragment.DEFAULT_VALUE;
                fragment.getClass();
                AppSettings.voiceEnable = z;
                fragment.tintSwitches(fragment.themeColor9);
                return;
            case 1:
                int i3 = SettingKeyVoiceFragment.DEFAULT_VALUE;
                fragment.getClass();
                AppSettings.vibratorEnable = z;
                fragment.tintSwitches(fragment.themeColor9);
                return;
            case 2:
                fragment.tintSwitches(fragment.themeColor9);
                AppSettings.historyShortcutEnable = z;
                return;
            case 3:
                fragment.tintSwitches(fragment.themeColor9);
                AppSettings.memoryFunEnable = z;
                return;
            default:
                int i4 = SettingKeyVoiceFragment.DEFAULT_VALUE;
                fragment.getClass();
                AppSettings.longShortcutEnable = z;
                fragment.tintSwitches(fragment.themeColor9);
                return;
        }
    }
}
