package com.example.simplecalculate.ui.account;

import android.app.Dialog;
import android.view.View;

import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.ui.history.HistoryFragment;


/**
 * Buttons of the history screen's dialogs. Kind 1 (fragment, anchor, dialog): "view favourites"
 * closes the menu and opens the favourites page. The (fragment, dialog, entity) form is the star
 * of a history row's dialog: it closes and the save dialog (name, then SaveClickListener writes the
 * favourite) opens for the record.
 */
public final class CategoryButtonListener implements View.OnClickListener {
    public final int kind;
    public final HistoryFragment fragment;
    public final View anchor;
    public final Dialog dialog;
    public final DataBaseCalculate entity;

    /**
     * entity stays null with this form; the kind 1 path never reads it.
     */
    public CategoryButtonListener(int kind, HistoryFragment fragment, View anchor, Dialog dialog) {
        this.kind = kind;
        this.fragment = fragment;
        this.anchor = anchor;
        this.dialog = dialog;
        this.entity = null;
    }

    /**
     * Kind 0, so onClick takes the save path. anchor stays null, and that path never reads it.
     */
    public CategoryButtonListener(HistoryFragment fragment, Dialog dialog, DataBaseCalculate entity) {
        this.kind = 0;
        this.fragment = fragment;
        this.anchor = null;
        this.dialog = dialog;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // Only kind 1 opens the favourites. Every other kind takes the save path below, and both
        // paths dismiss the dialog before the next screen opens.
        if (kind == 1) {
            dialog.dismiss();
            HistoryFragment.navigateToDetail(anchor);
            return;
        }
        dialog.dismiss();
        fragment.showSaveNoteDialog(entity);
    }
}
