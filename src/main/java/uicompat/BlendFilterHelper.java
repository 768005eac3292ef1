package uicompat;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.widget.TextView;

/**
 * The app's API 29 helpers for colour filters and text cursors, outlined by the shrinker.
 */
public final class BlendFilterHelper {
    private BlendFilterHelper() {
    }

    /** Nothing to set up before a filter is built on API 29 and later. */
    public static void prepare() {
    }

    /**
     * BlendModeColorFilter exists only from API 29, so callers must check the SDK level first.
     */
    public static ColorFilter createFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    /** The text view whose cursor drawable is read next must exist. */
    public static void checkTextView(TextView textView) {
        // Throws NullPointerException on null and otherwise does nothing.
        java.util.Objects.requireNonNull(textView);
    }
}
