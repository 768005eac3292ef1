/*
 * Holds the views of a card-style countdown item; the constructor only hands the root view to
 * RecyclerView.ViewHolder, so every field stays null until the code that creates the holder
 * assigns it.
 */
package com.example.simplecalculate.ui.date;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CountdownCardViewHolder extends RecyclerView.ViewHolder {
    public TextView dateText;
    
    public CardView cardView;

    public TextView titleText;
    
    public TextView unitText;
    
    public TextView valueText;

    public CountdownCardViewHolder(View itemView) {
        super(itemView);
    }
}
