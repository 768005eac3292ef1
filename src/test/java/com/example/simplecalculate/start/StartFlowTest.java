/*
 * Checks the first-start path from the calculator through the privacy and theme guides back to the
 * calculator, later starts, the standard keyboard's arithmetic and "=", and the tips screen, and
 * provides the helpers that CalculatorModesTest imports. Main-looper work runs only when idle()
 * drains it, so the helpers idle after each start and each click, and waitUntil adds real sleeps
 * for work on other threads. startCalculator marks the guide as seen before it builds
 * MainActivity; on a start without that mark, the activity opens the privacy guide and finishes.
 * The screenshot and pixel helpers compare colours channel by channel to decide whether a view's
 * text stands out from its background.
 */
package com.example.simplecalculate.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.activity.GuidePrivacyActivity;
import com.example.simplecalculate.ui.activity.GuideThemeActivity;
import com.example.simplecalculate.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The first-start guide, the standard keyboard and its "=". */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    static Context app() {
        // The Application that Robolectric creates for the running test.
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        // Runs every task queued on the main looper so far, so work that a click or a lifecycle
        // step posts takes effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lifecycle keeps the first test's Application in its static view-model factory; a view model
     * would then open its database in that test's data directory.
     */
    public static void forgetViewModelFactory() {
        try {
            // Clearing the static sInstance field by reflection means the next request builds a
            // new factory around the current Application.
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the test at once.
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper and background work run until the condition holds (about 6 s). */
    public static void waitUntil(String what, java.util.function.BooleanSupplier condition) {
        waitUntil(() -> what, condition);
    }

    /** The same, with the failure message made when it fails. */
    public static void waitUntil(java.util.function.Supplier<String> what, java.util.function.BooleanSupplier condition) {
        // The condition is checked before each round, so one that already holds costs no sleep.
        // Otherwise the loop gives up after 300 rounds of 20 ms, about 6 s plus the time spent
        // idling.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last idle and check; the message supplier is asked for its text only here, when the
        // check is made.
        idle();
        assertTrue(what.get(), condition.getAsBoolean());
    }

    /** Measures and lays out the view 1080 px wide and height px high, so that its rows exist. */
    public static <T extends View> T laidOut(T view, int height) {
        // EXACTLY specs force the given size whatever the view's layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        return view;
    }

    /** The window as the screen shows it (a test with @GraphicsMode(NATIVE) draws it). */
    public static android.graphics.Bitmap screenshot(android.app.Activity activity) {
        idle();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size. If the window has not been laid out and that
        // size is 0, createBitmap throws IllegalArgumentException.
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        return shot;
    }

    /** The screenshot's pixel dx, dy px from the view's top left corner. */
    public static int pixel(android.graphics.Bitmap shot, View view, int dx, int dy) {
        int[] at = new int[2];
        // The position is relative to the window, which matches a shot drawn from the decor view.
        view.getLocationInWindow(at);
        return shot.getPixel(at[0] + dx, at[1] + dy);
    }

    /** How far two colours lie apart: the sum of their channel differences (0 to 765). */
    public static int distance(int a, int b) {
        int sum = 0;
        // The shifts 0, 8 and 16 cover blue, green and red, and alpha is ignored. White against
        // black gives 3 × 255 = 765.
        for (int shift = 0; shift < 24; shift += 8) {
            sum += Math.abs((a >> shift & 0xff) - (b >> shift & 0xff));
        }
        return sum;
    }

    /** Whether the view's text stands out: its middle half holds a pixel far from the background 8 dp in. */
    public static boolean textShows(android.graphics.Bitmap shot, View view) {
        // 8 dp becomes 16 px at density 2. The background is sampled that far in from the left
        // edge, halfway down the view.
        int edge = Math.round(8 * view.getResources().getDisplayMetrics().density);
        int background = pixel(shot, view, edge, view.getHeight() / 2);
        // Scans the middle half of the rows between the two 8 dp margins. A colour counts as text
        // if it lies more than 100 of 765 from the background.
        for (int y = view.getHeight() / 4; y < view.getHeight() * 3 / 4; y++) {
            for (int x = edge; x < view.getWidth() - edge; x++) {
                if (distance(pixel(shot, view, x, y), background) > 100) return true;
            }
        }
        return false;
    }

    /** A later start: the guide was finished before. */
    public static MainActivity startCalculator() {
        return calculator().get();
    }

    /** The same, with the controller that drives the calculator's life cycle. */
    public static ActivityController<MainActivity> calculator() {
        // commit() writes synchronously, so the new activity sees the guide as finished.
        app().getSharedPreferences("main_parameter", Context.MODE_PRIVATE).edit()
                .putBoolean("guideEnable4", false).commit();
        // setup() runs create, start and resume, and visible() attaches the window so that the
        // views get laid out.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        idle();
        return controller;
    }

    /** Clicks keys of one keyboard page (0 programmer, 1 standard, 2 scientific). */
    public static void press(MainActivity activity, int page, int... ids) {
        for (int id : ids) {
            View key = activity.pageViews.get(page).findViewById(id);
            // A missing key fails with its resource name instead of a NullPointerException.
            assertNotNull("key " + app().getResources().getResourceEntryName(id), key);
            key.performClick();
            // Idling after each click lets posted work from one key finish before the next key is
            // pressed.
            idle();
        }
    }

    /** The one control on the screen that shows the given label. */
    public static View labelled(android.app.Activity activity, int label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Exactly one view may carry the label; zero or several matches fail with the label as the
        // message.
        activity.getWindow().getDecorView().findViewsWithText(found, app().getString(label), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(app().getString(label), 1, found.size());
        return found.get(0);
    }

    static String result(MainActivity activity) {
        return activity.resultView.getText().toString();
    }

    @Test
    public void firstStartLeadsThroughPrivacyAndThemeGuideToCalculator() {
        // With no saved preferences, the first start hands over to the privacy guide and finishes.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(GuidePrivacyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());

        GuidePrivacyActivity privacy = Robolectric.buildActivity(GuidePrivacyActivity.class, next).setup().get();
        privacy.findViewById(R.id.privacy_agree_button).performClick();
        next = shadowOf(privacy).getNextStartedActivity();
        assertEquals(GuideThemeActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<GuideThemeActivity> theme = Robolectric.buildActivity(GuideThemeActivity.class, next).setup().visible();
        idle();
        // Each control does what its label says: key sound on, wallpaper on and off again.
        labelled(theme.get(), R.string.guide_picker_sound).performClick();
        labelled(theme.get(), R.string.guide_picker_wallpaper).performClick();
        labelled(theme.get(), R.string.guide_picker_wallpaper).performClick();
        theme.get().findViewById(R.id.btn_area).performClick();
        next = shadowOf(theme.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The saved choices are checked only after the guide has been torn down.
        theme.pause().stop().destroy();
        idle();
        assertFalse(app().getSharedPreferences("main_parameter", Context.MODE_PRIVATE).getBoolean("guideEnable4", true));
        assertTrue(app().getSharedPreferences("main_parameter", Context.MODE_PRIVATE).getBoolean("voice", false));
        assertFalse(app().getSharedPreferences("main_parameter", Context.MODE_PRIVATE).getBoolean("wallpaperEnable", true));

        // The intent the theme guide started opens the calculator without a redirect, on the
        // standard page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
        assertEquals(1, main.pager.getCurrentItem());
    }

    @Test
    public void laterStartOpensStandardKeyboardAndComputes() {
        MainActivity activity = startCalculator();
        assertEquals(1, activity.pager.getCurrentItem());
        Intent started = shadowOf(activity).getNextStartedActivity();
        // A later start may start nothing at all, or anything other than the privacy guide.
        assertTrue(started == null
                || !GuidePrivacyActivity.class.getName().equals(started.getComponent().getClassName()));

        // 12 + 3×4 = 12 + 12 = 24, so multiplication binds before addition.
        press(activity, 1, R.id.std_1, R.id.std_2, R.id.std_plus, R.id.std_3, R.id.std_multiply, R.id.std_4, R.id.std_equals);
        assertEquals("24", result(activity));

        // 7 - 9÷3 = 7 - 3 = 4.
        press(activity, 1, R.id.std_7, R.id.std_minus, R.id.std_9, R.id.std_divide, R.id.std_3, R.id.std_equals);
        assertEquals("4", result(activity));

        // Each "=" adds one row, "expression\nresult", in the order the calculations were done.
        assertEquals(2, activity.historyItems.size());
        assertEquals("12+3×4=\n24", activity.historyItems.get(0));
        assertEquals("7-9÷3=\n4", activity.historyItems.get(1));
        assertEquals(2, activity.historyAdapter.getItemCount());

        // A later start lists the saved rows in the history strip.
        androidx.recyclerview.widget.RecyclerView.Adapter<?> strip = startCalculator().historyRecycler.getAdapter();
        // A new calculator instance reads the two saved rows back.
        assertTrue(strip != null && strip.getItemCount() == 2);
    }

    @Test
    public void emptyEqualsDoesNothingAndDivisionByZeroShowsError() {
        MainActivity activity = startCalculator();
        // "=" on empty input leaves the result blank and adds no history row.
        press(activity, 1, R.id.std_equals);
        assertEquals("", result(activity));
        assertEquals(0, activity.historyItems.size());

        // 5 ÷ 0 shows the error string in place of a number.
        press(activity, 1, R.id.std_5, R.id.std_divide, R.id.std_0, R.id.std_equals);
        assertEquals(app().getString(R.string.calc_error), result(activity));
    }

    @Test
    public void startingWithTipsShowsTheGuideTipsOverTheCalculator() {
        ActivityController<GuideThemeActivity> theme = Robolectric.buildActivity(GuideThemeActivity.class).setup().visible();
        idle();
        // This button starts two activities, which the shadow returns most recent first.
        theme.get().findViewById(R.id.btn_length).performClick();
        // The most recent start comes first: the tips, started over the calculator.
        Intent tips = shadowOf(theme.get()).getNextStartedActivity();
        Intent main = shadowOf(theme.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(com.example.simplecalculate.ui.activity.GuideActivity.class.getName(), tips.getComponent().getClassName());
        com.example.simplecalculate.ui.activity.GuideActivity guide =
                Robolectric.buildActivity(com.example.simplecalculate.ui.activity.GuideActivity.class, tips).setup().get();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.body_text).getVisibility());
        guide.findViewById(R.id.agree_button).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void cancellingThePrivacyGuideGoesHomeAndTheGuideShowsAgain() {
        GuidePrivacyActivity privacy = Robolectric.buildActivity(GuidePrivacyActivity.class).setup().get();
        // Cancel starts the home screen and finishes the guide without saving agreement.
        privacy.findViewById(R.id.cancel_button).performClick();
        Intent home = shadowOf(privacy).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(privacy.isFinishing());
        // The guide flag is still unset, so the next start goes to the privacy guide again.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(GuidePrivacyActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
