/*
 * Window insets listener shared by several screens that hands the top and bottom of one inset set
 * to two helper calls, one per view, and then consumes the insets. The mode chosen at construction
 * only decides which view receives which edge. Modes 0 to 2 send the top to leftView and the
 * bottom to rightView, while mode 3 and above send the bottom to leftView and the top to
 * rightView.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;

import com.example.simplecalculate.ui.date.DateCountdownFragment;
import com.example.simplecalculate.ui.financial.LoanFragment;
import com.example.simplecalculate.ui.financial.TaxFragment;
import com.example.simplecalculate.ui.fragment.SpeedCalFragment;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

// 修改上下边距
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int mode;
    /**
     * Named by constructor order, not by position on screen; which edge this view gets depends on
     * mode.
     */
    public final View leftView;
    public final View rightView;

    public InsetsPaddingListener(View leftView, View rightView, final int mode)
    {
        this.mode = mode;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets)
    {
        final WindowInsetsCompat compat = insets;

        switch (mode) {
            // detail
            case 0 -> {
                final int flag = DetailFragment.DEFAULT_FLAG;
                final Insets barInsets = compat.getInsets(16);

                com.bumptech.glide.d_2.i0(barInsets.top, leftView);
                com.bumptech.glide.d_2.h0(barInsets.bottom, rightView);

                // Returning CONSUMED stops these insets from being dispatched to the view's
                // children, so only the two given views react.
                return WindowInsetsCompat.CONSUMED;
            }
            // filter
            case 1 -> {
                final int ey = FilterDataFragment.DEFAULT_INDEX;
                Insets barInsets = compat.getInsets(16);
                com.bumptech.glide.d_2.i0(barInsets.top, leftView);
                com.bumptech.glide.d_2.h0(barInsets.bottom, rightView);
                return WindowInsetsCompat.CONSUMED;
            }
            // dateCalculate
            case 2 -> {
                final int flag = DateCountdownFragment.DEFAULT_VALUE;
                Insets bar = compat.getInsets(16);
                com.bumptech.glide.d_2.i0(bar.top, leftView);
                com.bumptech.glide.d_2.h0(bar.bottom, rightView);
                return WindowInsetsCompat.CONSUMED;
            }
            // loan
            case 3 -> {
                final int flag = LoanFragment.DEFAULT_TYPE;
                final Insets barInsets = compat.getInsets(16);

                // The edges are swapped relative to modes 0 to 2, so callers using this mode pass
                // the bottom view first.
                com.bumptech.glide.d_2.h0(barInsets.bottom, leftView);
                com.bumptech.glide.d_2.i0(barInsets.top, rightView);

                return WindowInsetsCompat.CONSUMED;
            }
            // tax
            case 4 -> {
                final int flag = TaxFragment.DEFAULT_MODE;
                final Insets barInsets = compat.getInsets(16);
                com.bumptech.glide.d_2.h0(barInsets.bottom, leftView);
                com.bumptech.glide.d_2.i0(barInsets.top, rightView);
                return WindowInsetsCompat.CONSUMED;
            }
            // speedCalculate
            default -> {
                String[] modeEntry = SpeedCalFragment.paceLabels;
                final Insets bar = compat.getInsets(16);
                com.bumptech.glide.d_2.h0(bar.bottom, leftView);
                com.bumptech.glide.d_2.i0(bar.top, rightView);
                return WindowInsetsCompat.CONSUMED;
            }
        }
    }
}
