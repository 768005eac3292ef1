/*
 * One listener class serves three calculation switches. The mode chosen at construction decides
 * which static AppSettings flag receives the new checked state. Every change re-tints the
 * fragment's switches with its theme colour.
 */
package com.example.simplecalculate.ui.setting;

import android.widget.CompoundButton;

import com.example.simplecalculate.data.AppSettings;

public final class SettingCalculateCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SettingCalculateFragment fragment;

    public SettingCalculateCheckListener(SettingCalculateFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        SettingCalculateFragment fragment = this.fragment;
        // Mode 0 writes inverseEnable, mode 1 writes statistic, and any other value writes
        // moreStatistic. Mode 0 stores the flag before tinting, while the other modes tint first.
        switch (i) {
            case 0:
                int i2 = SettingCalculateFragment.defaultTint;
                fragment.getClass();
                AppSettings.inverseEnable = z;
                fragment.tintSwitches(fragment.themeColor);
                return;
            case 1:
                fragment.tintSwitches(fragment.themeColor);
                AppSettings.statistic = z;
                return;
            default:
                fragment.tintSwitches(fragment.themeColor);
                AppSettings.moreStatistic = z;
                return;
        }
    }
}
