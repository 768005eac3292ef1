package app.income;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of an income total in UnitListAdapter; its views are assigned after construction.
 */
public final class IncomeItemHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView amountView;

    /**
     * titleView and amountView stay null until they are assigned after construction; binding
     * before that throws a NullPointerException.
     */
    public IncomeItemHolder(View itemView) {
        super(itemView);
    }
}
