/*
 * Checks that each setting changes the calculator once it is saved. Most tests open one settings
 * page, through SettingsSupport.settings with a fragmentId, and change a control. They then leave
 * the page so its onPause saves, start a fresh calculator and check what it does. setUp starts and
 * leaves one calculator first, so the tests begin from the saved settings a real start writes.
 * tearDown clears two pieces of static state, the SettingPreferences instance and AppCompat's
 * night mode, which would otherwise carry into later tests. The helpers find the nav controller
 * and the menu-order fragment, scroll a list row into a bound view holder, and key sin 30.
 */
package com.example.simplecalculate.settings;

import static com.example.simplecalculate.start.StartFlowTest.laidOut;
import static com.example.simplecalculate.start.StartFlowTest.pixel;
import static com.example.simplecalculate.start.StartFlowTest.screenshot;
import static com.example.simplecalculate.settings.SettingsSupport.*;
import static com.example.simplecalculate.start.StartFlowTest.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.activity.AboutActivity;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.activity.SettingsActivity;
import com.example.simplecalculate.ui.activity.ThemeActivity;
import com.example.simplecalculate.ui.menu.data.CalFun;
import com.example.simplecalculate.ui.menu.data.MenuData;
import com.example.simplecalculate.ui.setting.EditMenuOrderFragment;
import com.example.simplecalculate.ui.setting.MenuItemTouchCallback;
import com.example.simplecalculate.ui.setting.MenuViewHolder;
import com.example.simplecalculate.ui.setting.SettingPreferences;
import com.example.simplecalculate.util.AppUtil;

import host.TestKeyStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Each setting changes what the calculator does after it is saved. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() {
        TestKeyStore.install();
        returningUser();
        leave(calculator()); // the app's start, which loads the saved settings
    }

    @After
    public void tearDown() {
        // The static instance outlives the test; nulling it keeps a later test from seeing this
        // test's object.
        SettingPreferences.instance = null;
        // The default night mode is process-wide, and nightThemeApplies changes it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static NavController nav(SettingsActivity activity) {
        // All settings pages are destinations of the nav host with this id.
        return Navigation.findNavController(activity, R.id.setting_nav_fragment);
    }

    @Test
    public void hubOpensEachPage() {
        // With no fragmentId extra the hub page is the start destination.
        SettingsActivity activity = settings(null).get();
        assertEquals(R.id.setting_main, nav(activity).getCurrentDestination().getId());
        // Each pair holds a hub button and the destination it must open; popping back after each
        // one returns to the hub, so the next button exists.
        int[][] rows = {{R.id.font_nav_btn, R.id.font}, {R.id.key_voice_nav_btn, R.id.keyVoice},
                {R.id.theme_nav_btn, R.id.theme}, {R.id.menu_order_nav_btn, R.id.menuOrder}};
        for (int[] row : rows) {
            click(activity.findViewById(row[0]));
            assertEquals(row[1], nav(activity).getCurrentDestination().getId());
            nav(activity).popBackStack();
            idle();
        }
        // About is a separate activity rather than a nav destination, so it is checked through the
        // started intent.
        click(activity.findViewById(R.id.about_nav_btn));
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "zh")
    public void keySoundMakesTheCalculatorSpeak() {
        ActivityController<MainActivity> quiet = calculator();
        click(quiet.get().oneButton);
        // Before the switch is on, pressing 1 leaves the text-to-speech shadow with nothing
        // spoken.
        assertNull(shadowOf(quiet.get().tts).getLastSpokenText());
        leave(quiet);
        ActivityController<SettingsActivity> page = settings(R.id.keyVoice);
        SwitchCompat sound = page.get().findViewById(R.id.operationSoundSwitch);
        assertFalse(sound.isChecked());
        sound.performClick(); // a switch has no click listener, so performClick reports false
        assertTrue(sound.isChecked());
        leave(page);
        MainActivity main = calculator().get();
        click(main.oneButton);
        // Speech may come after the click's posted work, so the test polls instead of asserting at
        // once.
        waitUntil("the key is spoken", () -> shadowOf(main.tts).getLastSpokenText() != null);
    }

    @Test
    public void longPressSwitchTurnsTheLedgerShortcutOff() {
        ActivityController<SettingsActivity> page = settings(R.id.keyVoice);
        SwitchCompat longPress = (SwitchCompat) com.example.simplecalculate.start.StartFlowTest.labelled(page.get(), R.string.settings_long_press);
        assertTrue(longPress.isChecked());
        longPress.performClick();
        leave(page);
        MainActivity main = calculator().get();
        // Activities started during the calculator's start are cleared, so a start caused by the
        // long press would be the only one left.
        shadowOf(main).clearNextStartedActivities();
        main.equalsButton.performLongClick();
        // The long-press switch starts on, so after one click it is off and the long press on =
        // opens nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** What the calculator shows for sin 30: the live result, then the result after "=". */
    private static String sin30(MainActivity main) {
        click(main.sciClearButton); // the calculator shows the last calculation again on each start
        click(main.sinButton);
        click(main.sciThreeButton);
        click(main.sciZeroButton);
        // The live result is read before = is pressed, while sin 30 is still being typed.
        String live = main.resultView.getText().toString();
        click(main.sciEqualsButton);
        // The four texts are joined with " | " so one assertion message shows all of them.
        return live + " | " + main.resultView.getText() + " | " + main.inputEdit.getText() + " | " + main.expressionView.getText();
    }

    @Test
    public void radiansChangeSin30() {
        ActivityController<MainActivity> first = calculator();
        String degrees = sin30(first.get());
        // In degrees sin 30 is 0.5; in radians sin(30) is about -0.98803, so "0.988" appearing
        // means the radian mode is in force.
        assertTrue(degrees, degrees.contains("0.5") && !degrees.contains("0.988"));
        leave(first);
        ActivityController<SettingsActivity> page = settings(R.id.settingCalculate);
        // The value row opens a dialog; ok picks the other mode, which the label shows at once,
        // and the confirm button then closes the dialog.
        click(page.get().findViewById(R.id.value_layout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.ok));
        assertEquals("弧度 (Rad)", ((TextView) page.get().findViewById(R.id.value_text)).getText().toString());
        click(dialog.findViewById(R.id.value_display_confirm));
        leave(page);
        String result = sin30(calculator().get());
        assertTrue(result, result.contains("0.988"));
    }

    @Test
    public void largerFontShowsOnTheKeyboard() {
        ActivityController<MainActivity> first = calculator();
        float before = first.get().sevenButton.getTextSize();
        leave(first);
        ActivityController<SettingsActivity> page = settings(R.id.font);
        SeekBar bar = page.get().findViewById(R.id.font_seekBar);
        // The idle lets the seek bar's change handling run before the page is left and saves.
        bar.setProgress(48);
        idle();
        leave(page);
        assertTrue(calculator().get().sevenButton.getTextSize() > before);
    }

    @Test
    public void nightThemeApplies() throws Exception {
        // AppCompat recreates every activity it knows of when the night mode changes; activities that
        // earlier test classes left open would be recreated too and save their own settings.
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is private, so it is opened by reflection before its collection is cleared.
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
        ActivityController<SettingsActivity> page = settings(R.id.theme);
        click(page.get().findViewById(R.id.multiple_style_theme_setting));
        // The dialog's centre choice is the dark theme, as the assertions below show.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.theme_dialog_center));
        leave(page);
        // The mode is set to "no" before the calculator starts, so reading "yes" afterwards proves
        // the start applied the saved choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        MainActivity main = calculator().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits of the resources'
        // configuration.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    /** Picking the theme already in force (the app's start set "follow system") keeps its name. */
    @Test
    public void keptThemeIsLabelledByItsName() {
        ActivityController<SettingsActivity> page = settings(R.id.theme);
        click(page.get().findViewById(R.id.multiple_style_theme_setting));
        // The right-hand choice is "follow system", the theme setUp's start already set.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.theme_dialog_right));
        assertEquals("跟随系统", ((TextView) page.get().findViewById(R.id.activity_text_current_theme)).getText().toString());
    }

    private static EditMenuOrderFragment menuOrder(SettingsActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.setting_nav_fragment);
        // The page the nav host shows is its child manager's primary navigation fragment.
        return (EditMenuOrderFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static MenuViewHolder row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not bound, so the row is
        // scrolled to and the list laid out first.
        list.scrollToPosition(position);
        laidOut(list, 1920);
        return (MenuViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void hiddenAndMovedToolsStayAfterRestart() {
        ActivityController<SettingsActivity> page = settings(R.id.menuOrder);
        EditMenuOrderFragment fragment = menuOrder(page.get());
        RecyclerView list = page.get().findViewById(R.id.recycler);
        List<MenuData> items = fragment.menuList;
        int hidden = -1;
        for (int i = 0; i < items.size(); i++) {
            CalFun code = items.get(i).getFunCode();
            // Settings, feedback and the main calculator have no hide toggle; every other row
            // shows one.
            boolean fixed = code == CalFun.SETTING || code == CalFun.FEEDBACK || code == CalFun.MAIN_CAL;
            assertEquals(code.name(), fixed ? View.GONE : View.VISIBLE, row(list, i).toggleButton.getVisibility());
            // The first movable item that is still shown is remembered as the one to hide.
            if (!fixed && hidden < 0 && items.get(i).isVisibleEnable()) {
                hidden = i;
            }
        }
        MenuData hiddenItem = items.get(hidden);
        click(row(list, hidden).toggleButton);
        // Both items are kept before the move, because their positions in the list swap.
        MenuData first = items.get(0), second = items.get(1);
        // Calling onMove directly stands for a drag of the first row onto the second.
        new MenuItemTouchCallback(fragment.adapter).onMove(list, row(list, 0), row(list, 1));
        leave(page);

        // A new settings screen reads the saved order, so the first two items are expected to be
        // swapped and the hidden item still hidden.
        List<MenuData> restarted = menuOrder(settings(R.id.menuOrder).get()).menuList;
        assertEquals(second.getFunCode(), restarted.get(0).getFunCode());
        assertEquals(first.getFunCode(), restarted.get(1).getFunCode());
        for (MenuData data : restarted) {
            if (data.getFunCode() == hiddenItem.getFunCode()) {
                assertFalse(data.isVisibleEnable());
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void presetColourRecoloursTheCalculator() {
        ActivityController<MainActivity> main = calculator();
        // The calculator is paused and stopped but not destroyed, so it can be brought back later
        // instead of started again.
        main.pause().stop(); // the settings screens open over the calculator
        ActivityController<ThemeActivity> editor = Robolectric.buildActivity(ThemeActivity.class,
                new Intent(context(), ThemeActivity.class)).setup();
        click(editor.get().findViewById(R.id.theme_defined_view3));
        androidx.appcompat.widget.Toolbar bar = editor.get().toolbar;
        // The toolbar's image buttons are clicked in turn; the editor then starts the settings
        // screen, whose intent is used next.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                click(bar.getChildAt(i));
            }
        }
        Intent settingsIntent = shadowOf(editor.get()).getNextStartedActivity();
        leave(editor);
        ActivityController<SettingsActivity> hub = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup();
        idle();
        // This hub button starts the intent that brings the calculator back.
        click(hub.get().findViewById(R.id.menu_nav_btn));
        Intent back = shadowOf(hub.get()).getNextStartedActivity();
        leave(hub);
        main.restart().newIntent(back).resume().visible(); // singleTask: the running calculator comes back
        idle();
        // The expected colour is read through AppUtil at index 2, and the pixel at 4,4 inside the
        // = button must match it.
        int expected = AppUtil.getColorByIndex(main.get(), 2);
        android.graphics.Bitmap shot = screenshot(main.get());
        assertEquals("= shows the theme colour", expected, pixel(shot, main.get().equalsButton, 4, 4));
        leave(main);
    }
}
