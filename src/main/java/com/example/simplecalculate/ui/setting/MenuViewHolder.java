/*
 * Holds one menu row's views. MenuAdapter.onCreateViewHolder fills every public field by id
 * lookup. Binding and the drag callback read them afterwards, so they stay null until that
 * creation step.
 */
package com.example.simplecalculate.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eightbitlab.com.blurview.BlurView;

public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageButton toggleButton;
    public ImageView iconView;
    public Button actionButton;
    public BlurView blurView;
    public View dragHandle;

    public MenuViewHolder(View itemView) {
        super(itemView);
    }
}
