/*
 * Sets how rows of the menu-order list may be dragged: vertical moves only, no swiping, and no
 * long-press start, so a drag begins only when DragStartListener calls startDrag. Each move swaps
 * two entries in the adapter's shared list and reports the move. The dragged row is lifted and its
 * handle restyled while selected, then restored in clearView.
 */
package com.example.simplecalculate.ui.setting;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import java.util.Collections;


public final class MenuItemTouchCallback extends ItemTouchHelper.Callback {
    public final MenuAdapter adapter;

    public MenuItemTouchCallback(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags 3 combine UP (1) and DOWN (2). Swipe flags 0 turn swiping off.
        return makeMovementFlags(3, 0);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getBindingAdapterPosition();
        int toPosition = target.getBindingAdapterPosition();
        // Example: carrying the row at position 4 over the one at 3 swaps entries 4 and 3. The
        // swap happens before notifyItemMoved, so the list and the displayed order change
        // together.
        Collections.swap(adapter.menuItems, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder , int actionState) {
        // 0 is the idle state, reported when a drag ends; that cleanup happens in clearView
        // instead.
        if (actionState == 0) return;
        if (viewHolder instanceof  MenuViewHolder){
            MenuViewHolder scaleHolder=((MenuViewHolder)viewHolder);
            // raise the dragged item and switch the handle background
            scaleHolder.itemView.setTranslationZ(10.0F);
            Context context = scaleHolder.itemView.getContext();
            scaleHolder.dragHandle.setBackground(ContextCompat.getDrawable(context, 2131230978));
        }
    }
    @Override
    public void clearView( RecyclerView recyclerView,  RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof  MenuViewHolder){
            MenuViewHolder scaleHolder=((MenuViewHolder)viewHolder);
            // restore elevation and handle background after the drag
            scaleHolder.itemView.setTranslationZ(0.0F);
            Context context = scaleHolder.itemView.getContext();
            scaleHolder.dragHandle.setBackground(ContextCompat.getDrawable(context, 2131230826));
        }
    }

}
