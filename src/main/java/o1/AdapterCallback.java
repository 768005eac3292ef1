package o1;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.ui.menu.data.MenuData;
import com.example.simplecalculate.ui.setting.EditMenuOrderFragment;

import java.util.List;

import menulist.MenuListAdapter;

/**
 * Drag to reorder the "more" list: the moved tool changes place in the menu order, which is
 * saved at once.
 */
public final class AdapterCallback extends ItemTouchHelper.Callback {
    public final FunAdapter adapter;

    public AdapterCallback(FunAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions because the list may be a grid. Swipe flags are 0, so onSwiped is
        // never reached.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        // A holder being laid out or removed reports -1 (NO_POSITION), and refusing the move
        // leaves the order unchanged.
        if (from < 0 || to < 0) {
            return false;
        }
        // The list shows the visible tools only: the moved tool goes next to the target in the
        // whole order, and the hidden tools keep their places.
        List<MenuData> shown = MenuListAdapter.visible(adapter.items);
        // List positions count from the thirteenth visible tool, so position 0 is shown.get(12).
        MenuData moved = shown.get(from + FunAdapter.SKIPPED);
        adapter.items.remove(moved);
        // The target's index is read after the removal. Adding 1 when dragging down puts the tool
        // after the target; adding 0 when dragging up puts it before.
        adapter.items.add(adapter.items.indexOf(shown.get(to + FunAdapter.SKIPPED)) + (from < to ? 1 : 0), moved);
        adapter.notifyItemMoved(from, to);
        // Saved at every step of a drag, not only at the drop.
        EditMenuOrderFragment.saveMenuOrder(recyclerView.getContext(), adapter.items);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
