// Stand-in for material's HeaderBehavior / AppBarLayout.BaseBehavior fling (package-private or
// protected in the served material 1.4.0) as the first commit names it: the fling scroller, the
// offset it sets, the snap when it ends, and the scrolling child that decides the lifted state.
package behavior;

import android.view.View;
import android.widget.OverScroller;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import com.google.android.material.appbar.AppBarLayout;

public class HeaderScrollBehavior extends AppBarLayout.Behavior {
    public OverScroller scroller;

    /** Moves the header to newOffset within min..max; returns the distance moved. */
    public int setOffset(CoordinatorLayout parent, View header, int newOffset, int min, int max) {
        int current = getTopAndBottomOffset();
        // Clamps even when min is 0 or the current offset lies outside min..max, cases material's
        // HeaderBehavior leaves alone.
        int clamped = Math.max(min, Math.min(max, newOffset));
        if (clamped != current) {
            setTopAndBottomOffset(clamped);
            return current - clamped;
        }
        return 0;
    }

    /** The fling has ended: nothing more to snap than the offset already set. */
    public void z(CoordinatorLayout parent, AppBarLayout layout) {
    }

    /** The first direct child of the parent that scrolls nestedly, or null. */
    public static View x(CoordinatorLayout parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof NestedScrollingChild || child instanceof android.widget.ListView || child instanceof android.widget.ScrollView) {
                return child;
            }
        }
        return null;
    }

    /** Lifted while the scrolling view is not at its top. */
    public static boolean shouldLift(View scrollingView) {
        return scrollingView != null && (scrollingView.canScrollVertically(-1) || scrollingView.getScrollY() > 0);
    }
}
