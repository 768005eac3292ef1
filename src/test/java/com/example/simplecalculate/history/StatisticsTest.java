/*
 * Tests the statistics sheet, a dialog fragment tagged history_statics_dialog. It opens either
 * from a long press on plus in the calculator or from a history row's menu. Its list runs oldest
 * first, and tapping rows ticks them. The result line shows their sum, or their mean after the
 * mean button. Confirm from the calculator appends the result to the current expression, while
 * confirm from history saves a new row and reopens the calculator on it. With nothing ticked the
 * sum is 0, the mean is an error, and confirm refuses with a toast.
 */
package com.example.simplecalculate.history;

import static com.example.simplecalculate.start.StartFlowTest.laidOut;
import static com.example.simplecalculate.history.HistoryTest.fragment;
import static com.example.simplecalculate.history.HistoryTest.idle;
import static com.example.simplecalculate.history.HistoryTest.itemMenu;
import static com.example.simplecalculate.history.HistoryTest.openHistory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.start.StartFlowTest;
import com.example.simplecalculate.ui.activity.HistoryActivity;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.history.HistoryFragment;

import app.history.dialog.StatisticsDialogFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The statistics sheet over ticked results. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    @Before
    public void setUp() {
        host.TestKeyStore.install();
        // A process-wide static, reset so that one test's choice does not carry into the next.
        AppSettings.statisticsChecked = false;
    }

    /** Ticks the sheet's rows at these positions (the list runs oldest first). */
    static Dialog tick(StatisticsDialogFragment sheet, int... positions) {
        Dialog dialog = sheet.getDialog();
        RecyclerView rows = dialog.findViewById(R.id.stats_list);
        // Laying the list out first gives every row a view holder that can be clicked.
        laidOut(rows, 4000);
        for (int position : positions) {
            // The rows are ticked one after another without idling in between, and the looper runs
            // once after the last click.
            rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        idle();
        return dialog;
    }

    static String shown(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.stats_result)).getText().toString();
    }

    /** Computes 1+2, 3×4, 9-5 in the calculator and long-presses plus for the sheet. */
    static StatisticsDialogFragment sheetFromCalculator(MainActivity main) {
        StartFlowTest.press(main, 1, R.id.std_1, R.id.std_plus, R.id.std_2, R.id.std_equals);
        StartFlowTest.press(main, 1, R.id.std_3, R.id.std_multiply, R.id.std_4, R.id.std_equals);
        StartFlowTest.press(main, 1, R.id.std_9, R.id.std_minus, R.id.std_5, R.id.std_equals);
        // This keyboard page is the one the presses above used. Long-pressing its plus key opens
        // the sheet.
        main.pageViews.get(1).findViewById(R.id.std_plus).performLongClick();
        idle();
        // The sheet is looked up by its fragment tag, so this returns null if the long press did
        // not show it.
        return (StatisticsDialogFragment) main.getSupportFragmentManager().findFragmentByTag("history_statics_dialog");
    }

    @Test
    public void longPressOnPlusGivesSumAndMeanOfTwoTickedResults() {
        Dialog dialog = tick(sheetFromCalculator(StartFlowTest.startCalculator()), 0, 1);
        // Positions 0 and 1 are the oldest results, 3 and 12. The sum line lists 12 first:
        // 12+3=15.
        assertEquals("12+3=15", shown(dialog));
        dialog.findViewById(R.id.stats_mean).performClick();
        // The mean divides the bracketed sum by the number of ticks: 15 ÷ 2 = 7.5.
        assertEquals("(12+3)÷2=7.5", shown(dialog));
    }

    @Test
    public void confirmFromTheCalculatorPutsTheResultIntoTheDisplay() {
        MainActivity main = StartFlowTest.startCalculator();
        Dialog dialog = tick(sheetFromCalculator(main), 0, 1);
        dialog.findViewById(R.id.stats_confirm).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The expression before confirm held the last result, 4. Confirm appends +15, and the
        // calculator shows 4+15 = 19.
        assertEquals("4+15", main.expressionView.getText().toString());
        assertEquals("19", main.resultView.getText().toString());
        // Confirming from the calculator adds no history row, so the table still holds the three
        // computed ones.
        assertEquals(3, LitePal.count(DataBaseCalculate.class));
    }

    @Test
    public void confirmFromHistoryMenuAfterARestartSavesTheResultAsANewRowAndShowsIt() {
        // Computes first, then restarts, so the sheet works from a calculator that came back as a
        // new process.
        ActivityController<MainActivity> calculator = HistoryTest.restart(HistoryTest.computed(StartFlowTest.calculator()));
        HistoryActivity activity = HistoryTest.history(calculator);
        HistoryFragment fragment = fragment(activity);
        itemMenu(fragment, 0, R.id.history_menu_first);
        StatisticsDialogFragment sheet = (StatisticsDialogFragment) fragment.getParentFragmentManager().findFragmentByTag("history_statics_dialog");
        // Positions 1 and 2 hold the results of 3×4 and 9-5, that is 12 and 4. The saved
        // expression lists them as 4+12, sum 16.
        Dialog dialog = tick(sheet, 1, 2);
        dialog.findViewById(R.id.stats_confirm).performClick();
        idle();
        List<DataBaseCalculate> rows = LitePal.findAll(DataBaseCalculate.class);
        assertEquals(4, rows.size());
        // The new row is last in LitePal's list, and its display text ends in '=' like the
        // computed rows.
        assertEquals("16", rows.get(3).getCalculateResult());
        assertEquals("4+12=", rows.get(3).getCalculateDisplay());
        Intent back = shadowOf(activity).getNextStartedActivity();
        // History_index 4 points at the new row, one past the three computed rows.
        assertEquals(4, back.getIntExtra("History_index", -1));
        // History finishes itself after starting the calculator, so back() finds it no longer in
        // front.
        assertTrue(activity.isFinishing());
        MainActivity main = HistoryTest.back(calculator, back);
        assertEquals("4+12", main.expressionView.getText().toString());
        assertEquals("16", main.resultView.getText().toString());
    }

    @Test
    public void withNothingTickedSumIsZeroMeanIsAnErrorThatConfirmRefuses() {
        HistoryActivity activity = openHistory();
        HistoryFragment fragment = fragment(activity);
        itemMenu(fragment, 0, R.id.history_menu_first);
        StatisticsDialogFragment sheet = (StatisticsDialogFragment) fragment.getParentFragmentManager().findFragmentByTag("history_statics_dialog");
        // With no positions given, nothing is ticked.
        Dialog dialog = tick(sheet);
        // An empty sum is 0, and the mean of no values shows err.
        assertEquals("0", shown(dialog));
        dialog.findViewById(R.id.stats_mean).performClick();
        assertEquals("err", shown(dialog));
        dialog.findViewById(R.id.stats_confirm).performClick();
        idle();
        assertEquals(3, LitePal.count(DataBaseCalculate.class));
        // Confirming the error leaves the table at three rows and only shows a toast.
        assertEquals(activity.getString(R.string.string2131886578), ShadowToast.getTextOfLatestToast());
    }
}
