package com.example.simplecalculate.settings;

import static com.example.simplecalculate.start.StartFlowTest.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.activity.SettingsActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** Starting the app's screens the way the app does, and waiting for its background work. */
final class SettingsSupport {
    private SettingsSupport() {
    }

    static Context context() {
        // The application Robolectric creates anew for each test.
        return RuntimeEnvironment.getApplication();
    }

    /** The calculator's own preferences, as a returning user has them (the guide was seen). */
    static void returningUser() {
        context().getSharedPreferences("main_parameter", Context.MODE_PRIVATE).edit()
                .putBoolean("guideEnable4", false).commit();
    }

    static void idle() {
        // Runs every task now queued on the main looper, including tasks those tasks post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        // performClick returns false for a view with no click listener. The assertion catches a
        // click that would do nothing.
        assertTrue("not clickable: " + view, view.performClick());
        idle();
    }

    /** The settings screen as the menu opens it (no extras), or at a page (the fragmentId extra). */
    static ActivityController<SettingsActivity> settings(Integer page) {
        Intent intent = new Intent(context(), SettingsActivity.class);
        if (page != null) {
            Bundle bundle = new Bundle();
            // The page is passed as the decimal string of its navigation destination id.
            bundle.putString("fragmentId", String.valueOf(page));
            intent.putExtras(bundle);
        }
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** Leaves a screen the way the user does (its onPause saves what it holds). */
    static void leave(ActivityController<? extends Activity> controller) {
        // Paused first so that onPause saves what the screen holds before the next screen reads
        // it.
        controller.pause().stop().destroy();
        idle();
    }

    /** A fresh start of the calculator, which reads the saved settings. */
    static ActivityController<MainActivity> calculator() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }
}
