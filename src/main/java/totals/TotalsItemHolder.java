package totals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A month row of SummaryAdapter in the income mode: title, amount, expand icon and the day list.
 */
public final class TotalsItemHolder extends RecyclerView.ViewHolder {
    public View rowView;
    public TextView titleView;
    public TextView amountView;
    public RecyclerView recyclerView;
    public ImageView iconView;

    /**
     * Looks up no views, so all five fields stay null until assigned.
     */
    public TotalsItemHolder(View itemView) {
        super(itemView);
    }
}
