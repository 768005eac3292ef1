/*
 * Opens the calculator's tool menu and the "more" list in Robolectric, taps their cells, and
 * checks the Intent each tap queues on the shadow activity. Cells are found by their title text
 * rather than by position, so hidden or reordered tools don't shift the lookup. tap empties the
 * queue of started activities first, so the Intent it returns belongs to that tap. Menu order and
 * visibility come from three places: the "menuOder" string in the "main_parameter" preferences,
 * the settings screen's show/hide toggles, and a drag in the more list. Tests reset
 * SettingPreferences.instance so that no order cached in that static field carries over between
 * tests.
 */
package com.example.simplecalculate.tools;

import static com.example.simplecalculate.start.StartFlowTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.start.StartFlowTest;
import com.example.simplecalculate.ui.activity.AccountsActivity;
import com.example.simplecalculate.ui.activity.ConvertActivity;
import com.example.simplecalculate.ui.activity.DateActivity;
import com.example.simplecalculate.ui.activity.FeedbackActivity;
import com.example.simplecalculate.ui.activity.HistoryActivity;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.activity.SettingsActivity;
import com.example.simplecalculate.ui.activity.WebActivity;
import com.example.simplecalculate.ui.financial.FinancialActivity;
import com.example.simplecalculate.ui.financial.MoreFunListFragment;
import com.example.simplecalculate.ui.financial.MoreMenuListActivity;
import com.example.simplecalculate.ui.location.LocationActivity;
import com.example.simplecalculate.ui.setting.MenuViewHolder;
import com.example.simplecalculate.ui.setting.SettingPreferences;
import com.example.simplecalculate.ui.weight.WeightActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import host.TestKeyStore;
import menulist.ListUtils;
import o1.AdapterCallback;
import o1.FunAdapter;

/** The tool menu behind the calculator and the "more" list open their tools. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Runs the queued main-looper tasks, so posted clicks and fragment changes finish before views
     * are read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The menu button lowers the calculator sheet; behind it the tool menu's grid. */
    public static RecyclerView toolMenu(MainActivity activity) {
        // The click's effects, including showing the menu fragment, settle during the idle that
        // follows.
        activity.menuButton.performClick();
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Cells are read by child index through getChildAt, which only reaches cells that have
            // views. For that reason the grid goes through laidOut with 20000 before it is
            // returned.
            if (f instanceof ListUtils) return laidOut(f.requireView().findViewById(R.id.menu_recycler), 20000);
        }
        throw new AssertionError("tool menu not shown");
    }

    static String title(RecyclerView recycler, int index) {
        // index counts child views, not adapter positions.
        return ((TextView) recycler.getChildAt(index).findViewById(R.id.menu_item_title)).getText().toString();
    }

    static List<String> titles(RecyclerView recycler) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            titles.add(title(recycler, i));
        }
        return titles;
    }

    /** Taps the cell titled by the string and returns the screen it starts, if any. */
    public static Intent tap(Activity activity, RecyclerView recycler, int titleId) {
        // Draining the queue first makes the returned Intent belong to this tap. Without it, an
        // older queued start would be returned, and null could not mean "the tap started nothing".
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // screens started before the tap
        }
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (activity.getString(titleId).equals(title(recycler, i))) {
                // performClick returns true only when a click listener ran, so a cell without one
                // fails here.
                assertTrue(recycler.getChildAt(i).performClick());
                idle();
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("no cell " + activity.getString(titleId));
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static ActivityController<MoreMenuListActivity> moreList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreMenuListActivity.class);
        ActivityController<MoreMenuListActivity> controller = Robolectric.buildActivity(MoreMenuListActivity.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * The returned fragment is the one found among the child fragments of the fragment at
     * financial_host_fragment.
     */
    private static MoreFunListFragment more(MoreMenuListActivity activity) {
        // The list lives inside the fragment at financial_host_fragment. It is therefore searched
        // among that fragment's child fragments, not the activity's.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.financial_host_fragment);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof MoreFunListFragment) return (MoreFunListFragment) f;
        }
        throw new AssertionError("more list not shown");
    }

    @Test
    public void toolMenuShowsTheSavedOrderAndOpensEachTool() {
        // The saved order puts "about" (item 11, hidden by default) first: the menu starts after it.
        RuntimeEnvironment.getApplication().getSharedPreferences("main_parameter", Context.MODE_PRIVATE).edit().putString("menuOder",
                "[11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 28, 29, 30, 31, 24, 25, 26, 27]").commit();
        MainActivity main = StartFlowTest.startCalculator();
        RecyclerView menu = toolMenu(main);
        // Only twelve cells appear, out of the 32 ids in the saved order.
        assertEquals(12, menu.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.calculator), title(menu, 0));
        assertFalse(titles(menu).contains(main.getString(R.string.about)));

        // With no saved calculation, the history cell starts nothing and shows a toast instead.
        assertNull(tap(main, menu, R.string.history));
        assertEquals(main.getString(R.string.calc_no_history), ShadowToast.getTextOfLatestToast());
        assertOpens(DateActivity.class, tap(main, menu, R.string.date));
        assertOpens(LocationActivity.class, tap(main, menu, R.string.location));
        assertOpens(AccountsActivity.class, tap(main, menu, R.string.tally));
        assertOpens(WeightActivity.class, tap(main, menu, R.string.weight_dialog_str));
        // Kinship opens inside the converter screen. The screen picks the page from the CalFun
        // name in the "position" extra.
        Intent kinship = tap(main, menu, R.string.relative);
        assertOpens(ConvertActivity.class, kinship);
        assertEquals("RELATIVE", kinship.getStringExtra("position"));
        Intent more = tap(main, menu, R.string.string_menu_more);
        assertOpens(MoreMenuListActivity.class, more);
        // The more list receives its destination as the decimal string of
        // R.id.moreFunListFragment.
        assertEquals(String.valueOf(R.id.moreFunListFragment), more.getStringExtra("fragmentId"));
        Intent settings = tap(main, menu, R.string.setting);
        assertOpens(SettingsActivity.class, settings);
        // These flags make settings start in a fresh task that clears the calculator's task. That
        // is why the next test starts the calculator again after leaving settings.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, settings.getFlags());
        assertOpens(FeedbackActivity.class, tap(main, menu, R.string.feedback));

        // With a calculation saved, history opens.
        StartFlowTest.press(main, 1, R.id.std_1, R.id.std_plus, R.id.std_2, R.id.std_equals);
        // The same cell that started nothing before the calculation now opens the history screen.
        assertOpens(HistoryActivity.class, tap(main, menu, R.string.history));
    }

    /** Taps the show/hide toggle of the menu-order row titled by the string. */
    private static void hide(Activity settings, int titleId) {
        // Only rows near the visible area have view holders. Each position is therefore scrolled
        // to and laid out before findViewHolderForAdapterPosition, which returns null for a row
        // without a holder.
        RecyclerView rows = settings.findViewById(R.id.recycler);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            MenuViewHolder row = (MenuViewHolder) laidOut(rows, 1920).findViewHolderForAdapterPosition(i);
            if (settings.getString(titleId).equals(row.titleText.getText().toString())) {
                // A true result shows the toggle has a click listener.
                assertTrue(row.toggleButton.performClick());
                return;
            }
        }
        throw new AssertionError("no row " + settings.getString(titleId));
    }

    @Test
    public void toolsHiddenInSettingsLeaveBothMenusWhoseCellsOpenWhatTheyShow() {
        // The key store is installed, and the static SettingPreferences.instance is cleared,
        // before any screen reads settings. Clearing it keeps an order cached by an earlier test
        // from being reused.
        TestKeyStore.install();
        SettingPreferences.instance = null;
        MainActivity main = StartFlowTest.startCalculator();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class,
                tap(main, toolMenu(main), R.string.setting)).setup();
        idle();
        // The menu-order list opens through menu_order_nav_btn, and only then can its rows be
        // toggled.
        assertTrue(settings.get().findViewById(R.id.menu_order_nav_btn).performClick());
        idle();
        hide(settings.get(), R.string.date);
        hide(settings.get(), R.string.speed);
        settings.pause().stop().destroy(); // the order is saved on leaving

        main = StartFlowTest.startCalculator(); // settings started in a cleared task
        RecyclerView menu = toolMenu(main);
        assertFalse(titles(menu).contains(main.getString(R.string.date)));
        assertFalse(titles(menu).contains(main.getString(R.string.speed)));
        // Location still opens LocationActivity. This shows the cells after the hidden ones keep
        // their own targets rather than taking over a hidden tool's.
        assertOpens(LocationActivity.class, tap(main, menu, R.string.location));

        ActivityController<MoreMenuListActivity> more = Robolectric.buildActivity(MoreMenuListActivity.class,
                tap(main, menu, R.string.string_menu_more)).setup();
        idle();
        RecyclerView recycler = laidOut(more(more.get()).requireView().findViewById(R.id.recycler_view), 20000);
        // Hiding speed in settings also removes it from the more list.
        assertFalse(titles(recycler).contains(main.getString(R.string.speed)));
        assertFalse(titles(recycler).contains(main.getString(R.string.about)));
        Intent tax = tap(more.get(), recycler, R.string.income_tax);
        // The income tax cell passes R.id.taxFragment as the "fragmentId" extra.
        assertEquals(String.valueOf(R.id.taxFragment), tax.getStringExtra("fragmentId"));

        // The toolbar's back closes the list, which returns to the calculator under it.
        androidx.appcompat.widget.Toolbar toolbar = more(more.get()).toolbar;
        // Every ImageButton child of the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                assertTrue(toolbar.getChildAt(i).performClick());
            }
        }
        // isFinishing shows that finish() was called on the list.
        assertTrue(more.get().isFinishing());
    }

    @Test
    public void moreListOpensItsToolsAndTogglesLayout() {
        // With false, the list starts as a grid, and the iv_logo toggle below flips it.
        AppSettings.moreFunLayoutMode = false;
        MoreMenuListActivity activity = moreList().get();
        RecyclerView recycler = laidOut(more(activity).requireView().findViewById(R.id.recycler_view), 20000);
        Intent loan = tap(activity, recycler, R.string.sting_housing_loans);
        assertOpens(FinancialActivity.class, loan);
        // Financial tools share FinancialActivity and differ only in the destination id passed as
        // "fragmentId".
        assertEquals(String.valueOf(R.id.loanFragment), loan.getStringExtra("fragmentId"));
        Intent tax = tap(activity, recycler, R.string.income_tax);
        assertOpens(FinancialActivity.class, tax);
        assertEquals(String.valueOf(R.id.taxFragment), tax.getStringExtra("fragmentId"));
        Intent pace = tap(activity, recycler, R.string.speed_cal);
        assertOpens(MoreMenuListActivity.class, pace);
        // The pace calculator opens another MoreMenuListActivity on speedCalFragment, with
        // "popEnable" set to true.
        assertEquals(String.valueOf(R.id.speedCalFragment), pace.getStringExtra("fragmentId"));
        assertTrue(pace.getBooleanExtra("popEnable", false));
        Intent help = tap(activity, recycler, R.string.about_help);
        assertOpens(WebActivity.class, help);
        // Help loads a page from the app's assets in WebActivity, passed in the "url" extra.
        assertEquals("file:///android_asset/helpEn.html", help.getStringExtra("url"));
        Intent length = tap(activity, recycler, R.string.length);
        assertOpens(ConvertActivity.class, length);
        // The length cell opens the converter with the CalFun name as "position", the same way as
        // from the tool menu.
        assertEquals("LENGTH", length.getStringExtra("position"));

        // Grid to list; the choice is kept when the screen pauses.
        ActivityController<MoreMenuListActivity> controller = moreList();
        MoreFunListFragment list = more(controller.get());
        // Clicking iv_logo switches the layout, and the recycler is read again after the idle.
        assertTrue(list.requireView().findViewById(R.id.iv_logo).performClick());
        idle();
        recycler = list.requireView().findViewById(R.id.recycler_view);
        assertTrue(!(recycler.getLayoutManager() instanceof GridLayoutManager));
        // Pausing the screen is what writes the mode to AppSettings.moreFunLayoutMode, as the
        // check right after it shows.
        controller.pause();
        assertTrue(AppSettings.moreFunLayoutMode);
    }

    @Test
    public void dragInTheMoreListChangesTheOrderWhichSurvivesARestart() {
        TestKeyStore.install();
        SettingPreferences.instance = null;
        // The drag is driven through AdapterCallback.onMove with the view holders at positions 0
        // and 1. Those holders must exist, so the list is laid out first.
        RecyclerView recycler = laidOut(more(moreList().get()).requireView().findViewById(R.id.recycler_view), 20000);
        String first = title(recycler, 0);
        String second = title(recycler, 1);
        // What the list's touch helper calls when the first cell is dragged onto the second.
        assertTrue(new AdapterCallback((FunAdapter) recycler.getAdapter()).onMove(recycler,
                recycler.findViewHolderForAdapterPosition(0), recycler.findViewHolderForAdapterPosition(1)));
        idle();
        // After the move and an idle, the former second cell is at position 0.
        assertEquals(second, title(laidOut(recycler, 20000), 0));

        SettingPreferences.instance = null; // a new process reads the saved order from disk
        recycler = laidOut(more(moreList().get()).requireView().findViewById(R.id.recycler_view), 20000);
        // Both swapped positions are read back from the rebuilt list, so the new order was saved,
        // not only rearranged in memory.
        assertEquals(second, title(recycler, 0));
        assertEquals(first, title(recycler, 1));
    }
}
