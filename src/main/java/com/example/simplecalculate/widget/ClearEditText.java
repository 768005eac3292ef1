/*
 * An edit text that shows a clear icon at its end and empties its text when a touch is released on
 * that icon. The icon is recomputed on every focus or text change. It appears only while the field
 * is focused and d_2.V accepts the current text; otherwise the end drawable is removed.
 */
package com.example.simplecalculate.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.R;

import java.util.Objects;

public class ClearEditText extends AppCompatEditText {
    public final Drawable clearIcon;
    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Context context1 = this.getContext();
        clearIcon =ContextCompat.getDrawable(context1, R.drawable.baseline_clear_24);
    }
    /**
     * Sets only the end drawable, clearing the start, top and bottom ones; getText must not be
     * null, or requireNonNull throws.
     */
    public final void updateClearIcon() {
         setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,
                 d_2.V(new String[]{Objects.requireNonNull(getText()).toString()}) && this.isFocused() ? clearIcon : null,null);
    }
        //对获取焦点的变化进行监听回调
    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        this.updateClearIcon();
    }
    //对输入内容的变化进行监听回调
    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        this.updateClearIcon();
    }
    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event != null && clearIcon != null) {
            // Action 1 is ACTION_UP, so the text clears on release rather than on press.
            if (event.getAction() == 1) {
                float x = event.getX();
                float y = event.getY();
                // The hit box is the icon's intrinsic width inside the end padding (the left side
                // in right-to-left layouts), centered vertically. For example, a 24 by 24 icon in
                // a 300 by 100 view with no padding spans x from 276 to 300 and y from 38 to 62.
                int iconWidth = clearIcon.getIntrinsicWidth();
                boolean rtl = this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                float iconLeft = rtl ? (float)this.getPaddingLeft() : (float)(this.getWidth() - this.getPaddingRight() - iconWidth);
                if (x > iconLeft && x < iconLeft + (float)iconWidth && y > (double)((float)this.getHeight() / 2.0F) - (double)clearIcon.getIntrinsicHeight() / 2.0 && y < (double)((float)this.getHeight() / 2.0F) + (double)clearIcon.getIntrinsicHeight() / 2.0) {
                    // Clearing triggers onTextChanged, so updateClearIcon re-evaluates the icon
                    // for the new text; the event still reaches super afterwards.
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }
    @Override
    public final boolean performClick() {
        return super.performClick();
    }
    /**
     * SRC_ATOP recolors the icon's visible pixels while keeping its alpha shape, and the filter
     * stays on clearIcon for every later display.
     */
    public void setIconColor(int color){
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        clearIcon.setColorFilter(colorFilter);
    }
}
