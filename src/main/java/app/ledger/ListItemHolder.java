/*
 * Holds a row view, title and amount text, an icon and a nested RecyclerView for one row; the
 * constructor assigns none of these.
 */
package app.ledger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemHolder extends RecyclerView.ViewHolder {
    public View rowView;
    public TextView titleView;
    public TextView amountView;

    public RecyclerView recyclerView;
    public ImageView iconView;

    public ListItemHolder(View itemView) {
        super(itemView);
    }
}
