/*
 * Builds each row in code as a vertical LinearLayout of time, record text and note, binds it from
 * items and sets five gesture listeners on every bind. Each listener reads its HistoryItemCallback
 * field when the gesture happens, so callbacks assigned after binding still take effect, and a
 * null field makes the tap do nothing. items is kept by reference; after it is reloaded, refresh
 * redraws every row since the adapter does not know which items changed.
 */
package records;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.history.dialog.HistoryItemCallback;

import java.util.List;

/**
 * The history screen's list (newest first): each row shows the record, its time and note. A tap on
 * the row calls onItemLongClick.onItemClick (back to the calculator), a long press its
 * onItemLongClick (the item dialog); a tap on the time line calls onSecondaryClick.onItemClick (the
 * dialog next to the row) and a tap on the note onSecondaryLongClick.onItemClick (edit the note).
 * onItemClick gets the long press on the note.
 */
public final class CalculationAdapter extends RecyclerView.Adapter<CalculationAdapter.RowHolder> {
    /**
     * The same list object the fragment reloads; the field is final, so new data must go into this
     * list before refresh.
     */
    public final List<HistoryItem> items;
    /**
     * 0 means no accent: the note keeps its current text colour.
     */
    public int accentColor;
    public HistoryItemCallback onItemClick;
    public HistoryItemCallback onItemLongClick;
    public HistoryItemCallback onSecondaryClick;
    public HistoryItemCallback onSecondaryLongClick;
    public Object onTabSelect;
    public Object onDispatch;

    public CalculationAdapter(List<HistoryItem> items) {
        this.items = items;
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final TextView timeView;
        public final TextView noteView;

        public RowHolder(LinearLayout row, TextView textView, TextView timeView, TextView noteView) {
            super(row);
            this.textView = textView;
            this.timeView = timeView;
            this.noteView = noteView;
        }
    }

    /** Redraws every row from items (reloaded by the fragment). */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12dp in pixels; e.g. density 2.0 gives 24px at the sides and 12px top and bottom.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        TextView time = new TextView(parent.getContext());
        TextView text = new TextView(parent.getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        TextView note = new TextView(parent.getContext());
        row.addView(time);
        row.addView(text);
        row.addView(note);
        // On screen the order is time, text, note, while the holder takes the text view before the
        // time view.
        return new RowHolder(row, text, time, note);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        HistoryItem item = items.get(position);
        holder.textView.setText(item.text);
        holder.timeView.setText(item.time);
        holder.noteView.setText(item.note);
        // HistoryItem's note starts as "", so a record without a note shows no note line.
        holder.noteView.setVisibility(item.note == null || item.note.isEmpty() ? View.GONE : View.VISIBLE);
        if (accentColor != 0) {
            holder.noteView.setTextColor(accentColor);
        }
        // Listeners are replaced on each bind, dropping those of the row's previous item. The
        // position is read at tap time and can be -1 (RecyclerView.NO_POSITION) while the row is
        // being removed; it is passed on as is.
        holder.itemView.setOnClickListener(v -> {
            if (onItemLongClick != null) onItemLongClick.onItemClick(holder.getBindingAdapterPosition(), v);
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClick != null) onItemLongClick.onItemLongClick(holder.getBindingAdapterPosition());
            // Returning true consumes the long press, so the row's tap listener does not fire as
            // well.
            return true;
        });
        holder.timeView.setOnClickListener(v -> {
            if (onSecondaryClick != null) onSecondaryClick.onItemClick(holder.getBindingAdapterPosition(), v);
        });
        holder.noteView.setOnClickListener(v -> {
            if (onSecondaryLongClick != null) onSecondaryLongClick.onItemClick(holder.getBindingAdapterPosition(), v);
        });
        holder.noteView.setOnLongClickListener(v -> {
            // Also returns true, so a long press on the note does not end in the note's tap
            // action.
            if (onItemClick != null) onItemClick.onItemLongClick(holder.getBindingAdapterPosition());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
