package listitem;

import android.view.View;

import app.ledger.BillAdapter;
import app.ledger.OnItemActionListener;

/**
 * The swipe menu's buttons on a row of BillAdapter's list-item layout: kind 0 delete, any other
 * kind edit; the menu closes after either.
 */
public final class ListItemActionListener implements View.OnClickListener {
    public final BillAdapter adapter;
    /**
     * The position is captured when the row is bound and is not read again on click.
     */
    public final int position;
    public final ListItemViewHolder holder;
    public final int kind;

    public ListItemActionListener(BillAdapter adapter, int position, ListItemViewHolder holder, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Delete goes to listenerB and edit to listenerC. Each is cast to OnItemActionListener, so
        // any other type stored there throws on click.
        Object listener = kind == 0 ? adapter.listenerB : adapter.listenerC;
        ((OnItemActionListener) listener).onItemAction(position, view);
        holder.swipeMenu.smoothClose();
    }
}
