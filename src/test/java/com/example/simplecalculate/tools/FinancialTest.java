/*
 * Opens the loan, income tax and running pace calculators with the intents the calculator's tool
 * menu builds, types on their keypads and checks the computed labels. open starts the calculator,
 * asks ConvertSupport for the menu intent of a function, checks that the intent targets the
 * expected activity and builds it. shown then finds the calculator fragment among the children of
 * financial_host_fragment. tap clicks each id in turn and idles the main looper after each one, so
 * every key's result is in place before the next key. duration and pick drive the pace page's time
 * picker and option wheel.
 */
package com.example.simplecalculate.tools;

import static com.example.simplecalculate.start.StartFlowTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.financial.FinancialActivity;
import com.example.simplecalculate.ui.financial.LoanDetailFragment;
import com.example.simplecalculate.ui.financial.LoanFragment;
import com.example.simplecalculate.ui.financial.MoreMenuListActivity;
import com.example.simplecalculate.ui.financial.TaxFragment;
import com.example.simplecalculate.ui.fragment.SpeedCalFragment;
import com.example.simplecalculate.ui.menu.data.CalFun;

import app.calc.ui.UnitPickerDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import loan.LoanRow;

/** Loan, income tax and running pace, opened as the menu opens them (extra fragmentId). */
@RunWith(RobolectricTestRunner.class)
public class FinancialTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T shown(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.financial_host_fragment);
        assertNotNull(host);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            // The first child of the requested type is returned; if none is found, the test fails
            // with the type's name instead of getting null back.
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("not shown: " + type.getSimpleName());
    }

    private static void tap(Fragment f, int... ids) {
        for (int id : ids) {
            assertTrue(f.requireView().findViewById(id).performClick());
            idle();
        }
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    /** The screen the calculator's tool menu entry of fun starts. */
    private static <T extends android.app.Activity> T open(Class<T> activity, CalFun fun) {
        Intent intent = ConvertSupport.menuIntent(ConvertSupport.startCalculator(), fun);
        // Checking the target first makes a wrong menu entry fail here, rather than later as a
        // cast or lookup error.
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return started;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void loanEqualInstalmentAndEqualPrincipal() {
        // Set before the screen is built, since the loan page takes its starting loan type and
        // term from these statics.
        AppSettings.loanTypeIndex = 0;
        AppSettings.loanTermIndex = 29; // 30 years
        FinancialActivity activity = open(FinancialActivity.class, CalFun.LOAN_CAL);
        LoanFragment loan = shown(activity, LoanFragment.class);
        // Laying out the whole window at 1920 px lets assertOnScreen check where the total label
        // ends up.
        laidOut(activity.getWindow().getDecorView(), 1920);
        ConvertSupport.assertOnScreen(loan.requireView().findViewById(R.id.tvTotal));
        tap(loan, R.id.bt_loan, R.id.button_del); // an emptied amount counts as 0
        assertEquals("0", text(loan, R.id.bt_loan));
        assertEquals("0", text(loan, R.id.tvPrincipal));
        tap(loan, R.id.button_1, R.id.button_0, R.id.button_0); // 100 (ten thousand yuan)
        assertEquals("100", text(loan, R.id.bt_loan));
        // At the starting rate of 4.9 %, a loan of 1,000,000 repaid over 360 months at 4.9 % / 12
        // per month costs 5,307.27 a month.
        assertEquals("5,307.27", text(loan, R.id.tvPrincipal));
        // 30 years × 12 gives 360 schedule rows.
        assertEquals(360, loan.mLoanList.size());
        tap(loan, R.id.button_0); // 1,000 (grouped) computes too
        // Ten times the amount gives ten times the payment: 5,307.267 × 10 rounds to 53,072.67.
        assertEquals("53,072.67", text(loan, R.id.tvPrincipal));
        tap(loan, R.id.button_del);
        tap(loan, R.id.bt_rate, R.id.button_del); // an emptied rate is 0 %: the amount over 360 months
        // 1,000,000 / 360 = 2,777.78.
        assertEquals("2,777.78", text(loan, R.id.tvPrincipal));
        tap(loan, R.id.button_4, R.id.button_dot, R.id.button_9);
        // Typing 4.9 brings back 5,307.27, the same result as the starting rate.
        assertEquals("5,307.27", text(loan, R.id.tvPrincipal));

        loan.requireView().findViewById(R.id.rbEqualPrincipal).performClick(); // RadioGroup listener, no click listener
        idle();
        LoanRow first = loan.mLoanList.get(0);
        LoanRow last = loan.mLoanList.get(359);
        assertEquals(6861.11, first.monthlyPayment, 0.01); // 2777.78 + 4083.33
        // Interest falls with the remaining balance, so the last month pays less than the first.
        assertTrue(last.monthlyPayment < first.monthlyPayment);

        tap(loan, R.id.next_step);
        LoanDetailFragment detail = shown(activity, LoanDetailFragment.class);
        RecyclerView rows = detail.requireView().findViewById(R.id.recycler_view);
        // The detail list has one row per month of the schedule, and the total shows the amount of
        // 100 in units of ten thousand.
        assertEquals(360, rows.getAdapter().getItemCount());
        assertEquals("100万元", text(detail, R.id.total));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void taxOfASalary() {
        FinancialActivity activity = open(FinancialActivity.class, CalFun.TAX_CAL);
        TaxFragment tax = shown(activity, TaxFragment.class);
        laidOut(activity.getWindow().getDecorView(), 1920);
        ConvertSupport.assertOnScreen(tax.requireView().findViewById(R.id.after_tax));
        tap(tax, R.id.button_salary, R.id.button_cancel); // an emptied salary counts as 0
        assertEquals("0", text(tax, R.id.button_salary));
        assertEquals("0.00", text(tax, R.id.after_tax));
        assertEquals("0.00", text(tax, R.id.taxed_amount));
        tap(tax, R.id.button_2, R.id.button_0, R.id.button_0, R.id.button_0, R.id.button_0);
        assertEquals("20,000", text(tax, R.id.button_salary));
        // The rate shown is 20.00 %, and the two results add back up to the salary: 18,410 + 1,590
        // = 20,000.
        assertEquals("20.00%", text(tax, R.id.rate));
        assertEquals("18,410.00", text(tax, R.id.taxed_amount)); // income after tax
        assertEquals("1,590.00", text(tax, R.id.after_tax)); // the tax
        activity.getOnBackPressedDispatcher().onBackPressed(); // back leaves the screen
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void paceOfARun() {
        MoreMenuListActivity activity = open(MoreMenuListActivity.class, CalFun.RUN_SPEED_CAL);
        SpeedCalFragment pace = shown(activity, SpeedCalFragment.class);
        laidOut(activity.getWindow().getDecorView(), 1920);
        for (int id : new int[]{R.id.button_reset, R.id.button_input, R.id.button_unit, R.id.button_time, R.id.button_mode,
                R.id.text_output_pace, R.id.text_output_speed, R.id.digit_button0, R.id.decimal_button, R.id.delete_button}) {
            ConvertSupport.assertOnScreen(pace.requireView().findViewById(id));
        }
        assertEquals("10", text(pace, R.id.button_input)); // the page starts at 10 km
        // 50 minutes is 3,000 s. 10 km in 3,000 s is 10 / (3,000 / 3,600) = 12 km/h, and 3,000 /
        // 10 = 300 s per km, shown as 00:05:00.
        duration(pace, 0, 50);
        assertEquals(3000L, (long) pace.durationSeconds);
        assertEquals("12 km/h", text(pace, R.id.text_output_speed));
        assertTrue(text(pace, R.id.text_output_pace), text(pace, R.id.text_output_pace).endsWith("00:05:00"));
    }

    /** Picks a duration of hours and minutes in the time picker. */
    private static void duration(SpeedCalFragment pace, int hours, int minutes) {
        tap(pace, R.id.button_time);
        assertTrue(pace.pickerDialogHolder.isShowing());
        // The wheel positions are the values themselves: hours, minutes, and seconds set to 0.
        pace.pickerDialogHolder.wheelTime.hoursWheel.setCurrentItem(hours);
        pace.pickerDialogHolder.wheelTime.minutesWheel.setCurrentItem(minutes);
        pace.pickerDialogHolder.wheelTime.secondsWheel.setCurrentItem(0);
        View ok = pace.pickerDialogHolder.contentContainer.findViewById(R.id.btnSubmit);
        assertTrue(ok.performClick());
        idle();
    }

    /** Turns the wheel that a button of the pace page opens down by steps and confirms it. */
    private static void pick(SpeedCalFragment pace, int button, int steps) {
        tap(pace, button);
        UnitPickerDialogFragment picker = (UnitPickerDialogFragment) pace.getParentFragmentManager().findFragmentByTag("speed_cal_dialog");
        View wheel = picker.requireDialog().findViewById(R.id.option_wheel_view);
        // An up event at y 100000 lies far below the wheel's middle; each dispatch moves the wheel
        // one item, so the same event is reused steps times.
        MotionEvent lowerHalf = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100000, 0);
        for (int i = 0; i < steps; i++) {
            wheel.dispatchTouchEvent(lowerHalf);
        }
        assertTrue(picker.requireDialog().findViewById(R.id.button_ok).performClick());
        idle();
    }

    @Test
    public void decimalKeyTypesAFraction() {
        MoreMenuListActivity activity = open(MoreMenuListActivity.class, CalFun.RUN_SPEED_CAL);
        SpeedCalFragment pace = shown(activity, SpeedCalFragment.class);
        assertTrue(pace.requireView().findViewById(R.id.delete_button).performLongClick()); // clears the 10 to 0
        tap(pace, R.id.digit_button7, R.id.decimal_button, R.id.digit_button5); // 7.5 km in the first hour
        assertEquals("7.5", text(pace, R.id.button_input));
        // A speed equal to the distance means the duration in force is one hour, 3,600 s.
        assertEquals("7.5 km/h", text(pace, R.id.text_output_speed));
    }

    /** A half marathon in 1:45:00 is about 8:00.6 per mile. */
    @Test
    public void pacePerMile() {
        MoreMenuListActivity activity = open(MoreMenuListActivity.class, CalFun.RUN_SPEED_CAL);
        SpeedCalFragment pace = shown(activity, SpeedCalFragment.class);
        pick(pace, R.id.button_reset, 2); // the half marathon preset, 21.0975 km
        pick(pace, R.id.button_mode, 3); // 英里 配速
        assertEquals("英里 配速", text(pace, R.id.button_mode));
        duration(pace, 1, 45);
        // 21.0975 km is 13.1094 miles, and 6,300 s / 13.1094 = 480.57 s, which is 8 min 0.57 s,
        // shown as 00:08:0.57.
        assertTrue(text(pace, R.id.text_output_pace), text(pace, R.id.text_output_pace).endsWith("00:08:0.57"));
    }
}
