/*
 * Handles a button in a history entry's dialog. Action 0 closes the dialog and opens the note
 * editor for the entry; any other action closes it and deletes the entry at the stored position.
 */
package app.history.dialog;

import android.view.View;

import com.example.simplecalculate.ui.history.HistoryFragment;

import app.dialog.AlertDialog;

public final class DeleteEntryClickListener implements View.OnClickListener
{
    public final int action;
    public final HistoryFragment fragment;
    public final AlertDialog dialog;
    public final int position;

    public DeleteEntryClickListener(HistoryFragment fragment, AlertDialog dialog, int position, int action)
    {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        if (this.action == 0)
        {
            int noSelection = HistoryFragment.NO_SELECTION;
            this.fragment.getClass();
            this.dialog.dismiss();
            // Converts the position to a reversed index: with itemCount 5, position 0 becomes 4
            // and position 4 becomes 0. This dialog is dismissed before the note dialog opens.
            this.fragment.showEditNoteDialog(this.fragment.itemCount - this.position - 1);
        }
        else
        {
            int noSelection = HistoryFragment.NO_SELECTION;
            this.fragment.getClass();
            this.dialog.dismiss();
            // Unlike the edit path, the position is passed through unchanged.
            this.fragment.deleteItem(this.position);
        }
    }
}
