/*
 * Holds the shared helpers and tests for the history screen. A run starts the calculator, computes
 * three expressions, taps the result to start HistoryActivity, and stops the calculator beneath it
 * as Android would. Tapping a history row starts an intent back to the calculator, and back()
 * delivers that intent to the same controller. The static helpers are reused by FavoritesTest and
 * StatisticsTest. They follow each click with a looper idle or a polling await, because views and
 * database rows change only after posted or background work runs.
 */
package com.example.simplecalculate.history;

import static com.example.simplecalculate.start.StartFlowTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.start.StartFlowTest;
import com.example.simplecalculate.ui.activity.HistoryActivity;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.history.HistoryFragment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.DataBaseCalculate;
import records.CalculationAdapter;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The history screen over three computed expressions. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Before
    public void keystore() {
        // Each test class installs the host keystore before any screen opens.
        host.TestKeyStore.install();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the calculator, computes 1+2, 3×4, 9-5, opens history by tapping the result. */
    static HistoryActivity openHistory() {
        return history(computed(StartFlowTest.calculator()));
    }

    /** Computes 1+2, 3×4, 9-5 in the calculator. */
    static ActivityController<MainActivity> computed(ActivityController<MainActivity> calculator) {
        MainActivity main = calculator.get();
        // Each call taps its keys in order and ends with equals, so each adds one history row.
        // That gives three rows, the newest being 9-5=4.
        StartFlowTest.press(main, 1, R.id.std_1, R.id.std_plus, R.id.std_2, R.id.std_equals);
        StartFlowTest.press(main, 1, R.id.std_3, R.id.std_multiply, R.id.std_4, R.id.std_equals);
        StartFlowTest.press(main, 1, R.id.std_9, R.id.std_minus, R.id.std_5, R.id.std_equals);
        return calculator;
    }

    /** Closes the calculator and starts it as a new process does, its flags at their first values. */
    static ActivityController<MainActivity> restart(ActivityController<MainActivity> calculator) {
        // Destroys the old activity. The statics below outlive activities in the one test process,
        // so they are reset by hand before the calculator starts again.
        calculator.pause().stop().destroy();
        AppSettings.restoreHistory = true;
        AppSettings.firstLaunch = true;
        return StartFlowTest.calculator();
    }

    /** The calculator (singleTask), stopped under history, takes the intent history started. */
    static MainActivity back(ActivityController<MainActivity> calculator, Intent back) {
        // Checks that the intent history started really targets MainActivity before delivering it.
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // newIntent hands the intent to the existing instance as a new intent, as singleTask reuse
        // does. restart and resume then bring the stopped activity back to the front.
        calculator.newIntent(back).restart().resume();
        idle();
        return calculator.get();
    }

    /** Opens history by tapping the calculator's result; the calculator stops under it. */
    static HistoryActivity history(ActivityController<MainActivity> calculator) {
        MainActivity main = calculator.get();
        // A tap on the result view is what starts history. The intent is taken from the shadow's
        // started-activity queue, not launched by Robolectric.
        main.findViewById(R.id.result_view).performClick();
        idle();
        // Stopping the calculator here is what lets back() later call restart() on it.
        calculator.pause().stop();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), intent.getComponent().getClassName());
        // visible() attaches the window, so dialogs and clicks behave as they would on screen.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().visible().get();
        idle();
        return history;
    }

    static HistoryFragment fragment(HistoryActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.history_nav_host);
        // The primary navigation fragment is the page the nav host currently shows, the history
        // list here.
        return (HistoryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Idles the main looper until cond holds (Room and LitePal work runs on Rx's io threads). */
    static void await(BooleanSupplier cond) {
        StartFlowTest.waitUntil("condition not met in time", cond);
    }

    /** Long-presses row pos and clicks the item menu's button id. */
    static void itemMenu(HistoryFragment fragment, int pos, int id) {
        // A long press on the row shows the item menu, which is then the latest dialog and
        // provides the button.
        list(fragment).findViewHolderForAdapterPosition(pos).itemView.performLongClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    static RecyclerView list(HistoryFragment fragment) {
        RecyclerView recycler = fragment.requireView().findViewById(R.id.history_recycler);
        // Lays the list out tall enough for every row to get a view holder before positions are
        // looked up.
        laidOut(recycler, 4000);
        return recycler;
    }

    /** Taps the row at pos and returns the screen it starts. */
    static Intent tapRow(HistoryActivity activity, int pos) {
        list(fragment(activity)).findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
        // getNextStartedActivity removes the intent it returns, so each call gives a newly started
        // intent or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void historyListsTheThreeResultsNewestFirstAndEachTapBringsItsRowBack() {
        ActivityController<MainActivity> calculator = computed(StartFlowTest.calculator());
        HistoryActivity activity = history(calculator);
        HistoryFragment fragment = fragment(activity);
        assertEquals(3, list(fragment).getAdapter().getItemCount());
        // Items run newest first: index 0 is 9-5 and index 2 is 1+2. Each text is the expression,
        // a newline, then '=' and the result.
        assertEquals("9-5\n=4", fragment.items.get(0).text);
        assertEquals("1+2\n=3", fragment.items.get(2).text);

        Intent back = tapRow(activity, 1);
        // Row 1, 3×4, carries History_index 2. The index counts up from the oldest row, just as
        // the fourth saved row in StatisticsTest carries 4.
        assertEquals(2, back.getIntExtra("History_index", -1));
        MainActivity main = back(calculator, back);
        assertEquals("3×4", main.expressionView.getText().toString());
        assertEquals("12", main.resultView.getText().toString());

        // A new HistoryActivity is built through history(), because the previous one ended by
        // starting the calculator.
        main = back(calculator, tapRow(history(calculator), 2));
        assertEquals("1+2", main.expressionView.getText().toString());
        assertEquals("3", main.resultView.getText().toString());

        // A new process brings back the last row at its start, then a tap brings back another.
        calculator = restart(calculator);
        // After the restart the list still runs newest first, so row 0 is 9-5 and the calculator
        // shows it.
        main = back(calculator, tapRow(history(calculator), 0));
        assertEquals("9-5", main.expressionView.getText().toString());
        assertEquals("4", main.resultView.getText().toString());
    }

    @Test
    public void itemMenuCopiesSharesNotesAndDeletes() {
        HistoryActivity activity = openHistory();
        HistoryFragment fragment = fragment(activity);

        // Copying joins expression and result with '=', without the newline of the row text.
        itemMenu(fragment, 0, R.id.history_menu_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("9-5=4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        itemMenu(fragment, 0, R.id.history_menu_share);
        // Sharing wraps an ACTION_SEND text intent in a chooser, so the text is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("9-5=4", send.getStringExtra(Intent.EXTRA_TEXT));

        // Here the second menu item opens the note editor. Saving updates both the in-memory item
        // and the stored row.
        itemMenu(fragment, 0, R.id.history_menu_second);
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.edit_note_edit)).setText("rent");
        note.findViewById(R.id.edit_note_save).performClick();
        idle();
        assertEquals("rent", fragment.items.get(0).note);
        // In LitePal's list the newest row is at index 2, while the history list shows it at
        // position 0.
        assertEquals("rent", LitePal.findAll(DataBaseCalculate.class).get(2).getNoteStr());

        // Deleting position 1, 3×4, leaves 9-5 and 1+2. 1+2 moves up to index 1 and the table
        // keeps two rows.
        itemMenu(fragment, 1, R.id.history_menu_delete);
        assertEquals(2, list(fragment).getAdapter().getItemCount());
        assertEquals("1+2\n=3", fragment.items.get(1).text);
        assertEquals(2, LitePal.count(DataBaseCalculate.class));
    }

    @Test
    public void tappingARowsTimeOpensThatRowsMenuBelowIt() {
        HistoryActivity activity = openHistory();
        RecyclerView recycler = list(fragment(activity));
        ((CalculationAdapter.RowHolder) recycler.findViewHolderForAdapterPosition(2)).timeView.performClick();
        idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // The menu window uses TOP gravity, so it is placed from the top of the screen, which lets
        // it sit below the tapped row.
        assertEquals(Gravity.TOP, menu.getWindow().getAttributes().gravity);
        menu.findViewById(R.id.history_menu_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Position 2 is the oldest row, 1+2, so its text is what gets copied.
        assertEquals("1+2=3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void clearAllEmptiesHistory() {
        HistoryActivity activity = openHistory();
        HistoryFragment fragment = fragment(activity);
        activity.findViewById(R.id.history_clear_button).performClick();
        idle();
        // The negative button of the confirm dialog is the one that carries out the clear, as with
        // the favourite delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.fraction_dialog_negative).performClick();
        idle();
        assertEquals(0, list(fragment).getAdapter().getItemCount());
        // Both the adapter and the LitePal table are checked, so the clear must reach the database
        // and not only the view.
        assertEquals(0, LitePal.count(DataBaseCalculate.class));
    }
}
