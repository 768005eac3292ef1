/*
 * Starts an ItemTouchHelper drag as soon as a finger goes down on a menu row's action button.
 * MenuAdapter attaches one to each bound row, and MenuItemTouchCallback then handles the moves.
 */
package com.example.simplecalculate.ui.setting;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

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
        if (actionMasked != MotionEvent.ACTION_DOWN) return false;
        else {
            // The adapter's clickListener must be set, and its target must be the ItemTouchHelper,
            // or this cast or dereference throws.
            ItemTouchHelper helper = (ItemTouchHelper) adapter.clickListener.target;
            // ItemTouchHelper checks the drag flags and that the holder belongs to its RecyclerView.
            helper.startDrag(viewHolder);

            // Returning false leaves the touch unconsumed, so the button's own handling still
            // runs.
            return false;
        }
    }
}
