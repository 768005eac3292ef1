package render;

import android.widget.TextView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.activity.MainActivity;

import io.noties.markwon.Markwon;

/**
 * Renders markdown with LaTeX into a text view once it is laid out, picked by selector. 2: the
 * fraction-mode explanation in the one-time dialog.
 */
public final class LatexRenderTask implements Runnable {
    public final int selector;
    public final MainActivity activity;
    public final Markwon markwon;
    public final TextView view;

    public LatexRenderTask(int selector, MainActivity activity, Markwon markwon, TextView view) {
        this.selector = selector;
        this.activity = activity;
        this.markwon = markwon;
        this.view = view;
    }

    @Override
    public void run() {
        // Only selector 2 does anything; other values leave the view untouched.
        if (selector == 2) {
            // The string resource is markdown with LaTeX that Markwon parses and sets on the view.
            markwon.setMarkdown(view, activity.getString(R.string.fraction_dialog_content));
        }
    }
}
