package app.history.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The statistics dialog's extra statistic buttons: kinds 0..5 select min, max, standard deviation,
 * variance, geometric mean and median (indexes 0, 1, 4, 5, 6, 7 of the dialog's button array) and
 * redraw the result.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * kind indexes this table, so kind 2 selects mode 4. A kind outside 0..5 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] MODES = {0, 1, 4, 5, 6, 7};
    public final StatisticsDialogFragment dialog;
    public final Button[] buttons;
    public final TextView resultView;
    public final AtomicReference listRef;
    public final int kind;

    public ButtonClickListener(StatisticsDialogFragment dialog, Button[] buttons, TextView resultView, AtomicReference listRef, int kind) {
        this.dialog = dialog;
        this.buttons = buttons;
        this.resultView = resultView;
        this.listRef = listRef;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.selectedMode = MODES[kind];
        // listRef is read at click time, so the list the check box set last is the one used.
        dialog.refreshButtons(buttons, resultView, (List) listRef.get());
    }
}
