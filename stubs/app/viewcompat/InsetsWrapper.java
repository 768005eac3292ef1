// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (core's WindowInsetsCompat: wraps the real one.)
package app.viewcompat;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class InsetsWrapper {
    public final WindowInsetsCompat insets;
    public final Impl impl;

    public InsetsWrapper(WindowInsetsCompat insets) {
        this.insets = insets;
        this.impl = new Impl(insets);
    }

    public int getBottomGestureInset() {
        return insets.getInsets(WindowInsetsCompat.Type.systemGestures()).bottom;
    }

    public int getSystemBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public int getSystemLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getSystemRight() {
        return insets.getSystemWindowInsetRight();
    }

    /** WindowInsetsCompat.Impl: the mandatory system-gesture insets. */
    public static final class Impl {
        private final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        public Insets getMandatoryInsets() {
            return insets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
        }
    }
}
