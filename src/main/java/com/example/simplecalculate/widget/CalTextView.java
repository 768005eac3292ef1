package com.example.simplecalculate.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The calculator's expression display.
 */
public class CalTextView extends AppCompatTextView {
    public CalTextView(Context context) {
        super(context);
    }

    /**
     * The AttributeSet constructors are the ones layout inflation calls, and the one-argument form
     * serves creation in code.
     */
    public CalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the display text of the expression being typed. */
    public void setTextCal(String text) {
        setText(text);
    }
}
