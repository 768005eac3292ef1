package com.example.simplecalculate.tools;

import static com.example.simplecalculate.start.StartFlowTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.simplecalculate.start.StartFlowTest;
import com.example.simplecalculate.ui.activity.ConvertActivity;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.menu.data.CalFun;
import com.example.simplecalculate.ui.menu.data.MenuData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import app.menu.MenuDataFactory;
import app.menu2.MenuItemHelper;

/** Opening a converter page as the user does: the calculator starts, then its tool menu entry. */
final class ConvertSupport {
    private ConvertSupport() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As StartFlowTest.startCalculator, with the controller, for leaving the calculator again. */
    static ActivityController<MainActivity> calculator() {
        // Unlike StartFlowTest.calculator, this one skips visible(), so the window is not
        // attached.
        RuntimeEnvironment.getApplication().getSharedPreferences("main_parameter", Context.MODE_PRIVATE).edit()
                .putBoolean("guideEnable4", false).commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return main;
    }

    /** A later start of the calculator (the guide was seen); it loads the saved unit choices. */
    static MainActivity startCalculator() {
        return StartFlowTest.startCalculator();
    }

    /** The screen the menu entry of fun starts from the calculator, as the menu's item click does. */
    static Intent menuIntent(MainActivity main, CalFun fun) {
        MenuData entry = null;
        for (MenuData d : MenuDataFactory.createMenuItems(main)) {
            // If several entries match, the last one wins.
            if (d.getFunCode() == fun) entry = d;
        }
        assertNotNull("no menu entry " + fun, entry);
        // Starts the screen as the menu does; the shadow records the intent instead of starting
        // it.
        new MenuItemHelper(entry, 15, main).navigate();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing started for " + fun, started);
        return started;
    }

    /** The converter page shown by the started ConvertActivity. */
    static Fragment page(ConvertActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Neighbouring pages may exist without being resumed; the resumed one is taken as the
            // one shown.
            if (f.isResumed()) return f;
        }
        throw new AssertionError("no converter page shown");
    }

    static Fragment open(MainActivity main, CalFun fun) {
        Intent intent = menuIntent(main, fun);
        assertEquals(ConvertActivity.class.getName(), intent.getComponent().getClassName());
        ConvertActivity activity = Robolectric.buildActivity(ConvertActivity.class, intent).setup().visible().get();
        idle();
        // The pager position of a converter equals its CalFun id.
        assertEquals(fun.getId(), activity.unitPager.getCurrentItem());
        return page(activity);
    }

    static void tap(Fragment page, int... ids) {
        for (int id : ids) {
            // performClick() returns false when no listener is set, so a dead key fails here.
            assertTrue(page.requireView().findViewById(id).performClick());
            idle();
        }
    }

    /** The text of a view that is drawn within the screen (the page is laid out by visible()). */
    static String text(Fragment page, int id) {
        TextView view = page.requireView().findViewById(id);
        assertOnScreen(view);
        return view.getText().toString();
    }

    /** The view has a height and lies between the top and the bottom edge of its window. */
    static void assertOnScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Only the vertical bounds are checked: the top must not be above 0, and the bottom must
        // not be below the root.
        assertTrue(view.getResources().getResourceEntryName(view.getId()) + " is not on the screen",
                view.isShown() && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight());
    }

    /** "left unit → right unit" as the two unit buttons show them. */
    static String units(Fragment page, int leftId, int rightId) {
        return text(page, leftId) + " → " + text(page, rightId);
    }
}
