// Stand-in for SwipeMenuLayout (mcxtzhang/SwipeDelMenuLayout), which no registry serves: a row whose first child is the content and whose other children are the menu; a left swipe shows the menu, smoothClose()/quickClose() hide it.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out the content child at full width and the menu children after it, shifting every child
 * left by the menu width while expanded; unlike the library, nothing moves with the finger during
 * a drag, and the state changes only when the finger lifts.
 */
public class SwipeMenuLayout extends ViewGroup {
    private boolean expanded;
    private float downX;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the menu is shown. */
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Shows the menu at once, unlike the library, which animates the expand.
     */
    public void smoothExpand() {
        expanded = true;
        requestLayout();
    }

    /** Hides the menu (no animation here). */
    public void smoothClose() {
        quickClose();
    }

    /** Hides the menu at once. */
    public void quickClose() {
        expanded = false;
        requestLayout();
    }

    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            }
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = expanded ? -menuWidth() : 0;
        int left = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + w, child.getMeasuredHeight());
            left += w;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 24) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (dx < -24) {
                smoothExpand();
            } else if (dx > 24) {
                quickClose();
            }
            return true;
        }
        return ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE || super.onTouchEvent(ev);
    }
}
