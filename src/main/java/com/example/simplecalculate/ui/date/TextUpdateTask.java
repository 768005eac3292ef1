/*
 * A Runnable that, when run, sets the stored text on the first TextView of the array; both mode
 * branches do the same, and any further array elements are left alone.
 */
package com.example.simplecalculate.ui.date;

import android.widget.TextView;

public final class TextUpdateTask implements Runnable {

    public final TextView[] textViews;
    public final String text;
    public final int mode;

    public TextUpdateTask(TextView[] textViews, String text, int mode) {
        this.mode = mode;
        this.textViews = textViews;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (mode) {
        case 0:
            textViews[0].setText(text);
            break;
        default:
            textViews[0].setText(text);
            break;
        }
    }
}
