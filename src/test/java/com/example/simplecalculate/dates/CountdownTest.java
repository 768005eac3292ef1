/*
 * Drives the date screen's countdown tab through Robolectric and checks both what its lists show
 * and what Room keeps. openCountdowns builds DateActivity, turns the pager to the countdown page
 * and returns that page. editor, pickDate and submit then work the add/edit dialog that the page
 * opens, and text reads a label from a row. Tests that restart the screen reopen it into the same
 * holder slot, so the list they read afterwards comes from the stored rows. Some tests hold
 * io-scheduled writes in a TestScheduler and release them on a separate thread, so the dialog is
 * gone before its save runs.
 */
package com.example.simplecalculate.dates;

import static com.example.simplecalculate.start.StartFlowTest.laidOut;
import static com.example.simplecalculate.start.StartFlowTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.date.database.DateDataBase;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.start.StartFlowTest;
import com.example.simplecalculate.tools.MenuTest;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.activity.DateActivity;
import com.example.simplecalculate.ui.date.DateCalFragment;
import com.example.simplecalculate.ui.date.DateEditDialogFragment;
import com.example.simplecalculate.ui.date.DateFragment2;
import com.example.simplecalculate.ui.date.data.DateData;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** The countdown page of DateActivity: dated entries added, edited, pinned and deleted (Room). */
@RunWith(RobolectricTestRunner.class)
public class CountdownTest {

    /** Each test's app has its own files; the database the last test opened stays in a static. */
    @Before
    public void forgetLastDatabase() {
        DateDataBase.instance = null;
        // The view-model factory kept by StartFlowTest is cleared along with the database, so
        // neither carries over from an earlier test.
        StartFlowTest.forgetViewModelFactory();
    }

    /** Opens DateActivity and turns its pager to the countdown tab. */
    private static DateFragment2 openCountdowns(ActivityController<DateActivity>[] holder) {
        return openCountdowns(holder, new Intent(RuntimeEnvironment.getApplication(), DateActivity.class));
    }

    /**
     * The one-slot array passes the controller back to the caller, which needs it to restart the
     * activity; the page itself is the return value. setup() drives the activity through create,
     * start and resume, and the US default locale keeps formatted text in the form the assertions
     * compare against.
     */
    private static DateFragment2 openCountdowns(ActivityController<DateActivity>[] holder, Intent intent) {
        Locale.setDefault(Locale.US);
        holder[0] = Robolectric.buildActivity(DateActivity.class, intent).setup();
        Fragment host = holder[0].get().getSupportFragmentManager().findFragmentById(R.id.date_nav_host);
        // The nav host's primary fragment is the date calculator that owns the pager; item 1 is
        // the countdown tab, and it is selected without smooth scrolling so no animation has to
        // finish first.
        DateCalFragment cal = (DateCalFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        ViewPager2 pager = cal.viewPager;
        pager.setCurrentItem(1, false);
        // ViewPager2's fragment adapter tags each page "f" plus its item id, so "f1" is the
        // countdown page once the pager has created it; the second wait is for the page's view,
        // where the adapters and buttons used later live.
        waitUntil("countdown page", () -> cal.getChildFragmentManager().findFragmentByTag("f1") != null);
        DateFragment2 page = (DateFragment2) cal.getChildFragmentManager().findFragmentByTag("f1");
        waitUntil("countdown page", () -> page.getView() != null);
        return page;
    }

    /**
     * Reads the label with the given id inside a list row or card; an id that is not a TextView
     * throws ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static DateEditDialogFragment editor(DateFragment2 page) {
        // The add and edit buttons show the dialog under the tag "date_dialog" in the page's child
        // manager; waiting until nameEdit is non-null makes sure the dialog's fields are set
        // before a test types into them.
        waitUntil("countdown page", () -> page.getChildFragmentManager().findFragmentByTag("date_dialog") != null);
        DateEditDialogFragment editor = (DateEditDialogFragment) page.getChildFragmentManager().findFragmentByTag("date_dialog");
        waitUntil("countdown page", () -> editor.nameEdit != null);
        return editor;
    }

    /** Turns the editor's picker to the date daysAhead from now and confirms it. */
    private static void pickDate(DateEditDialogFragment editor, int daysAhead) {
        // dateButton opens the picker held in editor.dialog. Setting the picker to today plus
        // daysAhead and pressing its submit button carries that date into the editor, and idling
        // the main looper runs what the submit posted. For example, daysAhead -3 on the 10th sets
        // the 7th.
        assertTrue(editor.dateButton.performClick());
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, daysAhead);
        editor.dialog.setDate(date);
        assertTrue(editor.dialog.contentContainer.findViewById(R.id.btnSubmit).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void submit(DateEditDialogFragment editor) {
        // Presses the editor's own save button; validation decides whether the dialog closes or
        // stays open with a toast, and the tests check each outcome.
        assertTrue(editor.getDialog().findViewById(R.id.submit_button).performClick());
    }

    @Test
    public void countdownAddedEditedAndDeleted() throws InterruptedException {
        // Java does not allow generic array creation, so a raw ActivityController array is created
        // and assigned unchecked.
        ActivityController<DateActivity>[] holder = new ActivityController[1];
        DateFragment2 page = openCountdowns(holder);
        // Counted first, so every later check is relative to whatever the list already held.
        int before = page.dateAdapter.getItemCount();

        assertTrue(page.addButton.performClick());
        DateEditDialogFragment add = editor(page);
        add.nameEdit.setText("Trip");
        pickDate(add, 10);
        submit(add);
        // Saving is asynchronous, so the new count is awaited before the row is read.
        waitUntil("countdown page", () -> page.dateAdapter.getItemCount() == before + 1);
        View row = laidOut(page.dateRecycler, 20000).getChildAt(0);
        assertEquals("Trip", text(row, R.id.countdown_name));
        assertEquals("10", text(row, R.id.days));
        assertEquals(page.getString(R.string.date_left_days), text(row, R.id.status_text));

        // Restart: the entry is read back from Room.
        holder[0].pause().stop().destroy();
        // Reopening creates a new page and a new adapter, so getting the count back proves the
        // entry outlived the destroyed activity rather than living only in the old adapter.
        DateFragment2 again = openCountdowns(holder);
        waitUntil("countdown page", () -> again.dateAdapter.getItemCount() == before + 1);
        row = laidOut(again.dateRecycler, 20000).getChildAt(0);
        assertEquals("Trip", text(row, R.id.countdown_name));

        // Edit and pin it: the row's top button opens the editor with the entry.
        int oldId = ((DateData) again.dateAdapter.snapshot().get(0)).getId();
        assertTrue(row.findViewById(R.id.btn_top).performClick());
        DateEditDialogFragment edit = editor(again);
        assertEquals("Trip", edit.nameEdit.getText().toString());
        edit.nameEdit.setText("Holiday");
        edit.topTagSwitch.setChecked(true);
        // The dialog is gone before the io writes run, as on a busy device.
        TestScheduler ioScheduler = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> ioScheduler);
        try {
            submit(edit);
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog has already been removed while none of its writes have run, which is the
            // order the wait below has to cope with.
            assertNull(again.getChildFragmentManager().findFragmentByTag("date_dialog"));
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Room refuses the main thread, so the held writes run on another one.
        Thread writes = new Thread(ioScheduler::triggerActions);
        // Joining means all the held writes have reached Room; the list update they cause still
        // arrives asynchronously, hence the polling that follows.
        writes.start();
        writes.join();
        // Pinning deletes the row and inserts it again under a new id; the list may be empty, or
        // show the old row updated, before that.
        waitUntil("the entry is renamed and pinned", () -> again.dateAdapter.getItemCount() > 0
                && ((DateData) again.dateAdapter.snapshot().get(0)).getId() != oldId
                && "Holiday".equals(((DateData) again.dateAdapter.snapshot().get(0)).getCountdownName())
                && ((DateData) again.dateAdapter.snapshot().get(0)).isTopTag());
        // One row more than at the start, not two, so the re-insert replaced the old row instead
        // of adding a duplicate.
        assertEquals(before + 1, again.dateAdapter.getItemCount());

        // Delete it through the confirm dialog (the row bound to it, not the old row animating out).
        row = laidOut(again.dateRecycler, 20000).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(row.findViewById(R.id.btn_delete).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The confirm dialog's button with the negative id is the one that deletes here; the count
        // dropping back to before shows the row is gone.
        assertTrue(confirm.findViewById(R.id.fraction_dialog_negative).performClick());
        waitUntil("countdown page", () -> again.dateAdapter.getItemCount() == before);
    }

    /** Pinning a saved entry with a daily cycle and no day count is refused: the row is not re-saved. */
    @Test
    public void refusedPinLeavesTheSavedRow() throws InterruptedException {
        ActivityController<DateActivity>[] holder = new ActivityController[1];
        DateFragment2 page = openCountdowns(holder);
        assertTrue(page.addButton.performClick());
        DateEditDialogFragment add = editor(page);
        add.nameEdit.setText("Trip");
        // No date is picked, so the entry is saved with the editor's default date.
        submit(add);
        waitUntil("countdown page", () -> page.dateAdapter.getItemCount() == 1);
        // Kept so the row can be looked up directly in the database after the refused edit.
        int id = ((DateData) page.dateAdapter.snapshot().get(0)).getId();
        View row = laidOut(page.dateRecycler, 20000).getChildAt(0);
        assertTrue(row.findViewById(R.id.btn_top).performClick());
        DateEditDialogFragment edit = editor(page);
        edit.topTagSwitch.setChecked(true);
        // Spinner item 1 combined with an emptied day count is what the editor refuses to save.
        edit.cycleTypeSpinner.performItemClick(1);
        edit.cycleNumberEdit.setText("");
        TestScheduler ioScheduler = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> ioScheduler);
        try {
            submit(edit);
            shadowOf(Looper.getMainLooper()).idle();
            // The refusal shows as this toast, while any writes are still held on the test
            // scheduler.
            assertEquals("天数不能为空", ShadowToast.getTextOfLatestToast());
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Any write the refused save had queued runs now, so the query below sees the database
        // after everything has happened.
        Thread writes = new Thread(ioScheduler::triggerActions);
        writes.start();
        writes.join();
        try (android.database.Cursor c = DateDataBase.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT id FROM date_data WHERE id = ?", new Object[]{id})) {
            // The row with the original id is still there, so no delete from the pin path went
            // through.
            assertEquals(1, c.getCount());
        }
    }

    /** A new entry saved pinned is listed once, above a newer unpinned one. */
    @Test
    public void newPinnedEntryIsListedOnceOnTop() {
        ActivityController<DateActivity>[] holder = new ActivityController[1];
        DateFragment2 page = openCountdowns(holder);
        for (String name : new String[]{"Pinned", "Later"}) {
            assertTrue(page.addButton.performClick());
            DateEditDialogFragment add = editor(page);
            add.nameEdit.setText(name);
            // Only the first entry has the pin switch on. Each name is awaited before the next
            // add, so "Pinned" is saved first and "Later" is the newer entry.
            add.topTagSwitch.setChecked(name.equals("Pinned"));
            submit(add);
            waitUntil("the entry is listed", () -> page.dateAdapter.snapshot().stream().anyMatch(d -> name.equals(((DateData) d).getCountdownName())));
        }
        // Restarting reads both entries back from Room. A count of exactly 2 rules out the pinned
        // entry appearing twice, and "Pinned" at position 0 shows the pin outranks the newer row.
        holder[0].pause().stop().destroy();
        DateFragment2 again = openCountdowns(holder);
        waitUntil("countdown page", () -> again.dateAdapter.getItemCount() > 0);
        assertEquals(2, again.dateAdapter.getItemCount());
        assertEquals("Pinned", ((DateData) again.dateAdapter.snapshot().get(0)).getCountdownName());
    }

    @Test
    public void toolbarSwitchesGridToListAndKeepsItAfterRestart() {
        ActivityController<DateActivity>[] holder = new ActivityController[1];
        MainActivity main = StartFlowTest.startCalculator();
        // The date screen is started with the intent the calculator's tool menu produces, so there
        // is a MainActivity to pause later.
        DateFragment2 page = openCountdowns(holder, MenuTest.tap(main, MenuTest.toolMenu(main), R.string.date));
        assertTrue(page.dateRecycler.getLayoutManager() instanceof GridLayoutManager);
        DateCalFragment cal = (DateCalFragment) page.getParentFragment();
        // On this screen the toolbar's weight_export item opens a menu dialog; its delete entry is
        // hidden, and its second entry switches the countdown list from grid to a non-grid layout.
        assertTrue(cal.toolbar.getMenu().performIdentifierAction(R.id.weight_export, 0));
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, menu.findViewById(R.id.history_menu_delete).getVisibility());
        assertTrue(menu.findViewById(R.id.history_menu_second).performClick());
        assertFalse(page.dateRecycler.getLayoutManager() instanceof GridLayoutManager);

        // Leaving the app saves the choice (MainActivity.onPause); a new process reads it back.
        holder[0].pause().stop().destroy();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // Setting the static back to false drops the in-memory choice, so the list layout seen
        // after the restart has to come from what was saved.
        AppSettings.moreDateLayoutMode = false;
        main = StartFlowTest.startCalculator();
        page = openCountdowns(holder, MenuTest.tap(main, MenuTest.toolMenu(main), R.string.date));
        assertFalse(page.dateRecycler.getLayoutManager() instanceof GridLayoutManager);
        // Reset again so the static does not carry this value into tests that run later.
        AppSettings.moreDateLayoutMode = false;
    }

    @Test
    public void builtInMonthEndShowsDaysLeft() {
        ActivityController<DateActivity>[] holder = new ActivityController[1];
        DateFragment2 page = openCountdowns(holder);
        // Five built-in cards are awaited before any is read.
        waitUntil("countdown page", () -> page.countdownAdapter.getItemCount() == 5);
        // Scrolling to position 3 makes the month-end card the first child after layout.
        page.countdownRecycler.scrollToPosition(3);
        View card = laidOut(page.countdownRecycler, 20000).getChildAt(0);
        assertEquals(page.getString(R.string.countdown_month_end), text(card, R.id.item_countdown_card_title_text));
        Calendar now = Calendar.getInstance();
        // The count includes today: on the 30th of a 31-day month it is 31 - 30 + 1 = 2.
        int left = now.getActualMaximum(Calendar.DAY_OF_MONTH) - now.get(Calendar.DAY_OF_MONTH) + 1;
        assertEquals(String.valueOf(left), text(card, R.id.item_countdown_card_value_text));
    }

    /** The built-in Labour Day card (2023-05-01, yearly) counts down to the next 1 May. */
    @Test
    public void builtInLabourDayCountsToNextFirstOfMay() {
        ActivityController<DateActivity>[] holder = new ActivityController[1];
        DateFragment2 page = openCountdowns(holder);
        waitUntil("countdown page", () -> page.countdownAdapter.getItemCount() == 5);
        View card = laidOut(page.countdownRecycler, 20000).getChildAt(0);
        assertEquals(page.getString(R.string.countdown_labour_day), text(card, R.id.item_countdown_card_title_text));
        LocalDate today = LocalDate.now();
        // Uses this year's 1 May, moved a year on only when it has already passed. On 1 May itself
        // the count is 0; in June the target is next year's 1 May.
        LocalDate next = today.withMonth(5).withDayOfMonth(1);
        if (next.isBefore(today)) {
            next = next.plusYears(1);
        }
        // The date label must contain the yyyy-MM-dd form that LocalDate.toString gives; the
        // message argument prints the label if the check fails.
        assertTrue(text(card, R.id.item_countdown_card_date_text), text(card, R.id.item_countdown_card_date_text).contains(next.toString()));
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(today, next)), text(card, R.id.item_countdown_card_value_text));
    }

    @Test
    public void passedDateShowsDaysPassed() {
        ActivityController<DateActivity>[] holder = new ActivityController[1];
        DateFragment2 page = openCountdowns(holder);
        assertTrue(page.addButton.performClick());
        DateEditDialogFragment add = editor(page);
        add.nameEdit.setText("Exam");
        pickDate(add, -3);
        submit(add);
        // Exactly one row is expected because forgetLastDatabase leaves this test with a fresh
        // database.
        waitUntil("countdown page", () -> page.dateAdapter.getItemCount() == 1);
        View row = laidOut(page.dateRecycler, 20000).getChildAt(0);
        // Not tagged as counted-up, so the passed days show as a negative count under the "passed" label.
        assertEquals("-3", text(row, R.id.days));
        assertEquals(page.getString(R.string.date_passed_days), text(row, R.id.status_text));
    }

    @Test
    public void weeklyRepeatMovesAPassedDateOn() {
        ActivityController<DateActivity>[] holder = new ActivityController[1];
        DateFragment2 page = openCountdowns(holder);
        assertTrue(page.addButton.performClick());
        DateEditDialogFragment add = editor(page);
        add.nameEdit.setText("Class");
        // Spinner item 2 is the weekly cycle, checked through the label it displays.
        add.cycleTypeSpinner.performItemClick(2);
        assertEquals("每周", add.cycleTypeSpinner.getText().toString());
        pickDate(add, -3);
        submit(add);
        waitUntil("countdown page", () -> page.dateAdapter.getItemCount() == 1);
        View row = laidOut(page.dateRecycler, 20000).getChildAt(0);
        // A date 3 days past with a weekly repeat moves to its next occurrence, 7 - 3 = 4 days
        // ahead, under the days-left label.
        assertEquals("4", text(row, R.id.days));
        assertEquals(page.getString(R.string.date_left_days), text(row, R.id.status_text));
    }

    @Test
    public void emptyNameIsRefused() {
        ActivityController<DateActivity>[] holder = new ActivityController[1];
        DateFragment2 page = openCountdowns(holder);
        assertTrue(page.addButton.performClick());
        DateEditDialogFragment add = editor(page);
        // Submitted with nothing typed.
        submit(add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(add.getDialog().isShowing());
        // The refused save leaves the entry's name unset and keeps the dialog fragment attached,
        // so editing can continue.
        assertNull(add.dateData.getCountdownName());
        assertNotNull(page.getChildFragmentManager().findFragmentByTag("date_dialog"));
    }
}
