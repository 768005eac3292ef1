package com.example.simplecalculate.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.financial.FinancialActivity;
import com.example.simplecalculate.ui.financial.MoreFunListFragment;
import com.example.simplecalculate.ui.financial.MoreMenuListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The "more" list: its items open their tools with the extras the menu builds; grid/list toggle. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MoreFunListFragment more(MoreMenuListActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.financial_host_fragment);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof MoreFunListFragment) return (MoreFunListFragment) f;
        }
        throw new AssertionError("more list not shown");
    }

    @Test
    public void moreListOpensLoanAndTogglesLayout() {
        AppSettings.moreFunLayoutMode = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreMenuListActivity.class);
        ActivityController<MoreMenuListActivity> controller = Robolectric.buildActivity(MoreMenuListActivity.class, intent).setup();
        MoreMenuListActivity activity = controller.get();
        idle();
        MoreFunListFragment list = more(activity);
        RecyclerView recycler = list.requireView().findViewById(R.id.recycler_view);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        assertTrue(recycler.getAdapter().getItemCount() > 0);

        String loanTitle = activity.getString(R.string.sting_housing_loans);
        View loanItem = null;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);
            TextView title = child.findViewById(R.id.menu_item_title);
            if (loanTitle.contentEquals(title.getText())) loanItem = child;
        }
        assertNotNull("no loan item in the more list", loanItem);
        assertTrue(loanItem.performClick());
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinancialActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(String.valueOf(R.id.loanFragment), started.getStringExtra("fragmentId"));

        // Grid to list; the choice is kept when the screen pauses.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), MoreMenuListActivity.class);
        controller = Robolectric.buildActivity(MoreMenuListActivity.class, again).setup();
        list = more(controller.get());
        assertTrue(list.requireView().findViewById(R.id.iv_logo).performClick());
        idle();
        recycler = list.requireView().findViewById(R.id.recycler_view);
        assertTrue(!(recycler.getLayoutManager() instanceof GridLayoutManager));
        controller.pause();
        assertTrue(AppSettings.moreFunLayoutMode);
    }
}
