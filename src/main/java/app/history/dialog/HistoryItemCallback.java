package app.history.dialog;

import android.view.View;

/** A tap or long press on a row of the history list (records.CalculationAdapter), by position. */
public interface HistoryItemCallback {
    /**
     * Called for a tap. The long press variant below gets no view.
     */
    void onItemClick(int position, View anchor);

    void onItemLongClick(int position);
}
