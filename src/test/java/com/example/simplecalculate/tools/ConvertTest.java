package com.example.simplecalculate.tools;

import static com.example.simplecalculate.start.StartFlowTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.contrarywind.view.WheelView;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.activity.ConvertActivity;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.menu.data.CalFun;
import com.example.simplecalculate.ui.fragment.DataSelectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.calc.ui.LengthConverterFragment;

/** The converter screen as the calculator's tool menu "length" item opens it (extra position = CalFun name). */
@RunWith(RobolectricTestRunner.class)
public class ConvertTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T page(ConvertActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
        }
        return null;
    }

    private static String text(Fragment f, int id) {
        return ((Button) f.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void lengthConvertsAndPickedUnitsApply() {
        ActivityController<MainActivity> calculator = ConvertSupport.calculator();
        // Index 6 is km and index 5 is m; they are set before the screen reads them.
        AppSettings.convertLengthIndexL = 6; // km
        AppSettings.convertLengthIndexR = 5; // m
        Intent intent = ConvertSupport.menuIntent(calculator.get(), CalFun.LENGTH); // the tool menu's "length"
        // The calculator is stopped, as when the user leaves it for the converter.
        calculator.pause().stop();
        ActivityController<ConvertActivity> controller = Robolectric.buildActivity(ConvertActivity.class, intent).setup();
        ConvertActivity activity = controller.get();
        idle();
        // Position 3 is CalFun.LENGTH's id.
        assertEquals(3, activity.unitPager.getCurrentItem());
        LengthConverterFragment length = page(activity, LengthConverterFragment.class);
        assertNotNull(length);
        length.requireView().findViewById(R.id.number_1).performClick();
        assertEquals("1", text(length, R.id.source_amount));
        // 1 km = 1,000 m, shown with a grouping comma.
        assertEquals("1,000", text(length, R.id.target_amount));

        // The right unit button opens the picker; choosing cm there and confirming applies it.
        length.requireView().findViewById(R.id.right_unit).performClick();
        // The picker is a separate activity; the shadow only records it, so it is built by hand.
        Intent pickerIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DataSelectDialog.class.getName(), pickerIntent.getComponent().getClassName());
        DataSelectDialog picker = Robolectric.buildActivity(DataSelectDialog.class, pickerIntent).setup().get();
        WheelView right = picker.findViewById(R.id.pick_spinner1);
        // The wheel opens on the saved right index 5 (m).
        assertEquals(5, right.getCurrentItem());
        // Two taps on the upper half of the wheel: m -> dm -> cm.
        android.view.MotionEvent up = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, -1, 0);
        right.dispatchTouchEvent(up);
        right.dispatchTouchEvent(up);
        picker.findViewById(R.id.confirm).performClick();
        // Confirming writes the new index straight into AppSettings.
        assertEquals(3, AppSettings.convertLengthIndexR);
        // The page shows the new unit only after the screen goes through stop and resume.
        controller.pause().stop().restart().start().resume();
        idle();
        length = page(activity, LengthConverterFragment.class);
        // 1 km = 100,000 cm.
        assertEquals("100,000", text(length, R.id.target_amount));

        // Swap: 1 cm on the left gives 0.00001 km.
        length.requireView().findViewById(R.id.filter_swap_button).performClick();
        // The swap exchanges the indexes: left becomes 3 (cm) and right becomes 6 (km).
        assertEquals(3, AppSettings.convertLengthIndexL);
        assertEquals(6, AppSettings.convertLengthIndexR);
        // 1 cm = 1/100,000 km = 0.00001.
        assertEquals("0.00001", text(length, R.id.target_amount));

        // Back to the calculator and out of the app: the choice is kept for the next start.
        controller.pause().stop().destroy();
        // The calculator is brought back and destroyed, as the app is left.
        calculator.restart().start().resume().pause().stop().destroy();
        // The static field is overwritten here, so the 3 read back below must come from storage.
        AppSettings.convertLengthIndexL = 6;
        ConvertSupport.startCalculator();
        assertEquals(3, AppSettings.convertLengthIndexL);
        assertEquals(6, AppSettings.convertLengthIndexR);
    }

    @Test
    public void converterMenuSwitchesToAnotherConverterInPlace() {
        // The saved order puts "area" (item 12) among the menu's twelve cells; no order saved by a
        // drag (an earlier test's, kept in the static preferences) overrides it.
        com.example.simplecalculate.ui.setting.SettingPreferences.instance = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("main_parameter", android.content.Context.MODE_PRIVATE).edit().putString("menuOder",
                "[12, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31]").commit();
        MainActivity main = com.example.simplecalculate.start.StartFlowTest.startCalculator();
        ConvertActivity activity = Robolectric.buildActivity(ConvertActivity.class, ConvertSupport.menuIntent(main, CalFun.LENGTH)).setup().get();
        idle();
        // Back and menu show different icons, so a user can tell which one opens the menu.
        org.junit.Assert.assertNotEquals(((android.widget.ImageButton) activity.findViewById(R.id.convert_back)).getDrawable().getConstantState(),
                ((android.widget.ImageButton) activity.findViewById(R.id.convert_menu)).getDrawable().getConstantState());
        activity.findViewById(R.id.convert_menu).performClick();
        View root = activity.getWindow().getDecorView();
        // The decor view is laid out 1920 px tall so the menu fragment's views get a size.
        laidOut(root, 1920);
        idle();
        androidx.recyclerview.widget.RecyclerView menu = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof menulist.ListUtils) menu = f.requireView().findViewById(R.id.menu_recycler);
        }
        // 4000 px is tall enough for every row to be bound, so the area item can be found.
        laidOut(menu, 4000);
        // null means no new activity was started; the switch happens inside the same screen.
        org.junit.Assert.assertNull(MenuTest.tap(activity, menu, R.string.area));
        assertEquals(CalFun.AREA.getId(), activity.unitPager.getCurrentItem());
        assertEquals(View.GONE, activity.menuContainer.getVisibility()); // the menu closes over the new page
    }
}
