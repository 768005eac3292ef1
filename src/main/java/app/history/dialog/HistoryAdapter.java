/*
 * Shows history records as right-aligned text rows in a RecyclerView, with two row shapes. When
 * itemListener is null, each row is a bare TextView whose tap goes to onItemClickListener by
 * position. When it is set, each row is a check box plus text; the box mirrors the entry's
 * selected flag, and a row tap goes to MultiClickListener kind 18. onCreateViewHolder picks the
 * shape, so itemListener must be set before rows are created.
 */
package app.history.dialog;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The history strip under the calculator's display: one row of text a record, a tap reports the
 * row's position.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.RowHolder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The list may be swapped from outside, followed by notifyDataSetChanged. If it is null,
     * getItemCount reports zero rows.
     */
    public List items;
    /**
     * A value of 0 keeps the TextView's default colour; any other value is applied on every bind.
     */
    public int textColor;
    public OnItemClickListener onItemClickListener;
    /** The statistics dialog's row listener (a ResultViewBinder), read by MultiClickListener kind 18. */
    public Object itemListener;
    /** The statistics dialog's theme colour for ticked rows' boxes (0: default). */
    public int highlightColor;

    public HistoryAdapter() {
        this.items = new ArrayList<>();
    }

    public HistoryAdapter(List items) {
        this.items = items;
    }

    public static final class RowHolder extends history.HistoryViewHolder {
        public final TextView textView;

        public RowHolder(TextView textView) {
            // Passing null as the check box is how onBindViewHolder tells a plain row from a
            // statistics row.
            super(textView, null);
            this.textView = textView;
        }

        /** A statistics row: a check box before the text. */
        public RowHolder(android.view.View row, TextView textView, android.widget.CompoundButton checkBox) {
            super(row, checkBox);
            this.textView = textView;
        }
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        // Padding is 6dp at the sides and half that at top and bottom, in pixels. At density 2.0
        // that is 12 px and 6 px.
        int pad = (int) (6 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad / 2, pad, pad / 2);
        if (itemListener == null) {
            return new RowHolder(textView);
        }
        // The statistics dialog's rows: tapping the row ticks its box (MultiClickListener kind 18).
        android.widget.LinearLayout row = new android.widget.LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        android.widget.CheckBox checkBox = new android.widget.CheckBox(parent.getContext());
        // The box is not clickable, so a tap on it reaches the row's listener instead of toggling
        // the box by itself.
        checkBox.setClickable(false);
        if (highlightColor != 0) {
            androidx.core.widget.CompoundButtonCompat.setButtonTintList(checkBox, android.content.res.ColorStateList.valueOf(highlightColor));
        }
        row.addView(checkBox);
        // Width 0 with weight 1 gives the text all the space the check box leaves.
        textView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(textView);
        return new RowHolder(row, textView, checkBox);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.textView.setText(String.valueOf(items.get(position)));
        if (textColor != 0) {
            holder.textView.setTextColor(textColor);
        }
        if (holder.checkBox != null) {
            // Statistics rows hold CalcEntry items. The box is reset on every bind because holders
            // are reused for other positions.
            holder.checkBox.setChecked(((CalcEntry) items.get(position)).selected);
            holder.itemView.setOnClickListener(new app.listener.MultiClickListener(this, 18, holder));
            return;
        }
        holder.textView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, because rows can move after
            // binding. A NO_POSITION tap is ignored.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
