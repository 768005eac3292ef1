/*
 * Drives the calculator's main screen through Robolectric to check its programmer, standard and
 * scientific keyboard pages, fraction mode, memory keys, key sound and vibration, launcher
 * shortcuts and spoken results. A test that needs a setting first writes it into the
 * "main_parameter" preferences, because the activity reads them when it is created. It then clicks
 * keys through StartFlowTest's press helper, which idles the main looper after each click, and
 * reads the result and expression views. The start, press, idle and wait helpers all come from
 * StartFlowTest, so every test here starts the calculator the same way, with the guide marked as
 * seen. Work that runs off the main looper, such as typesetting, speech and media, is polled
 * against a deadline instead of checked after a single idle.
 */
package com.example.simplecalculate.start;

import static com.example.simplecalculate.start.StartFlowTest.app;
import static com.example.simplecalculate.start.StartFlowTest.idle;
import static com.example.simplecalculate.start.StartFlowTest.press;
import static com.example.simplecalculate.start.StartFlowTest.result;
import static com.example.simplecalculate.start.StartFlowTest.startCalculator;
import static com.example.simplecalculate.start.StartFlowTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;

import com.example.simplecalculate.R;
import com.example.simplecalculate.tools.MenuTest;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.atomic.AtomicReference;

/** Scientific, programmer, fraction, memory, sound and vibration on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorModesTest {

    /**
     * Stores a Boolean as a boolean and casts any other value to Integer, so passing a String or a
     * Long throws ClassCastException. commit() writes synchronously, so the value is saved before
     * the next activity reads it.
     */
    static void settings(String key, Object value) {
        android.content.SharedPreferences.Editor e = app().getSharedPreferences("main_parameter", Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) e.putBoolean(key, (Boolean) value); else e.putInt(key, (Integer) value);
        e.commit();
    }

    /**
     * Compares results without grouping commas, so 2^10 matches "1024" whether or not the display
     * groups its digits.
     */
    static String plain(MainActivity activity) {
        return result(activity).replace(",", "");
    }

    @Test
    public void scientificKeysComputeInDegreesAndRadians() {
        MainActivity a = startCalculator();
        // Page 2 is the scientific keyboard; the idle lets the pager finish switching before its
        // keys are clicked.
        a.pager.setCurrentItem(2);
        idle();
        // sin 30 comes out as exactly 0.5 only in degrees, which shows that Deg is the starting
        // angle mode.
        press(a, 2, R.id.sci_sin, R.id.sci_3, R.id.sci_0, R.id.sci_equals);
        assertEquals("0.5", result(a));
        assertEquals("Deg", a.angleModeLabel.getText().toString());
        a.angleModeLabel.performClick();
        assertEquals("Rad", a.angleModeLabel.getText().toString());
        // With the same keys in radians, sin(30 rad) ≈ -0.98803162. Only a prefix is compared,
        // because the number of digits shown beyond it is left to the display.
        press(a, 2, R.id.sci_sin, R.id.sci_3, R.id.sci_0, R.id.sci_equals);
        assertTrue(result(a), result(a).startsWith("-0.988031624"));
        press(a, 2, R.id.sci_2, R.id.sci_power, R.id.sci_1, R.id.sci_0, R.id.sci_equals);
        assertEquals("1024", plain(a));
        press(a, 2, R.id.sci_sqrt, R.id.sci_1, R.id.sci_6, R.id.sci_equals);
        assertEquals("4", result(a));
        // A long press switches the function keys to their inverse row: xʸ becomes x!.
        a.pageViews.get(2).findViewById(R.id.sci_power).performLongClick();
        // After the long press the power key acts as a postfix factorial, so 5, the key and = give
        // 5×4×3×2×1 = 120.
        press(a, 2, R.id.sci_5, R.id.sci_power, R.id.sci_equals);
        assertEquals("5!=", a.expressionView.getText().toString());
        assertEquals("120", result(a));
    }

    @Test
    public void badExpressionStartsFromZero() {
        MainActivity a = startCalculator();
        // The expression starts with × and has no left operand. The expression view shows that 0
        // was filled in, so the result is 0×3 = 0 and not an error.
        press(a, 1, R.id.std_multiply, R.id.std_3, R.id.std_equals);
        assertEquals("0×3=", a.expressionView.getText().toString());
        assertEquals("0", result(a));
    }

    @Test
    public void programmerKeyboardConvertsRadixAndDoesBitLogic() {
        MainActivity a = startCalculator();
        a.pager.setCurrentItem(0);
        idle();
        // HEX is chosen first so that F counts as a digit; the status label confirms the radix.
        press(a, 0, R.id.prog_hex, R.id.prog_f, R.id.prog_f);
        assertEquals("HEX", a.statusLabel.getText().toString());
        assertEquals("FF", result(a));
        press(a, 0, R.id.prog_bin);
        // 255 is 11111111 in binary, shown in groups of four bits.
        assertEquals("1111 1111", result(a));
        press(a, 0, R.id.prog_oct);
        // 255 = 3×64 + 7×8 + 7, which is octal 377, shown with a leading 0.
        assertEquals("0377", result(a));
        // The decimal value appears in the expression view, not the result view.
        press(a, 0, R.id.prog_dec_convert);
        assertEquals("255", a.expressionView.getText().toString());

        // In HEX/OCT/BIN the standard keys carry the bit operators.
        press(a, 0, R.id.prog_hex);
        a.pager.setCurrentItem(1);
        idle();
        assertEquals("AND", ((android.widget.Button) a.pageViews.get(1).findViewById(R.id.std_plus)).getText().toString());
        // Here the operands and results read as decimal: 12 AND 10 is 1100 & 1010 = 1000, which is
        // 8.
        press(a, 1, R.id.std_1, R.id.std_2, R.id.std_plus, R.id.std_1, R.id.std_0, R.id.std_equals);
        assertEquals("8", result(a));
        // The minus key gives 1100 | 1010 = 1110, which is 14.
        press(a, 1, R.id.std_1, R.id.std_2, R.id.std_minus, R.id.std_1, R.id.std_0, R.id.std_equals);
        assertEquals("14", result(a));
        // The multiply key gives 1100 ^ 1010 = 0110, which is 6.
        press(a, 1, R.id.std_1, R.id.std_2, R.id.std_multiply, R.id.std_1, R.id.std_0, R.id.std_equals);
        assertEquals("6", result(a));
        // The divide key gives 1 shifted left by 4, which is 16.
        press(a, 1, R.id.std_1, R.id.std_divide, R.id.std_4, R.id.std_equals);
        assertEquals("16", result(a));
        // The bracket key applied to 0 gives its bitwise complement, -1.
        press(a, 1, R.id.std_bracket, R.id.std_0, R.id.std_equals);
        assertEquals("-1", result(a));
        // Eight F's read as a 32-bit -1 until a long press on DEC widens the words to 64 bits.
        int[] eightF = {R.id.prog_hex, R.id.prog_f, R.id.prog_f, R.id.prog_f, R.id.prog_f, R.id.prog_f, R.id.prog_f, R.id.prog_f, R.id.prog_f, R.id.prog_dec_convert};
        // In a 32-bit word FFFFFFFF has every bit set, which two's complement reads as -1.
        press(a, 0, eightF);
        assertEquals("-1", a.expressionView.getText().toString());
        a.decTab.performLongClick();
        press(a, 0, eightF);
        // In a 64-bit word the same eight digits are 2^32 - 1 = 4294967295.
        assertEquals("4294967295", a.expressionView.getText().toString().replace(",", ""));
    }

    /** Draws the view as each frame does until its formula is typeset and its line holds it whole. */
    static void assertTypeset(android.widget.TextView view) {
        // Drawing onto a real 1080×1920 bitmap makes each poll run the view's drawing path, as a
        // frame on screen would.
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        waitUntil(() -> "typeset: " + view.getText(), () -> {
            view.draw(frame);
            if (!(view.getText() instanceof android.text.Spanned)) return false;
            android.text.Spanned text = (android.text.Spanned) view.getText();
            io.noties.markwon.image.AsyncDrawableSpan[] spans = text.getSpans(0, text.length(), io.noties.markwon.image.AsyncDrawableSpan.class);
            // Exactly one formula span must be present and its drawable must have finished.
            // Otherwise the poll goes round again.
            if (spans.length != 1 || !spans[0].getDrawable().hasResult()) return false;
            // The check uses the line that holds the span's first character. The height is halved
            // and doubled because odd heights round down: a drawable 41 px high needs a line of
            // 20×2 = 40 px.
            int line = view.getLayout().getLineForOffset(text.getSpanStart(spans[0]));
            // The span asks for half the formula's height above the baseline and half below.
            return view.getLayout().getLineBottom(line) - view.getLayout().getLineTop(line) >= spans[0].getDrawable().getBounds().height() / 2 * 2;
        });
    }

    @Test
    public void fractionMenuItemTurnsFractionModeOnAndOff() throws Exception {
        Robolectric.setupContentProvider(ru.noties.jlatexmath.JLatexMathInitProvider.class); // started from the manifest on Android
        // The saved menu order puts the fraction item (31) first in the tool menu.
        app().getSharedPreferences("main_parameter", Context.MODE_PRIVATE).edit().putBoolean("guideEnable4", false).putString("menuOder",
                "[31, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 28, 29, 30, 24, 25, 26, 27]").commit();
        // The controller is kept so that the test can pause, resume and deliver a new intent to
        // the same activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity a = controller.get();
        // The menu tap returns the intent it started, which is aimed back at MainActivity.
        Intent back = MenuTest.tap(a, MenuTest.toolMenu(a), R.string.fraction);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The single calculator instance gets the intent and resumes in fraction mode.
        controller.pause().newIntent(back).resume();
        idle();
        // Resuming in fraction mode shows the tip dialog.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip != null && tip.isShowing());
        assertTypeset(tip.findViewById(R.id.fraction_dialog_text));
        // The positive button's text must be some colour other than plain white.
        assertNotEquals(android.graphics.Color.WHITE, ((android.widget.Button) tip.findViewById(R.id.fraction_dialog_positive)).getCurrentTextColor());
        // No = is pressed: 1/3 + 1/6 = 2/6 + 1/6 = 3/6 = 1/2 already shows in the LaTeX view as a
        // bold fraction.
        press(a, 1, R.id.std_1, R.id.std_divide, R.id.std_3, R.id.std_plus, R.id.std_1, R.id.std_divide, R.id.std_6);
        assertEquals(View.VISIBLE, a.latexView.getVisibility());
        assertTrue(a.latexView.getText().toString(), a.latexView.getText().toString().contains("=\\mathbf{\\frac{1}{2}}"));
        assertTypeset(a.latexView);

        // The tip's help button opens the help page; "got it" keeps the tip from showing again.
        tip.findViewById(R.id.fraction_dialog_positive).performClick();
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("file:///android_asset/helpEn.html", help.getStringExtra("url"));
        // A pause and resume after the help button brings the tip back; only the negative button
        // stops it.
        controller.pause().resume();
        idle();
        tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.fraction_dialog_negative).performClick();
        controller.pause().resume();
        idle();
        // After "got it" a resume builds no new dialog: the latest one is still the same tip, now
        // dismissed.
        assertTrue(ShadowDialog.getLatestDialog() == tip && !tip.isShowing());

        // Picked again, the item leaves fraction mode.
        MenuTest.tap(a, MenuTest.toolMenu(a), R.string.fraction);
        // The second tap only shows a toast; the view changes on the next resume.
        assertEquals(app().getString(R.string.calc_fraction_off), ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        idle();
        assertEquals(View.GONE, a.latexView.getVisibility());
    }

    @Test
    public void memoryKeysStoreAndRecall() {
        // This setting makes the memory keys show on the standard page.
        settings("memoryFunEnable", true);
        MainActivity a = startCalculator();
        assertEquals(View.VISIBLE, a.pageViews.get(1).findViewById(R.id.std_mem_third).getVisibility());
        // Each press of the third memory key adds the current input to memory, so 8 and then 5
        // leave 13 stored, while clear empties the display.
        press(a, 1, R.id.std_8, R.id.std_mem_third, R.id.std_clear, R.id.std_5, R.id.std_mem_third, R.id.std_clear);
        assertEquals("", result(a));
        // MR types the memory into the input, so an operator goes on from it.
        press(a, 1, R.id.std_mem_second);
        assertEquals("13", result(a));
        // The multiplication goes on from the recalled 13: 13×2 = 26.
        press(a, 1, R.id.std_multiply, R.id.std_2, R.id.std_equals);
        assertEquals("13×2=", a.expressionView.getText().toString());
        assertEquals("26", result(a));
    }

    @Test
    public void keyPressPlaysSoundAndVibrates() throws Exception {
        settings("voice", true);
        settings("vibrator", true);
        // Registers the click sound resource as 50 ms long with no preparation delay, so the
        // shadow MediaPlayer can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + R.raw.key_click),
                new ShadowMediaPlayer.MediaInfo(50, 0));
        AtomicReference<MediaPlayer> played = new AtomicReference<>();
        // The player may be created on the speech worker's thread, so it is handed to the test
        // through an AtomicReference.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.set(player));
        MainActivity a = startCalculator();
        press(a, 1, R.id.std_7);
        Vibrator vibrator = (Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE);
        // The key press vibrated for 50 ms.
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        // Outside Chinese the spoken key falls back to the click sound, played by the speech worker.
        long end = System.currentTimeMillis() + 5000;
        // Idling the looper does not drive the worker thread, so the test sleeps in real time and
        // gives up after about 5 s.
        while (played.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(played.get() != null);
    }

    @Test
    public void launcherShortcutsOpenTheScientificPage() {
        MainActivity a = startCalculator();
        android.content.pm.ShortcutManager manager = a.getSystemService(android.content.pm.ShortcutManager.class);
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (android.content.pm.ShortcutInfo info : manager.getDynamicShortcuts()) {
            ids.add(info.getId());
        }
        // The feedback shortcut waits for more than 20 starts; the other three are always there.
        java.util.Collections.sort(ids);
        // The ids are sorted first, so the check does not depend on the order in which the
        // shortcuts were added.
        assertEquals(java.util.Arrays.asList("shortcut_accounts", "shortcut_calculate", "shortcut_history"), ids);
        android.content.pm.ShortcutInfo scientific = null;
        for (android.content.pm.ShortcutInfo info : manager.getDynamicShortcuts()) {
            if (info.getId().equals("shortcut_calculate")) scientific = info;
        }
        assertEquals(app().getString(R.string.calc_shortcut_scientific), scientific.getShortLabel().toString());
        // Starting from the shortcut's own intent opens the scientific page, index 2.
        MainActivity fromShortcut = org.robolectric.Robolectric.buildActivity(MainActivity.class, scientific.getIntent()).setup().get();
        idle();
        assertEquals(2, fromShortcut.pager.getCurrentItem());
    }

    @Test
    public void feedbackShortcutNeedsStartsDaysAndTheRemoteFlag() {
        // Saved as the app saves them: 21 starts, installed ten days ago, remote flag on.
        settings("startupCount", 21);
        settings("pTag", true);
        // 10L × 24 × 3600 × 1000 = 864,000,000 ms, ten days, computed as a long. The date is
        // formatted as "yyyy-MM-dd HH:mm:ss".
        String installed = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())
                .format(new java.util.Date(System.currentTimeMillis() - 10L * 24 * 3600 * 1000));
        // The install date goes into PreferenceStore's preferences as a one-element JSON list
        // under "countdown_list_install", not into "main_parameter".
        storage.PreferenceStore.getInstance(app()).getPreferences().edit().putString("countdown_list_install",
                new com.google.gson.Gson().toJson(java.util.Collections.singletonList(
                        new com.example.simplecalculate.data.CountdownData(0, 0, "default_countdown", installed)))).commit();
        android.content.pm.ShortcutManager manager = startCalculator().getSystemService(android.content.pm.ShortcutManager.class);
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (android.content.pm.ShortcutInfo info : manager.getDynamicShortcuts()) ids.add(info.getId());
        // All three conditions are met, so the feedback shortcut joins the other three, four in
        // all.
        assertTrue(ids.toString(), ids.contains("shortcut_feedback") && ids.size() == 4);
        // With the remote flag off the shortcut stays away.
        settings("pTag", false);
        // The next start publishes the shortcuts again, and the same manager now lists three.
        startCalculator();
        assertEquals(3, manager.getDynamicShortcuts().size());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "zh")
    public void chineseReadOutSpeaksTheResult() throws Exception {
        settings("voice", true);
        MainActivity a = startCalculator();
        // 1 + 2 = 3, so the spoken text should end with the result read out in Chinese.
        press(a, 1, R.id.std_1, R.id.std_plus, R.id.std_2, R.id.std_equals);
        long end = System.currentTimeMillis() + 5000;
        String spoken = null;
        // Polls the text-to-speech shadow for up to about 5 s, until the last spoken text holds
        // 等于, the part that comes before the spoken result.
        while ((spoken == null || !spoken.contains("等于")) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            spoken = shadowOf(a.tts).getLastSpokenText();
        }
        assertEquals("3", result(a));
        assertTrue(String.valueOf(spoken), spoken != null && spoken.endsWith("等于叁"));
    }
}
