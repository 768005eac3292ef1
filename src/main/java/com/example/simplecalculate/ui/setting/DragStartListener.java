package com.example.simplecalculate.ui.setting;

import views.LayoutDirection;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.E_2;
import androidx.recyclerview.widget.G_2;
import androidx.recyclerview.widget.x0_2;

/**
 * Starts a drag as soon as a finger touches the action button, without waiting for a long press.
 */
public final class DragStartListener implements View.OnTouchListener {
    public final MenuAdapter adapter;
    public final MenuViewHolder viewHolder;

    public DragStartListener(MenuAdapter adapter, MenuViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        int actionMasked = e.getActionMasked();
        // Only the down event starts a drag; every event returns false so the view still gets the
        // touch normally.
        if (actionMasked != MotionEvent.ACTION_DOWN) return false;
        else {
            G_2 helper = (G_2) adapter.clickListener.target;
            // The 16711680 mask selects the drag direction bits; with none set, dragging is not
            // allowed.
            if (!((E_2.b(helper.n.d(helper.r), LayoutDirection.of(helper.r)) & 16711680) != 0)) {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
                return false;
            }

            x0_2 viewHolderOfTouchedView = viewHolder;
            // A holder that belongs to a different RecyclerView is refused.
            if (viewHolderOfTouchedView.itemView.getParent() != helper.r) {
                Log.e("ItemTouchHelper",
                        "Start drag has been called with a view holder which is not a child of "
                                + "the RecyclerView which is controlled by this ItemTouchHelper.");
                return false;
            }

            if (helper.t != null) {
                helper.t.recycle();
            }
            // A fresh velocity tracker and zeroed offsets make the drag start from this touch
            // point.
            helper.t = VelocityTracker.obtain();
            helper.j = 0;
            helper.i = 0;
            helper.p(viewHolderOfTouchedView, 2);

            return false;
        }
    }
}
