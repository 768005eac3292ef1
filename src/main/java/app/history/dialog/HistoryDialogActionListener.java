/*
 * Handles buttons inside history dialogs, each tied to the dialog it closes. 0 clears all history,
 * 1 switches to the clear-history confirmation, 2 opens the statistics bottom sheet, and any other
 * code calls d_2.l with the clicked view before dismissing.
 */
package app.history.dialog;

import android.os.Bundle;
import android.view.View;

import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.history.HistoryFragment;

import java.util.ArrayList;

import org.litepal.LitePal;

import app.dialog.AlertDialog;

public final class HistoryDialogActionListener implements View.OnClickListener
{
    public final int action;
    public final HistoryFragment fragment;
    public final AlertDialog dialog;

    public HistoryDialogActionListener(HistoryFragment fragment, AlertDialog dialog, int action)
    {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        if (this.action == 0)
        {
            ArrayList items = this.fragment.items;
            // Clearing is skipped for an empty list, but the dialog is still dismissed below.
            if (!items.isEmpty())
            {
                // The in-memory list, the adapter, the stored DataBaseCalculate rows and itemCount
                // are reset together so they stay in step; AppSettings.historyChanged records that
                // history was modified.
                items.clear();
                this.fragment.adapter.refresh();
                LitePal.deleteAll(DataBaseCalculate.class);
                this.fragment.itemCount = 0;
                AppSettings.historyChanged = true;
            }

            this.dialog.dismiss();
        }
        else if (this.action == 1)
        {
            int noSelection = HistoryFragment.NO_SELECTION;
            this.fragment.showClearHistoryDialog();
            this.dialog.dismiss();
        }
        else if (this.action == 2)
        {
            int noSelection = HistoryFragment.NO_SELECTION;
            this.fragment.getClass();
            this.dialog.dismiss();
            StatisticsDialogFragment statisticsDialog = new StatisticsDialogFragment();
            Bundle arguments = new Bundle();
            // The sheet gets a new list holding the same entries as calculations, with more
            // statistics turned off for this entry point.
            arguments.putParcelableArrayList("dataBaseCalculates", new ArrayList(this.fragment.calculations));
            arguments.putBoolean("enableMoreStatistics", false);
            statisticsDialog.setArguments(arguments);
            statisticsDialog.show(this.fragment.getParentFragmentManager(), "history_statics_dialog");
        }
        else if (this.action == 3)
        {
            int noSelection = HistoryFragment.NO_SELECTION;
            com.bumptech.glide.d_2.l(this.fragment.requireContext(), view);
            this.dialog.dismiss();
        }
        else
        {
            int noSelection = HistoryFragment.NO_SELECTION;
            com.bumptech.glide.d_2.l(this.fragment.requireContext(), view);
            this.dialog.dismiss();
        }
    }
}
