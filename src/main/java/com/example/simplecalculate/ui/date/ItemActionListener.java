package com.example.simplecalculate.ui.date;

import android.view.View;

/**
 * Callback for a tap on a list row, with its adapter position and view.
 */
public interface ItemActionListener {
    /**
     * DateItemListener uses this position to read the row's data from its host's adapter.
     */
    void onItemAction(int position, View view);
}
