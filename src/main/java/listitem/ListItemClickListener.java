package listitem;

import android.view.View;

import app.ledger.BillAdapter;
import app.ledger.OnItemActionListener;

/**
 * A tap on a row of BillAdapter's list-item layout: told to the adapter's tap listener.
 */
public final class ListItemClickListener implements View.OnClickListener {
    public final BillAdapter adapter;
    public final int position;

    public ListItemClickListener(BillAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The position comes from binding time. listenerA must be an OnItemActionListener, or the
     * click throws ClassCastException.
     */
    @Override
    public void onClick(View view) {
        ((OnItemActionListener) adapter.listenerA).onItemAction(position, view);
    }
}
