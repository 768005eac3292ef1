package Q;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.List;

/**
 * The launcher shortcuts' builders (one id each) and their publication (API 25+).
 */
public final class a_2 {
    /**
     * Only static helpers, so nothing creates an instance.
     */
    private a_2() {
    }

    /** The scientific-keyboard shortcut. */
    public static ShortcutInfo.Builder a(Context context) {
        // Each builder must keep an id of its own, since the launcher tells shortcuts apart by id.
        return new ShortcutInfo.Builder(context, "shortcut_calculate");
    }

    public static ShortcutInfo.Builder k(Context context) {
        return new ShortcutInfo.Builder(context, "shortcut_history");
    }

    public static ShortcutInfo.Builder m(Context context) {
        return new ShortcutInfo.Builder(context, "shortcut_accounts");
    }

    public static ShortcutInfo.Builder n(Context context) {
        return new ShortcutInfo.Builder(context, "shortcut_feedback");
    }

    /** Replaces the dynamic shortcuts with the list. */
    public static void h(ShortcutManager manager, List shortcuts) {
        // A null manager makes this a no-op. Otherwise every dynamic shortcut left out of the list
        // is removed.
        if (manager != null) {
            manager.setDynamicShortcuts(shortcuts);
        }
    }
}
