/*
 * Handles the two mode buttons of the statistics sheet that are never hidden. It writes the chosen
 * mode into the shared selectedMode, refreshes the buttons and text from the current entry list,
 * then posts a scroll to the end of the result line.
 */
package app.history.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class StatsModeClickListener implements View.OnClickListener
{
    public final int mode;
    public final StatisticsDialogFragment dialog;
    public final Button[] buttons;
    public final TextView resultView;
    public final AtomicReference listRef;
    public final HorizontalScrollView scrollView;

    public StatsModeClickListener(StatisticsDialogFragment dialog, Button[] buttons, TextView resultView, AtomicReference listRef, HorizontalScrollView scrollView, int mode)
    {
        this.mode = mode;
        this.dialog = dialog;
        this.buttons = buttons;
        this.resultView = resultView;
        this.listRef = listRef;
        this.scrollView = scrollView;
    }

    @Override
    public void onClick(View view)
    {
        // Mode 0 maps to selectedMode 2 and any other value maps to 3, which are the indices of
        // the mean and sum buttons in refreshButtons.
        if (this.mode == 0)
        {
            dialog.selectedMode = 2; // mean
            dialog.refreshButtons(buttons, resultView, (List) listRef.get());
            // The scroll is posted rather than called directly, so it runs on the UI queue after
            // the text update.
            scrollView.post(new ScrollToEndRunnable(scrollView, 1));
            return;
        }
        
        dialog.selectedMode = 3; // sum
        dialog.refreshButtons(buttons, resultView, (List) listRef.get());
        scrollView.post(new ScrollToEndRunnable(scrollView, 2));
    }
}
