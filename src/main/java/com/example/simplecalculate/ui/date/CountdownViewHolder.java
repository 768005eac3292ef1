/*
 * Holds the name and day text views of one countdown row; CountdownAdapter fills both right after
 * construction and writes to them on each bind.
 */
package com.example.simplecalculate.ui.date;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CountdownViewHolder extends RecyclerView.ViewHolder {
    
    public TextView dayText;
    public TextView nameText;

    public CountdownViewHolder(View itemView) {
        super(itemView);
    }
}
