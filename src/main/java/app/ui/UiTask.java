package app.ui;

import android.app.Activity;
import android.widget.Toast;

/**
 * UI work posted to an activity's main thread; kind picks the work. Kind 5 shows the text as a
 * short toast (the favourites' "saved" message).
 */
public final class UiTask implements Runnable {
    public final Activity activity;
    public final int kind;
    public final String text;

    public UiTask(Activity activity, int kind, String text) {
        this.activity = activity;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public void run() {
        // Any kind other than 5 does nothing.
        if (kind == 5) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }
}
