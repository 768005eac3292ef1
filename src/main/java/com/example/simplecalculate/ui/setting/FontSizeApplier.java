package com.example.simplecalculate.ui.setting;

import android.widget.Button;

import com.example.simplecalculate.util.AppUtil;

/**
 * Shows a font size on the font screen's preview keyboard (the digit keys and the grid key), the
 * way the calculator sizes its keys.
 */
public final class FontSizeApplier implements Runnable {
    public final SettingFontFragment fragment;
    public final int size;
    public final Button[] buttons;

    public FontSizeApplier(SettingFontFragment fragment, int size, Button... buttons) {
        this.fragment = fragment;
        this.size = size;
        this.buttons = buttons;
    }

    @Override
    public void run() {
        // As a Runnable this may run after the fragment's view is gone; in that case no button is
        // sized.
        if (fragment.getView() == null) {
            return;
        }
        AppUtil.applyTextSize(size, true, buttons);
    }
}
