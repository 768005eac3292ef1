/*
 * Holds the views of one date card. DateAdapter.onCreateViewHolder looks each of them up by id
 * right after construction, and onBindViewHolder fills them. DateClickListener closes swipeLayout
 * after a top or delete tap.
 */
package com.example.simplecalculate.ui.date;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import eightbitlab.com.blurview.BlurView;

public final class DateViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set up by the adapter only on API 31 and above; on older devices it stays as inflated.
     */
    public BlurView blurView;
    public ConstraintLayout cardLayout;
    public TextView dateText;
    public TextView dayText;
    public ImageButton deleteButton;
    public TextView footerText;
    public TextView nameText;
    public TextView statusText;
    public SwipeMenuLayout swipeLayout;
    public ImageButton topButton;

    public DateViewHolder(View view) {
        super(view);
    }
}
