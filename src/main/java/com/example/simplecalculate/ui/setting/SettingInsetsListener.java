/*
 * A shared window-insets listener for several settings screens and weight screens. It passes one
 * edge of the system inset of type 16 to a d_2 helper along with the view held at construction,
 * then returns CONSUMED so the insets are not dispatched further to child views.
 */
package com.example.simplecalculate.ui.setting;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;


import android.view.View;

import com.example.simplecalculate.ui.weight.WeightBmiFragment;
import com.example.simplecalculate.ui.weight.WeightFragment;

public final class SettingInsetsListener implements OnApplyWindowInsetsListener {
    public final int mode;
    public final View view;

    public SettingInsetsListener(int i, View view) {
        this.mode = i;
        this.view = view;
    }

    // mode selects the screen; all but the BMI screen pad by the top inset, the BMI screen by the bottom one
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat f = insets;
        int i = this.mode;
        View view2 = this.view;
        // The view argument of the callback is ignored. The inset always goes to the view given to
        // the constructor.
        switch (i) {
            case 0:
                int i2 = SettingFontFragment.DEFAULT_VALUE;
                // Cases 0 to 3 and the default make the same d_2.i0 call with the top edge of the
                // type-16 inset.
                com.bumptech.glide.d_2.i0(f.getInsets(16).top, view2);
                return WindowInsetsCompat.CONSUMED;
            case 1:
                int i3 = SettingFragment.DEFAULT_VALUE;
                com.bumptech.glide.d_2.i0(f.getInsets(16).top, view2);
                return WindowInsetsCompat.CONSUMED;
            case 2:
                int i4 = SettingKeyVoiceFragment.DEFAULT_VALUE;
                com.bumptech.glide.d_2.i0(f.getInsets(16).top, view2);
                return WindowInsetsCompat.CONSUMED;
            case 3:
                int i5 = SettingThemeFragment.DEFAULT_VALUE;
                com.bumptech.glide.d_2.i0(f.getInsets(16).top, view2);
                return WindowInsetsCompat.CONSUMED;
            case 4:
                int i6 = WeightBmiFragment.INITIAL;
                // Only mode 4 uses d_2.h0 with the bottom edge instead of the top.
                com.bumptech.glide.d_2.h0(f.getInsets(16).bottom, view2);
                return WindowInsetsCompat.CONSUMED;
            default:
                int i7 = WeightFragment.ZERO;
                com.bumptech.glide.d_2.i0(f.getInsets(16).top, view2);
                return WindowInsetsCompat.CONSUMED;
        }
    }
}
