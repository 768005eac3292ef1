/*
 * Covers what the calculator's start opens before the user reaches it: the ad screen, and the
 * promotion page it hands on to. Each test sets the saved start count and the static
 * AppSettings.beiziAdCount, and tearDown resets the static count so it does not reach other tests.
 * Activities started by the calculator are read from its shadow and built by hand. The promotion
 * page decides for itself whether to show, so shownPromotion rebuilds it until one instance stays
 * open.
 */
package com.example.simplecalculate.settings;

import static com.example.simplecalculate.settings.SettingsSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.activity.AdActivity;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.activity.PromotionActivity;
import com.example.simplecalculate.ui.activity.WebActivity;

import host.TestKeyStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The splash ad and the promotion page at the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StartPagesTest {
    @Before
    public void setUp() {
        TestKeyStore.install();
        returningUser();
    }

    @After
    public void tearDown() {
        // A static field outlives the test instance, so it is set back to zero here.
        AppSettings.beiziAdCount = 0;
    }

    private static void startCount(int count) {
        // Writes the count into the calculator's own preferences, next to the guide flag
        // returningUser sets.
        context().getSharedPreferences("main_parameter", Context.MODE_PRIVATE).edit().putInt("startupCount", count).commit();
    }

    @Test
    public void adStartsAndWithNoAdGoesOnToThePromotionPage() {
        startCount(5);
        AppSettings.beiziAdCount = 3; // as the update server sends it
        MainActivity main = calculator().get();
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class, ad).setup();
        idle();
        // With no ad to show here, the ad screen finishes at once and starts the promotion page
        // instead.
        assertTrue(controller.get().isFinishing());
        assertEquals(PromotionActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAdCountsTheCalculatorOpensDirectly() {
        startCount(5);
        AppSettings.beiziAdCount = 0;
        MainActivity main = calculator().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        // A null next intent is mapped to null, so the check passes whether the calculator started
        // nothing or something other than the ad screen.
        assertNotEquals(AdActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertFalse(main.isFinishing());
    }

    /** The promotion page draws its own chance (1 in 800) and closes at once on a miss. */
    private static PromotionActivity shownPromotion() {
        // At 1 in 800 per try, missing all 20,000 tries has a chance of about (799/800)^20000 ≈
        // e^-25, around 1.4e-11.
        for (int i = 0; i < 20000; i++) {
            ActivityController<PromotionActivity> controller = Robolectric.buildActivity(PromotionActivity.class).create();
            if (!controller.get().isFinishing()) {
                // Only a page that stayed open is started and resumed; pages that finished at once
                // are destroyed below.
                return controller.start().resume().get();
            }
            controller.destroy();
        }
        throw new AssertionError("the promotion page never showed");
    }

    @Test
    public void promotionButtonsGoWhereTheCodeSendsThem() {
        PromotionActivity page = shownPromotion();
        click(page.findViewById(R.id.close_button));
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());

        // The first page is finishing, so a fresh one is drawn for the second button.
        page = shownPromotion();
        click(page.findViewById(R.id.accept_offer_button));
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The accept button opens WebActivity with the promotion url and a title extra.
        assertEquals("https://127.0.0.1:18767/promotion.html", web.getStringExtra("url"));
        assertEquals("活动", web.getStringExtra("title"));
    }
}
