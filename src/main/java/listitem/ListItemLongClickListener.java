package listitem;

import android.view.View;

import app.ledger.BillAdapter;

/**
 * A long press on a row of BillAdapter's list-item layout: consumed, as on the bill layout.
 */
public final class ListItemLongClickListener implements View.OnLongClickListener {
    public final BillAdapter adapter;
    public final int position;

    public ListItemLongClickListener(BillAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
