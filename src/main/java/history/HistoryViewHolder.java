package history;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a checkable history list (the statistics dialog's list): the row view and its check
 * box, which MultiClickListener kind 18 toggles on a row tap.
 */
public class HistoryViewHolder extends RecyclerView.ViewHolder {
    public CompoundButton checkBox;

    public HistoryViewHolder(View itemView, CompoundButton checkBox) {
        super(itemView);
        // The check box is passed in, so the caller decides which view in the row is the toggle.
        this.checkBox = checkBox;
    }
}
