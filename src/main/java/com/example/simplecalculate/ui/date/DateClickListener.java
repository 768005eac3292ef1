/*
 * Click handler for one button of a bound date card: it forwards the bind-time position and item
 * to the adapter's top or delete listener, then closes the card's swipe menu.
 */
package com.example.simplecalculate.ui.date;

import android.view.View;

import com.example.simplecalculate.ui.date.data.DateData;

public final class DateClickListener implements View.OnClickListener {
    /**
     * 0 routes to onTopListener; every other value routes to onDeleteListener.
     */
    public final int action;
    public final DateAdapter adapter;
    public final DateData date;
    public final DateViewHolder holder;
    public final int position;

    public DateClickListener(DateAdapter dateAdapter, DateData dateData, int position, DateViewHolder dateViewHolder, int action) {
        this.action = action;
        this.adapter = dateAdapter;
        this.date = dateData;
        this.position = position;
        this.holder = dateViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        DateData dateData = this.date;
        int position = this.position;
        DateAdapter dateAdapter = this.adapter;
        DateViewHolder dateViewHolder = this.holder;
        switch (action) {
            case 0:
                // The listener runs before the swipe menu closes, so a null onTopListener throws
                // here and the menu stays open.
                dateAdapter.onTopListener.onDateAction(position, dateData);
                dateViewHolder.swipeLayout.quickClose();
                break;
            default:
                dateAdapter.onDeleteListener.onDateAction(position, dateData);
                dateViewHolder.swipeLayout.quickClose();
                break;
        }
    }
}
