/*
 * Drives the date calculator page of DateActivity under Robolectric. Each test opens the activity,
 * finds the DateFragment page nested three fragment managers deep, and sets a date by tapping a
 * date button, setting the picker dialog's date and pressing its submit button. Assertions then
 * read the button labels and the difference text: years, months and days on one line, and the
 * total day count below it. Every step that can post work is followed by idling the main looper,
 * so the views are updated before they are read.
 */
package com.example.simplecalculate.dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.bigkoo.pickerview.view.WheelTime;
import com.contrarywind.view.WheelView;
import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.activity.DateActivity;
import com.example.simplecalculate.ui.date.DateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.Locale;

/** The date calculator page of DateActivity: days between two picked dates, a date plus N days. */
@RunWith(RobolectricTestRunner.class)
public class DateCalculatorTest {

    /**
     * Runs every task queued on the main looper. Robolectric's paused looper holds posted work
     * until told, so clicks and dialog updates only show after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DateFragment openCalculator() {
        // Sets the default locale before the activity starts, so any locale-dependent text is
        // built the same way on every machine.
        Locale.setDefault(Locale.US);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DateActivity.class);
        // setup() takes the activity through create, start, resume and visible. The idle after it
        // lets posted fragment transactions attach the pages.
        ActivityController<DateActivity> controller = Robolectric.buildActivity(DateActivity.class, intent).setup();
        idle();
        DateActivity activity = controller.get();
        // The page sits three levels down: activity fragment, then its child fragment, then that
        // one's children. The first DateFragment found is returned.
        for (androidx.fragment.app.Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment cal : host.getChildFragmentManager().getFragments()) {
                for (androidx.fragment.app.Fragment page : cal.getChildFragmentManager().getFragments()) {
                    if (page instanceof DateFragment) {
                        return (DateFragment) page;
                    }
                }
            }
        }
        // Reached when no DateFragment is attached at that depth, for example when the page has
        // not been committed yet.
        throw new AssertionError("date calculator page not shown");
    }

    /** Taps a date button, turns the picker to the date and confirms it. */
    private static void pick(DateFragment fragment, Button dateButton, int year, int month, int day) {
        // performClick returns true only when a click listener ran, so this also checks that the
        // button is wired to open the picker.
        assertTrue(dateButton.performClick());
        idle();
        Calendar date = Calendar.getInstance();
        // clear() drops the current time of day, so only year, month and day are set.
        date.clear();
        // Calendar counts months from 0, hence month - 1: March 2024 is set as (2024, 2, day).
        date.set(year, month - 1, day);
        // Sets the wheels of the dialog the button just opened. The submit button inside its
        // content then hands the date back to the fragment.
        fragment.dialog.setDate(date);
        assertTrue(fragment.dialog.contentContainer.findViewById(R.id.btnSubmit).performClick());
        idle();
    }

    @Test
    public void daysBetweenTwoDates() {
        DateFragment fragment = openCalculator();
        pick(fragment, fragment.startDateButton, 2024, 1, 1);
        pick(fragment, fragment.endDateButton, 2024, 3, 1);
        TextView diff = fragment.diffText;
        assertEquals("2024/1/1", fragment.startDateButton.getText().toString());
        assertEquals("2024/3/1", fragment.endDateButton.getText().toString());
        // From Jan 1 to Mar 1 2024 is 31 days of January plus 29 of leap February, 60 days, which
        // is exactly two months.
        assertEquals("0 Y 2 M 0 D\n(60 days)", diff.getText().toString());
    }

    /** Days are borrowed with the month before the later date: Dec 25 + 2 months is Feb 25, + 4 days Mar 1. */
    @Test
    public void borrowedDaysCountTheMonthBeforeTheLaterDate() {
        DateFragment fragment = openCalculator();
        pick(fragment, fragment.startDateButton, 2024, 12, 25);
        pick(fragment, fragment.endDateButton, 2025, 3, 1);
        // The total is 7 days left in December, then 31 for January, then 28 for February 2025: 66
        // days.
        assertEquals("0 Y 2 M 4 D\n(66 days)", fragment.diffText.getText().toString());
    }

    @Test
    public void datePlusDays() {
        DateFragment fragment = openCalculator();
        pick(fragment, fragment.startDateButton, 2024, 2, 28);
        // This button adds days to the start date and writes the sum into the end date. 2024 is a
        // leap year, so Feb 28 + 2 days passes Feb 29 and lands on Mar 1.
        Button two = fragment.requireView().findViewById(R.id.button_2_date);
        assertTrue(two.performClick());
        idle();
        assertEquals("2024/3/1", fragment.endDateButton.getText().toString());
        assertEquals("0 Y 0 M 2 D\n(2 days)", fragment.diffText.getText().toString());
    }

    /** Taps the lower half of a wheel, which turns it one item on. */
    private static void turnOn(WheelView wheel) {
        // Without a layout the wheel has zero height, so a tap position has nothing to be measured
        // against. A height of 300 puts y=250 below the middle at 150.
        wheel.layout(0, 0, 100, 300);
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 250, 0));
    }

    @Test
    public void lunarLeapMonthHasItsOwnDays() {
        DateFragment fragment = openCalculator();
        assertTrue(fragment.startDateButton.performClick());
        idle();
        Calendar date = Calendar.getInstance();
        date.clear();
        // Month index 6 is July, since Calendar counts from 0, so the date is July 10 2025.
        date.set(2025, 6, 10);
        fragment.dialog.setDate(date);
        // Switches to lunar months after the date is set. The checks below rely on the month wheel
        // then standing on the month before the leap month.
        fragment.dialog.setLunarCalendar(true);
        WheelTime wheels = fragment.dialog.wheelTime;
        // Lunar 2025: 六月 (30 days), then 闰六月 (29), then 七月 (30).
        turnOn(wheels.monthWheel);
        // One turn reaches the leap month and its 29 days, a second turn a 30-day month. The day
        // wheel therefore follows each month, not only its number.
        assertEquals(29, wheels.dayWheel.getAdapter().getItemsCount());
        turnOn(wheels.monthWheel);
        assertEquals(30, wheels.dayWheel.getAdapter().getItemsCount());
    }
}
