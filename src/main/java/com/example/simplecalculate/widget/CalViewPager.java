/*
 * A ViewPager that takes horizontal drags away from its children, except a rightward drag on the
 * first page or a leftward drag on the last. In every other case it returns the standard ViewPager
 * interception result.
 */
package com.example.simplecalculate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CalViewPager extends ViewPager{
    public int lastTouchX;
    public int lastTouchY;
    public CalViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // lastTouchX and lastTouchY update on every event, so each move is compared with the
        // previous event. For example, going from (10,10) to (30,15) moves right by 20: on page 0
        // allowed becomes false, while on a middle page it stays true.
        boolean allowed = true;
        // 横向滑动时拦截，但在第一页向右、最后一页向左滑动时不拦截
        if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(y - lastTouchY) < Math.abs(x - lastTouchX) &&
                (getCurrentItem() != 0 || (x - lastTouchX) <= 0 )) {
            PagerAdapter adapter = getAdapter();
            if (adapter != null) {
               if(adapter.getCount()-1 == getCurrentItem() && (x-lastTouchX)<0){
                   allowed = false;
               }
            }
        }else {
            allowed = false;
        }
        lastTouchX = x;
        lastTouchY = y;
        boolean result = super.onInterceptTouchEvent(ev);
        return allowed || result;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }
}
