/*
 * Handles a long press for four list adapters, choosing by the kind fixed at construction: 0 for
 * BillAdapter rows, 1 for countdown rows, 2 for history rows, and any other value for location
 * rows. Each branch casts the stored adapter and holder to the classes for its kind, so the
 * creator must pass a matching pair. Every branch returns true, which consumes the press so that
 * no click follows it.
 */
package app.ledger;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.date.CountdownAdapter;
import com.example.simplecalculate.ui.date.CountdownViewHolder;

import app.location.ui.ItemActionListener;
import app.location.ui.LocationItemAdapter;
import app.location.ui.LocationItemViewHolder;
import app.util.MultiRoleHolder;

import app.history.dialog.HistoryAdapter;
import history.HistoryViewHolder;

import app.coordinate.Coordinate;

public final class BillLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;

    public BillLongClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int n) {
        this.kind = n;
        this.owner = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Kinds 0 and 1 read the holder's position and the adapter's listener and call getClass on
        // that listener, which throws NullPointerException if the listener is null; nothing else
        // is called before the press is consumed.
        switch (this.kind) {
            case 0: {
                BillViewHolder billViewHolder = (BillViewHolder) this.holder;
                BillAdapter billAdapter = (BillAdapter) this.owner;
                billAdapter.getClass();
                billViewHolder.getBindingAdapterPosition();
                OnItemActionListener onItemActionListener = (OnItemActionListener) billAdapter.listenerA;
                onItemActionListener.getClass();

                return true;
            }
            case 1: {
                CountdownViewHolder countdownViewHolder = (CountdownViewHolder) this.holder;
                CountdownAdapter countdownAdapter = (CountdownAdapter) this.owner;
                countdownAdapter.getClass();
                countdownViewHolder.getBindingAdapterPosition();
                MultiRoleHolder onCountdownEventListener = countdownAdapter.listener;
                onCountdownEventListener.getClass();
                return true;
            }
            case 2: {
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) this.holder;
                HistoryAdapter historyAdapter = (HistoryAdapter) this.owner;
                historyAdapter.getClass();
                historyViewHolder.getBindingAdapterPosition();
                // The history adapter's onItemClickListener must be a g.G_2 whose host is a
                // MainActivity, otherwise these casts throw ClassCastException; the press then
                // calls openHistory on that activity.
                MainActivity mainActivity = (MainActivity) ((g.G_2) historyAdapter.onItemClickListener).host;
                int flag = MainActivity.NO_OP_FLAG;
                mainActivity.openHistory();
                return true;
            }
        }
        // Location rows read the position when pressed, not at bind time. They pass the Coordinate
        // at that index in mItems to the adapter's mSecondaryTag, cast to ItemActionListener.
        LocationItemViewHolder coordinateViewHolder = (LocationItemViewHolder) this.holder;
        LocationItemAdapter coordinateAdapter = (LocationItemAdapter) this.owner;
        coordinateAdapter.getClass();
        int n = coordinateViewHolder.getBindingAdapterPosition();
        Coordinate coordinate = (Coordinate) coordinateAdapter.mItems.get(n);
        ItemActionListener coordinateListener = (ItemActionListener) coordinateAdapter.mSecondaryTag;
        coordinateListener.onItemLongClick(coordinate);
        return true;
    }
}
