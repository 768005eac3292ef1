/*
 * Binds countdown entries from a shared list to rows of item_count_down, showing each entry's name
 * and day count. It tints rows with an optional theme color and collapses hidden entries.
 * CountdownListFragment hands in its list, theme color and listener holder. The adapter reads the
 * list on every bind and never copies it, and row views are looked up once per holder in
 * onCreateViewHolder.
 */
package com.example.simplecalculate.ui.date;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ledger.BillLongClickListener;
import app.listener.MultiClickListener;
import app.util.MultiRoleHolder;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.CountdownData;

import java.util.List;

public final class CountdownAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of CountdownData; adapter position i maps to element i + 1, so element 0 is never
     * shown.
     */
    public List countdowns;
    
    public int themeColor;
    public MultiRoleHolder listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CountdownViewHolder countdownViewHolder = (CountdownViewHolder) viewHolder;
        
        // The offset of one matches getItemCount: for a list of four entries, positions 0 to 2
        // show elements 1 to 3.
        CountdownData countdownData = (CountdownData) countdowns.get(i + 1);
        // Zero (transparent) means no theme color, so the layout's own colors are kept.
        if (themeColor != Color.TRANSPARENT) {
            countdownViewHolder.nameText.setBackgroundColor(themeColor);
            countdownViewHolder.dayText.setTextColor(themeColor);
        }
        

        countdownViewHolder.nameText.setText(countdownData.getCountdownName());
        int distanceDay = countdownData.getDistanceDay();
        // With the minus tag set the sign is dropped, so -12 shows as 12. Without it a negative
        // count keeps its sign and is shown in red.
        if (countdownData.isMinusTag()) {
            countdownViewHolder.dayText.setText(String.valueOf(Math.abs(distanceDay)));
        } else {
            countdownViewHolder.dayText.setText(String.valueOf(distanceDay));
            if (distanceDay < 0) {
                countdownViewHolder.dayText.setTextColor(Color.RED);
            }

        }

        
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) countdownViewHolder.itemView.getLayoutParams();
        // Hidden entries stay in the adapter, but their height is zeroed along with GONE so the
        // row takes no space.
        if (countdownData.isHidden()) {
            
            countdownViewHolder.itemView.setVisibility(View.GONE);
            layoutParams.height = 0;
        } else {
            
            countdownViewHolder.itemView.setVisibility(View.VISIBLE);
            // Restores the size that a recycled holder may have lost while it showed a hidden
            // entry.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

    }

    @Override
    public int getItemCount() {
        // One less than the list size, floored at zero, so an empty or one-element list shows no
        // rows.
        return countdowns != null ? Math.max(countdowns.size() - 1, 0) : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = p_2.m(viewGroup, R.layout.item_count_down, viewGroup, false);
        CountdownViewHolder countdownViewHolder = new CountdownViewHolder(inflate);
        countdownViewHolder.nameText = inflate.findViewById(R.id.tv_end_name);
        countdownViewHolder.dayText = inflate.findViewById(R.id.tv_end_day);
        // Listeners are attached once per holder, not on each bind, and they receive the adapter
        // and the holder rather than a position.
        countdownViewHolder.itemView.setOnClickListener(new MultiClickListener(this, 12, countdownViewHolder));
        countdownViewHolder.itemView.setOnLongClickListener(new BillLongClickListener(this, countdownViewHolder, 1));
        return countdownViewHolder;
    }
}
