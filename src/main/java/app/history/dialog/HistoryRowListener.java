/*
 * Routes HistoryFragment row gestures by mode. In mode 0 both a tap and a long press select the
 * row. In any other mode a tap opens the save-note dialog and a long press is ignored.
 */
package app.history.dialog;

import android.view.View;

import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.ui.history.HistoryFragment;

public final class HistoryRowListener implements HistoryItemCallback {

    public final int mode;
    public final HistoryFragment fragment;
    public HistoryRowListener(HistoryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int pos, View anchor) {
        switch (mode) {
            case 0:
                fragment.selectItem(pos);
                return;
            default:
                // Rows index calculations in reverse, so pos 0 maps to the last element. With
                // itemCount 5, pos 0 reads index 4 and pos 4 reads index 0.
                fragment.showSaveNoteDialog((DataBaseCalculate) fragment.calculations.get(fragment.itemCount - pos - 1));
                return;
        }
    }

    @Override
    public final void onItemLongClick(int pos) {
        switch (mode) {
            case 0:
                fragment.selectItem(pos);
                return;
            default:
                return;
        }
    }
}
