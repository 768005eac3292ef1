package com.example.simplecalculate.ui.date;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on DateFragment2's horizontal countdown strip: while a finger is down the parent pager
 * must not take the swipe, so the strip pages instead of the tabs.
 */
public final class PagerTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Every action other than UP and CANCEL, including MOVE, keeps the parent from
        // intercepting; only the end of the gesture lets the pager take swipes again.
        boolean down = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        if (view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(down);
        }
        // Returning false leaves the event to the strip's own scrolling.
        return false;
    }
}
