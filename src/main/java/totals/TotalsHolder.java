package totals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * SummaryAdapter's header row in the other mode (income kinds): five label / value / row triples and the background the theme gradient goes on.
 */
public final class TotalsHolder extends RecyclerView.ViewHolder {
    /**
     * Triples share their digit: label1, value1 and row1 belong together.
     */
    public TextView label1, label2, label3, label4, label5;
    public TextView value1, value2, value3, value4, value5;
    public View row1, row2, row3, row4, row5;
    public View background;

    /**
     * Looks up no views, so every field stays null until assigned.
     */
    public TotalsHolder(View itemView) {
        super(itemView);
    }
}
