package com.example.simplecalculate.tools;

import static com.example.simplecalculate.start.StartFlowTest.laidOut;
import static org.junit.Assert.assertEquals;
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
import com.example.simplecalculate.ui.setting.SettingPreferences;
import com.example.simplecalculate.ui.weight.WeightActivity;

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

/** Issue 5: the tool menu behind the calculator and the "more" list open their tools. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The menu button lowers the calculator sheet; behind it the tool menu's grid. */
    public static RecyclerView toolMenu(MainActivity activity) {
        activity.menuButton.performClick();
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ListUtils) return laidOut(f.requireView().findViewById(R.id.menu_recycler), 20000);
        }
        throw new AssertionError("tool menu not shown");
    }

    static String title(RecyclerView recycler, int index) {
        return ((TextView) recycler.getChildAt(index).findViewById(R.id.menu_item_title)).getText().toString();
    }

    /** Taps the cell titled by the string and returns the screen it starts, if any. */
    public static Intent tap(Activity activity, RecyclerView recycler, int titleId) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // screens started before the tap
        }
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (activity.getString(titleId).equals(title(recycler, i))) {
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

    private static MoreFunListFragment more(MoreMenuListActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.financial_host_fragment);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof MoreFunListFragment) return (MoreFunListFragment) f;
        }
        throw new AssertionError("more list not shown");
    }

    @Test
    public void toolMenuShowsTheSavedOrderAndOpensEachTool() {
        // The saved order puts "about" (item 11) first.
        RuntimeEnvironment.getApplication().getSharedPreferences("main_parameter", Context.MODE_PRIVATE).edit().putString("menuOder",
                "[11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 28, 29, 30, 31, 24, 25, 26, 27]").commit();
        MainActivity main = StartFlowTest.startCalculator();
        RecyclerView menu = toolMenu(main);
        assertEquals(12, menu.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.about), title(menu, 0));
        assertEquals(main.getString(R.string.calculator), title(menu, 1));

        assertNull(tap(main, menu, R.string.history));
        assertEquals(main.getString(R.string.calc_no_history), ShadowToast.getTextOfLatestToast());
        assertOpens(DateActivity.class, tap(main, menu, R.string.date));
        assertOpens(LocationActivity.class, tap(main, menu, R.string.location));
        assertOpens(AccountsActivity.class, tap(main, menu, R.string.tally));
        assertOpens(WeightActivity.class, tap(main, menu, R.string.weight_dialog_str));
        Intent kinship = tap(main, menu, R.string.relative);
        assertOpens(ConvertActivity.class, kinship);
        assertEquals("RELATIVE", kinship.getStringExtra("position"));
        Intent more = tap(main, menu, R.string.string_menu_more);
        assertOpens(MoreMenuListActivity.class, more);
        assertEquals(String.valueOf(R.id.moreFunListFragment), more.getStringExtra("fragmentId"));
        Intent settings = tap(main, menu, R.string.setting);
        assertOpens(SettingsActivity.class, settings);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, settings.getFlags());
        assertOpens(FeedbackActivity.class, tap(main, menu, R.string.feedback));

        // With a calculation saved, history opens.
        StartFlowTest.press(main, 1, R.id.std_1, R.id.std_plus, R.id.std_2, R.id.std_equals);
        assertOpens(HistoryActivity.class, tap(main, menu, R.string.history));
    }

    @Test
    public void moreListOpensItsToolsAndTogglesLayout() {
        AppSettings.moreFunLayoutMode = false;
        MoreMenuListActivity activity = moreList().get();
        RecyclerView recycler = laidOut(more(activity).requireView().findViewById(R.id.recycler_view), 20000);
        Intent loan = tap(activity, recycler, R.string.sting_housing_loans);
        assertOpens(FinancialActivity.class, loan);
        assertEquals(String.valueOf(R.id.loanFragment), loan.getStringExtra("fragmentId"));
        Intent tax = tap(activity, recycler, R.string.income_tax);
        assertOpens(FinancialActivity.class, tax);
        assertEquals(String.valueOf(R.id.taxFragment), tax.getStringExtra("fragmentId"));
        Intent pace = tap(activity, recycler, R.string.speed_cal);
        assertOpens(MoreMenuListActivity.class, pace);
        assertEquals(String.valueOf(R.id.speedCalFragment), pace.getStringExtra("fragmentId"));
        assertTrue(pace.getBooleanExtra("popEnable", false));
        Intent help = tap(activity, recycler, R.string.about_help);
        assertOpens(WebActivity.class, help);
        assertEquals("file:///android_asset/helpEn.html", help.getStringExtra("url"));
        Intent area = tap(activity, recycler, R.string.area);
        assertOpens(ConvertActivity.class, area);
        assertEquals("AREA", area.getStringExtra("position"));

        // Grid to list; the choice is kept when the screen pauses.
        ActivityController<MoreMenuListActivity> controller = moreList();
        MoreFunListFragment list = more(controller.get());
        assertTrue(list.requireView().findViewById(R.id.iv_logo).performClick());
        idle();
        recycler = list.requireView().findViewById(R.id.recycler_view);
        assertTrue(!(recycler.getLayoutManager() instanceof GridLayoutManager));
        controller.pause();
        assertTrue(AppSettings.moreFunLayoutMode);
    }

    @Test
    public void dragInTheMoreListChangesTheOrderWhichSurvivesARestart() {
        TestKeyStore.install();
        SettingPreferences.instance = null;
        RecyclerView recycler = laidOut(more(moreList().get()).requireView().findViewById(R.id.recycler_view), 20000);
        String first = title(recycler, 0);
        String second = title(recycler, 1);
        // What the list's touch helper calls when the first cell is dragged onto the second.
        assertTrue(new AdapterCallback((FunAdapter) recycler.getAdapter()).onMove(recycler,
                recycler.findViewHolderForAdapterPosition(0), recycler.findViewHolderForAdapterPosition(1)));
        idle();
        assertEquals(second, title(laidOut(recycler, 20000), 0));

        SettingPreferences.instance = null; // a new process reads the saved order from disk
        recycler = laidOut(more(moreList().get()).requireView().findViewById(R.id.recycler_view), 20000);
        assertEquals(second, title(recycler, 0));
        assertEquals(first, title(recycler, 1));
    }
}
