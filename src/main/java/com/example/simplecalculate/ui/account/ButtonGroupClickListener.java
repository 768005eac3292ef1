/*
 * Handles clicks on a group of color buttons in AccountEditDialog. Each instance holds the same
 * button, value and color arrays plus its own selector. On click it asks the dialog to select the
 * color index that its selector maps to.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;
import android.widget.Button;

/**
 * 类描述:按钮组点击监听器
 */
public final class ButtonGroupClickListener implements View.OnClickListener {

    public final Button[] buttons;
    public final int[] values;
    public final int[] colors;
    public final AccountEditDialog fragment;
    /**
     * Maps to the color index used in onClick: 0 gives 6, 1 gives 7, 2 through 6 give selector
     * minus 2, and any other value gives 5. For example, selector 4 selects index 2.
     */
    public final int selector;

    public ButtonGroupClickListener(AccountEditDialog fragment, Button[] buttons, int[] values, int[] colors, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.buttons = buttons;
        this.values = values;
        this.colors = colors;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                fragment.selectColorIndex(buttons, values, colors, 6);
                break;

            case 1:
                fragment.selectColorIndex(buttons, values, colors, 7);
                break;

            case 2:
                fragment.selectColorIndex(buttons, values, colors, 0);
                break;

            case 3:
                fragment.selectColorIndex(buttons, values,  colors, 1);
                break;

            case 4:
                fragment.selectColorIndex(buttons, values,  colors, 2);
                break;

            case 5:
                fragment.selectColorIndex(buttons, values,  colors, 3);
                break;

            case 6:
                fragment.selectColorIndex(buttons, values,  colors, 4);
                break;

            default:
                fragment.selectColorIndex(buttons, values,  colors, 5);
                break;
        }
    }
}
