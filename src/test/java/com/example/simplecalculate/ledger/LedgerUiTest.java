/*
 * Drives the ledger activity under Robolectric the way the menu's ledger entry starts it, then
 * checks the lock screen, bill entry from the bottom bar, the statistics and chart pages, export
 * and clear-all against both the views and the AccountViewModel2 live data. Each test starts with
 * the database singleton closed, no PasswordShare instance and the view-model factory forgotten,
 * so no PIN is stored and the lock screen first asks for a new one. The helpers build on each
 * other: open launches the activity from the menu's intent, openPastPin sets and types the PIN,
 * and openWithTwoBills adds one expense and one income and waits until both are listed. Clicks are
 * followed by idling the main looper, and results that arrive later are polled with waitUntil. The
 * controller is kept in a field so tearDown can destroy whichever activity the test last opened.
 */
package com.example.simplecalculate.ledger;

import static com.example.simplecalculate.start.StartFlowTest.distance;
import static com.example.simplecalculate.start.StartFlowTest.laidOut;
import static com.example.simplecalculate.start.StartFlowTest.pixel;
import static com.example.simplecalculate.start.StartFlowTest.screenshot;
import static com.example.simplecalculate.start.StartFlowTest.textShows;
import static com.example.simplecalculate.start.StartFlowTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AccountRecord;
import com.example.simplecalculate.data.DataAccountDatabase;
import com.example.simplecalculate.data.LabelTotal;
import com.example.simplecalculate.ui.account.AccountListFragment;
import com.example.simplecalculate.ui.account.AccountViewModel2;
import com.example.simplecalculate.ui.account.ConditionController;
import com.example.simplecalculate.ui.account.DetailFragment;
import com.example.simplecalculate.ui.account.ExpenseFragment;
import com.example.simplecalculate.ui.account.PasswordShare;
import com.example.simplecalculate.ui.account.SummaryFragment;
import com.example.simplecalculate.ui.activity.AccountsActivity;
import com.example.simplecalculate.ui.menu.data.CalFun;
import com.example.simplecalculate.ui.menu.data.MenuData;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.mikephil.charting.data.PieEntry;

import org.apache.poi.hssf.record.crypto.Biff8EncryptionKey;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.menu.MenuDataFactory;
import host.TestKeyStore;

/** The ledger as the menu's entry opens it: PIN lock, bills through the bottom bar, charts, export, clear. */
@RunWith(RobolectricTestRunner.class)
public class LedgerUiTest {
    /**
     * Six digits, each typed through the keypad by typePin; the same value unlocks the ledger,
     * decrypts the exported workbook and confirms clear-all.
     */
    private static final String PIN = "135790";
    private Application app;
    /**
     * Null until open runs; open reassigns it, so after a reopen tearDown destroys only the latest
     * activity.
     */
    private ActivityController<AccountsActivity> controller;

    @Before
    public void setUp() {
        // Called first, before any activity or database is touched in this test.
        TestKeyStore.install();
        app = RuntimeEnvironment.getApplication();
        // The database and PIN store are static singletons that outlive a single test in the same
        // JVM, so both are dropped here to start from an empty ledger with no PIN.
        closeDatabase();
        PasswordShare.instance = null;
        com.example.simplecalculate.start.StartFlowTest.forgetViewModelFactory();
    }

    @After
    public void tearDown() {
        // Null when a test fails or ends before open, so there is nothing to destroy.
        if (controller != null) controller.pause().stop().destroy();
        closeDatabase();
    }

    private static void closeDatabase() {
        if (DataAccountDatabase.instance != null) {
            // Closed before the reference is nulled, so the open connection is released rather
            // than just forgotten.
            DataAccountDatabase.instance.close();
            DataAccountDatabase.instance = null;
        }
    }

    private static void idle() {
        // Runs only the tasks already queued on the main looper, such as updates posted by a
        // click; results that arrive later are polled with waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the ledger with the intent the tool menu's "记账" entry starts. */
    private AccountsActivity open() {
        MenuData entry = null;
        // Keeps the last entry whose code is CalFun.ACCOUNT; if there is none, entry stays null.
        for (MenuData d : MenuDataFactory.createMenuItems(app)) {
            if (d.getFunCode() == CalFun.ACCOUNT) entry = d;
        }
        // A plain, fully set-up activity serves as the navigation source so its shadow can capture
        // the intent that gets started.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new app.menu2.MenuItemHelper(entry, 15, from).navigate();
        // Robolectric records the started intent instead of launching it; the ledger is then built
        // from that exact intent, extras included.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(AccountsActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(AccountsActivity.class, started).setup();
        idle();
        return controller.get();
    }

    private static int destination(AccountsActivity activity) {
        // Tests compare this id with destination ids such as R.id.passWordFragment and
        // R.id.accountsFragment to tell which page is showing.
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private static void typePin(AccountsActivity activity, String pin) {
        int[] keys = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four,
                R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine};
        for (char c : pin.toCharArray()) {
            // The digit's value indexes the key array, so '5' gives index 5 and clicks btn_five;
            // each key press is idled before the next.
            activity.findViewById(keys[c - '0']).performClick();
            idle();
        }
    }

    /** Sets the PIN in the dialog the lock screen shows while none is stored. */
    private static void setPin() {
        // Only the set-PIN dialog while it is the newest dialog, which holds right after open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText(PIN);
        ((EditText) dialog.findViewById(R.id.et_confirm_password)).setText(PIN);
        dialog.findViewById(R.id.btnPositive).performClick();
        idle();
    }

    private AccountsActivity openPastPin() {
        AccountsActivity activity = open();
        setPin();
        typePin(activity, PIN);
        // Polled rather than asserted once, because the switch to the bills page need not have
        // happened by the last idle.
        waitUntil("the bills page opens", () -> destination(activity) == R.id.accountsFragment);
        return activity;
    }

    /** The bottom bar's add button and the bill sheet; a leading "-" makes it an expense. */
    private static Dialog addBill(AccountsActivity activity, String amount, String note) {
        return addBill(activity, amount, note, 0);
    }

    /** The same, picking the sub category (its list shows once the sheet opens on an expense). */
    private static Dialog addBill(AccountsActivity activity, String amount, String note, int subType) {
        // item_album is the bottom bar's add button; its click opens the bill sheet read back as
        // the latest dialog.
        activity.findViewById(R.id.item_album).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edit_amount)).setText(amount);
        ((org.angmarch.views.NiceSpinner) sheet.findViewById(R.id.spinner_sub_type)).setSelectedIndex(subType);
        ((EditText) sheet.findViewById(R.id.etNote)).setText(note);
        // Saving is idled but not awaited; callers that need the stored bill wait on the live
        // data.
        sheet.findViewById(R.id.btn_save).performClick();
        idle();
        return sheet;
    }

    private static int count(com.github.mikephil.charting.data.ChartData<?> data) {
        // -1 marks a chart with no data at all, which keeps that case apart from an empty one in
        // the wait messages.
        return data == null ? -1 : data.getEntryCount();
    }

    private static List<?> value(androidx.lifecycle.MutableLiveData<?> data) {
        return data == null ? null : (List<?>) data.getValue();
    }

    /** An expense 12.50 (first category, 日常,餐饮) and an income 100 (first category, 主业). */
    private AccountsActivity openWithTwoBills() {
        AccountsActivity activity = openPastPin();
        addBill(activity, "-12.50", "food");
        addBill(activity, "100", "salary");
        AccountViewModel2 vm = activity.viewModel;
        // Per the assertions in expenseAndIncomeAreListedWithTheirTotals, summaryLiveData holds
        // the income and yearSumLiveData the expense, so one entry in each means both saves
        // landed; the first lambda builds the failure message only when it is needed.
        waitUntil(() -> "both bills are listed: " + value(vm.summaryLiveData) + " / " + value(vm.yearSumLiveData), () -> value(vm.summaryLiveData) != null && value(vm.summaryLiveData).size() == 1
                && value(vm.yearSumLiveData) != null && value(vm.yearSumLiveData).size() == 1);
        return activity;
    }

    @Test
    public void menusLedgerEntryOpensTheLockScreen() {
        AccountsActivity activity = open();
        // With no PIN stored, the lock screen is the first page and it shows the dialog with a
        // confirm field.
        assertEquals(R.id.passWordFragment, destination(activity));
        assertNotNull("the set-PIN dialog shows", ShadowDialog.getLatestDialog().findViewById(R.id.et_confirm_password));
    }

    @Test
    public void wrongPinLocksAndTheRightOneOpensTheLedger() {
        AccountsActivity activity = open();
        setPin();
        // Six wrong six-digit entries in a row; the message read next is the lock text.
        for (int i = 0; i < 6; i++) {
            typePin(activity, "111111");
        }
        String locked = ((TextView) activity.findViewById(R.id.tv_msg)).getText().toString();
        String template = activity.getString(R.string.password_too_long);
        // Six failures lock for three minutes; the code shows the whole minutes left.
        assertTrue(locked, locked.equals(text.TextFormatter.format(template, 2L)) || locked.equals(text.TextFormatter.format(template, 3L)));
        // Either 2 or 3 is accepted above, because the minutes shown can drop once any time passes
        // after the lock. The right PIN typed now is checked to change nothing.
        typePin(activity, PIN);
        assertEquals("locked: even the right PIN is refused", R.id.passWordFragment, destination(activity));

        // The locked activity is torn down before a new one is opened over the same stored state.
        controller.pause().stop().destroy();
        // Writes the stored PIN record directly with "numbers" at 0; the right PIN is then
        // expected to open the ledger after reopening.
        PasswordShare.getInstance(app).saveString("password", "{\"password\":\"" + PIN + "\",\"numbers\":0}");
        AccountsActivity again = open();
        typePin(again, PIN);
        waitUntil("the right PIN opens the bills page", () -> destination(again) == R.id.accountsFragment);
    }

    @Test
    public void expenseAndIncomeAreListedWithTheirTotals() {
        AccountsActivity activity = openWithTwoBills();
        AccountViewModel2 vm = activity.viewModel;
        AccountRecord food = (AccountRecord) value(vm.yearSumLiveData).get(0);
        // Amounts are stored as whole hundredths without the sign: "-12.50" becomes 1250, and
        // "100" later becomes 10000.
        assertEquals(1250L, food.money);
        assertEquals("food", food.remark);
        assertEquals("日常,餐饮", food.typeDescribe);
        AccountRecord salary = (AccountRecord) value(vm.summaryLiveData).get(0);
        assertEquals(10000L, salary.money);
        assertEquals("主业", salary.typeDescribe);
        // The per-label totals arrive separately from the bill lists, so they are awaited too:
        // mapLiveData carries the income total and detailLiveData the expense total.
        waitUntil("the year totals", () -> value(vm.mapLiveData) != null && !value(vm.mapLiveData).isEmpty()
                && value(vm.detailLiveData) != null && !value(vm.detailLiveData).isEmpty());
        assertEquals(10000L, ((LabelTotal) value(vm.mapLiveData).get(0)).total);
        assertEquals(1250L, ((LabelTotal) value(vm.detailLiveData).get(0)).total);
        // The income was saved last, so its tab is the one left showing.
        assertEquals("the last bill's tab is shown", R.id.accountsFragment, destination(activity));
    }

    @Test
    public void anEmptyAmountIsRefused() {
        AccountsActivity activity = openPastPin();
        Dialog sheet = addBill(activity, "", "nothing");
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        // The empty amount is caught on save, with the toast text above, before the sheet is
        // dismissed.
        assertTrue("the sheet stays open", sheet.isShowing());
    }

    @Test
    public void chartsHoldTheMonthBalanceAndTheCategoryShares() {
        AccountsActivity activity = openWithTwoBills();
        SummaryFragment summary = summary(activity);
        // Awaited until each pie has one entry, one per main category with one bill each, and the
        // bar chart has 12, one per month.
        waitUntil(() -> "the charts have data: " + count(summary.expensePieChart.getData()) + " " + count(summary.incomePieChart.getData())
                + " " + count(summary.barChart.getData()), () -> count(summary.expensePieChart.getData()) == 1
                && count(summary.incomePieChart.getData()) == 1 && count(summary.barChart.getData()) == 12);
        PieEntry expense = (PieEntry) summary.expensePieChart.getData().getDataSetByIndex(0).getEntries().get(0);
        assertEquals(12.5f, expense.getValue(), 1e-4);
        // The bill's typeDescribe is "日常,餐饮", but the pie groups by the part before the comma.
        assertEquals("the pie sums by main category", "日常", expense.getLabel());
        PieEntry income = (PieEntry) summary.incomePieChart.getData().getDataSetByIndex(0).getEntries().get(0);
        assertEquals(100f, income.getValue(), 1e-4);
        assertEquals("主业", income.getLabel());
        // One bar a month; this month's balance is 100 - 12.50.
        int month = Calendar.getInstance().get(Calendar.MONTH);
        // Calendar.MONTH is zero-based and indexes the bar entries directly; the bar holds income
        // minus expense, 100 - 12.5 = 87.5. It is also the chart's largest value because no other
        // month has bills.
        assertEquals(87.5f, summary.barChart.getData().getDataSetByIndex(0).getEntries().get(month).getY(), 1e-4);
        assertEquals(87.5f, summary.barChart.getData().getYMax(), 1e-4);
    }

    @Test
    public void billsOfOneCategoryAddUpOnTheStatisticsPage() {
        AccountsActivity activity = openPastPin();
        // Sub-category 0 here and 1 below; the wait shows both still fall under the main category
        // 日常.
        addBill(activity, "-36", "food");
        addBill(activity, "-8.80", "bus", 1);
        activity.findViewById(R.id.item_icon_2).performClick();
        waitUntil("the expense tab opens", () -> destination(activity) == R.id.editFragment);
        RecyclerView rows = find(activity.getSupportFragmentManager(), ConditionController.class).recyclerView;
        // Laying the list out at 1920 px makes the RecyclerView create rows, so the first child is
        // the first row; the value is re-read on each poll.
        java.util.function.Supplier<String> daily = () -> ((TextView) laidOut(rows, 1920).getChildAt(0).findViewById(R.id.ledger_report_value1)).getText().toString();
        // The two expenses add up to 36 + 8.80 = 44.8, shown with its minus sign.
        waitUntil(() -> "日常 sums both bills: " + daily.get(), () -> "-44.8".equals(daily.get()));
    }

    private static SummaryFragment summary(AccountsActivity activity) {
        // item_icon_3 is the bottom bar's statistics tab.
        activity.findViewById(R.id.item_icon_3).performClick();
        waitUntil("the statistics page opens", () -> destination(activity) == R.id.chartsFragment);
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nav host's primary navigation fragment is the fragment of the current destination,
        // here the statistics page.
        return (SummaryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void tabsTheAddButtonsPlusAndTheBarsShow() {
        AccountsActivity activity = openWithTwoBills();
        // Makes the activity visible so it is attached and drawn before the screenshot is taken.
        controller.visible();
        Bitmap shot = screenshot(activity);
        SlidingTabLayout yearTabs = activity.findViewById(R.id.ledger_year_tabs);
        assertTrue("年度 shows", textShows(shot, yearTabs.getTitleView(0)));
        assertTrue("明细 shows", textShows(shot, yearTabs.getTitleView(1)));
        View add = activity.findViewById(R.id.item_album);
        int tint = activity.bottomBar.selectColor;
        // 13 dp converted to pixels; at xxhdpi density is 3, so the point sampled is 39 px above
        // the button's centre, where the tinted circle is expected and the plus is not.
        int ring = Math.round(13 * activity.getResources().getDisplayMetrics().density);
        assertEquals("the tinted circle", tint, pixel(shot, add, add.getWidth() / 2, add.getHeight() / 2 - ring));
        // The exact centre is expected to be the plus, which differs from the tint.
        assertNotEquals("the plus in it", tint, pixel(shot, add, add.getWidth() / 2, add.getHeight() / 2));

        activity.findViewById(R.id.item_icon_2).performClick();
        waitUntil("the expense tab opens", () -> destination(activity) == R.id.editFragment);
        shot = screenshot(activity);
        SlidingTabLayout expenseTabs = activity.findViewById(R.id.tab_layout);
        assertTrue("统计 shows", textShows(shot, expenseTabs.getTitleView(0)));
        assertTrue("账单 shows", textShows(shot, expenseTabs.getTitleView(1)));

        SummaryFragment summary = summary(activity);
        waitUntil("the bars have data", () -> count(summary.barChart.getData()) == 12);
        shot = screenshot(activity);
        // This month's bar stands full height in its twelfth of the chart; a month without bills has none.
        View bars = summary.barChart;
        int month = Calendar.getInstance().get(Calendar.MONTH);
        float slot = bars.getWidth() / 12f;
        int bar = pixel(shot, bars, (int) ((month + 0.5f) * slot), bars.getHeight() / 2);
        // The compared point is the slot six months away, wrapping with % 12; for month 9 that is
        // (9 + 6) % 12 = 3. That month has no bills, so only background shows there.
        int beside = pixel(shot, bars, (int) (((month + 6) % 12 + 0.5f) * slot), bars.getHeight() / 2);
        // The distance between the two colours must exceed 100 for the bar to count as drawn.
        assertTrue("the bar stands apart from the background", distance(bar, beside) > 100);
    }

    @Test
    public void exportWritesTheYearsWorkbook() throws Exception {
        AccountsActivity activity = openWithTwoBills();
        // item_icon_4 is the bottom bar's settings tab.
        activity.findViewById(R.id.item_icon_4).performClick();
        waitUntil("the settings page opens", () -> destination(activity) == R.id.meFragment);
        activity.findViewById(R.id.config_export).performClick();
        waitUntil(() -> "the export reports success: " + ShadowToast.getTextOfLatestToast(), () -> activity.getString(R.string.export_success).equals(ShadowToast.getTextOfLatestToast()));
        // The workbook is named ledger_ plus the four-digit year, in the exporter's output
        // directory.
        File file = new File(new excel.ExcelExporter(activity).outputDirectory(), "ledger_" + Calendar.getInstance().get(Calendar.YEAR) + ".xls");
        // Set so HSSFWorkbook can decrypt the file written with the PIN; it is static state in
        // POI, so the finally block resets it and later tests are unaffected.
        Biff8EncryptionKey.setCurrentUserPassword(PIN);
        try (FileInputStream in = new FileInputStream(file); HSSFWorkbook book = new HSSFWorkbook(in)) {
            Sheet sheet = book.getSheet("Sheet1");
            // getLastRowNum is zero-based: the header is row 0 and the two bills are rows 1 and 2.
            // The expense comes first, with 12.5 in column 3, and the income's 主业 is in column 2
            // of row 2.
            assertEquals(2, sheet.getLastRowNum());
            assertEquals(12.5, sheet.getRow(1).getCell(3).getNumericCellValue(), 1e-9);
            assertEquals("主业", sheet.getRow(2).getCell(2).getStringCellValue());
        } finally {
            Biff8EncryptionKey.setCurrentUserPassword(null);
        }
    }

    @Test
    public void clearAllAsksForThePinAndEmptiesTheLedger() {
        AccountsActivity activity = openWithTwoBills();
        activity.findViewById(R.id.item_icon_4).performClick();
        waitUntil("the settings page opens", () -> destination(activity) == R.id.meFragment);
        // import_button opens the confirmation dialog that asks for the PIN.
        activity.findViewById(R.id.import_button).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_remark_et)).setText("000000");
        dialog.findViewById(R.id.dialog_remark_positive_btn).performClick();
        idle();
        assertEquals(activity.getString(R.string.password_not_match), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.dialog_remark_et)).setText(PIN);
        dialog.findViewById(R.id.dialog_remark_positive_btn).performClick();
        AccountViewModel2 vm = activity.viewModel;
        // Clearing happens after the click, so the emptied lists are polled for.
        waitUntil("the lists are empty", () -> value(vm.summaryLiveData).isEmpty() && value(vm.yearSumLiveData).isEmpty());
    }

    /** The first fragment of this type below fm, searching nested fragment managers. */
    private static <T extends Fragment> T find(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        // Searches depth first: each fragment is tested before its children, and the first match
        // wins; null means no match anywhere.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Taps the first row of the expense list, as the list's row listener opens the detail. */
    private static DetailFragment openFirstExpense(AccountsActivity activity) {
        activity.findViewById(R.id.item_icon_2).performClick();
        waitUntil("the expense tab opens", () -> destination(activity) == R.id.editFragment);
        // The tab's second page is the bill list.
        find(activity.getSupportFragmentManager(), ExpenseFragment.class).pager.setCurrentItem(1, false);
        View decor = activity.getWindow().getDecorView();
        // The whole window is laid out first so the pager's page exists; the list itself is laid
        // out after idling so it creates its rows.
        laidOut(decor, 1920);
        idle();
        AccountListFragment list = find(activity.getSupportFragmentManager(), AccountListFragment.class);
        assertNotNull("the expense list shows", list);
        RecyclerView rows = list.recyclerView;
        laidOut(rows, 1920);
        // The click lands on the first row's content view, which the row listener turns into
        // navigation to the detail page.
        rows.getChildAt(0).findViewById(R.id.ledger_bill_content).performClick();
        waitUntil("the bill opens in detail", () -> destination(activity) == R.id.detailFragment);
        return find(activity.getSupportFragmentManager(), DetailFragment.class);
    }

    @Test
    public void aBillOpensInDetailIsEditedAndDeleted() {
        AccountsActivity activity = openWithTwoBills();
        AccountViewModel2 vm = activity.viewModel;
        DetailFragment detail = openFirstExpense(activity);
        // The expense is shown with its sign, and without the trailing zero of "-12.50".
        assertEquals("-12.5", detail.amountInput.getText().toString());
        detail.amountInput.setText("-20");
        detail.requireView().findViewById(R.id.save_button).performClick();
        waitUntil(() -> "the edit is stored: " + value(vm.yearSumLiveData), () -> destination(activity) == R.id.editFragment
                && ((AccountRecord) value(vm.yearSumLiveData).get(0)).money == 2000L);

        detail = openFirstExpense(activity);
        // The cancel button opens a dialog whose negative button is expected to read as delete.
        detail.requireView().findViewById(R.id.cancel_button).performClick();
        idle();
        android.widget.TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_negative);
        assertEquals(app.getString(R.string.widget_delete), delete.getText().toString());
        delete.performClick();
        // Only the expense goes; the income stays listed.
        waitUntil("the bill is deleted", () -> value(vm.yearSumLiveData).isEmpty() && value(vm.summaryLiveData).size() == 1);
    }
}
