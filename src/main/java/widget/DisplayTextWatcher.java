package widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.simplecalculate.ui.activity.MainActivity;

/**
 * Watches a text field, picked by selector. 2: the calculator's expression display; the editable
 * copy under it takes the display's text size after each change.
 */
public final class DisplayTextWatcher implements TextWatcher {
    public final int selector;
    public final Object owner;

    public DisplayTextWatcher(int selector, Object owner) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (selector == 2) {
            MainActivity activity = (MainActivity) owner;
            if (activity.inputEdit != null && activity.expressionView != null) {
                activity.inputEdit.setTextSize(0, activity.expressionView.getTextSize());
            }
        }
    }
}
