package widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.feedback.FeedbackFragment;

/**
 * Watches a text field, picked by selector. 1: the ledger's bill amount (two decimals at most).
 * 2: the calculator's expression display; the editable
 * copy under it takes the display's text size after each change.
 * 3: the feedback form's send button is active while a message is typed.
 */
public class DisplayTextWatcher implements TextWatcher {
    public final int selector;
    /**
     * A MainActivity for selector 2 and a FeedbackFragment for 3. Any other type fails the cast.
     */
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
        if (selector == 1) {
            // The ledger's bill detail (DetailFragment): an amount keeps at most two decimals.
            String text = s.toString();
            int dot = text.indexOf(".");
            // dot > 0 leaves a leading dot alone. With "12.345" there are three decimals, so
            // everything from index 5 is cut, giving "12.34". The delete calls this method again,
            // which then finds two decimals and stops.
            if (dot > 0 && text.length() - dot - 1 > 2) {
                s.delete(dot + 3, text.length());
            }
            return;
        }
        if (selector == 2) {
            MainActivity activity = (MainActivity) owner;
            if (activity.inputEdit != null && activity.expressionView != null) {
                // Unit 0 is pixels, which is what getTextSize() returns.
                activity.inputEdit.setTextSize(0, activity.expressionView.getTextSize());
            }
            return;
        }
        if (selector == 3) {
            FeedbackFragment fragment = (FeedbackFragment) owner;
            if (fragment.mSubmitButton != null) {
                // Whitespace alone keeps the button inactive.
                fragment.mSubmitButton.setActivated(s.toString().trim().length() > 0);
            }
        }
    }
}
