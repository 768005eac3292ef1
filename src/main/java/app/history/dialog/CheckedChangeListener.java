/*
 * When the statistics dialog's check box flips, rebuilds its entries from the dialog's calculates
 * using the new checked state. It then hands the list to the shared reference and the adapter,
 * recomputes the dialog's values and result text, and finally scrolls the strip to its end.
 */
package app.history.dialog;

import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.example.simplecalculate.ui.activity.MainActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The statistics dialog's check box: rebuilds the listed entries with the new setting
 * (MainActivity.buildHistoryItems), shows them and redraws the result over the ticked ones.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final StatisticsDialogFragment dialog;
    public final AtomicReference listRef;
    public final TextView resultView;
    public final HorizontalScrollView scrollView;
    public final HistoryAdapter adapter;

    public CheckedChangeListener(StatisticsDialogFragment dialog, AtomicReference listRef, TextView resultView,
            HorizontalScrollView scrollView, HistoryAdapter adapter) {
        this.dialog = dialog;
        this.listRef = listRef;
        this.resultView = resultView;
        this.scrollView = scrollView;
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        List items = MainActivity.buildHistoryItems(dialog.calculates, isChecked);
        // The list is stored in the reference first, so later reads of it see the rebuilt list and
        // not the previous one.
        listRef.set(items);
        adapter.items = items;
        adapter.notifyDataSetChanged();
        // toValueArray throws when a selected entry's result is not a number. Clearing arrayList
        // to null then keeps showResult from using values left over from the earlier list.
        try {
            dialog.arrayList = CalcEntry.toValueArray(items);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.arrayList = null;
        }
        StatisticsDialogFragment.showResult(dialog.arrayList, dialog.selectedMode, resultView);
        dialog.appendExpression(resultView, items);
        // This is posted to the view's queue, so the scroll runs after this callback and the text
        // changes made above.
        scrollView.post(new ScrollToEndRunnable(scrollView, 3));
    }
}
