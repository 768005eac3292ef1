/*
 * Static helpers shared by the places tests: idle flushes the main looper, click asserts that a
 * click had a listener and then idles, and findText searches a view tree for a TextView with exact
 * text.
 */
package com.example.simplecalculate.places;

import static com.example.simplecalculate.start.StartFlowTest.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/** Waiting for the app's background work (Room, Rx, export threads) and finding views. */
final class PlacesTestSupport {
    private PlacesTestSupport() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        // performClick returns false when the view has no click listener, so a click that does
        // nothing fails here instead of later.
        assertTrue("not clickable: " + view, view.performClick());
        idle();
    }

    /** The first TextView below root showing exactly text, or null. */
    static TextView findText(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches as
        // well; the root itself is checked before its children, depth first.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
