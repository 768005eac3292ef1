/*
 * Holds a title and an amount TextView for one row; the constructor leaves both null until the
 * creator assigns them.
 */
package app.ledger;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BillHeaderHolder extends RecyclerView.ViewHolder {
    public BillHeaderHolder(View itemView) {
        super(itemView);
    }

    public TextView titleView;
    public TextView amountView;
}
