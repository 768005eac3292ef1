package watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.simplecalculate.ui.feedback.FeedbackFragment;

/**
 * Text watchers of the input fields, one case per screen (kind): 3 marks the feedback form's send
 * button active while a message is typed.
 */
public final class InputWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public InputWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 3: {
                FeedbackFragment fragment = (FeedbackFragment) target;
                if (fragment.mSubmitButton != null) {
                    fragment.mSubmitButton.setActivated(s.toString().trim().length() > 0);
                }
                break;
            }
            default:
                break;
        }
    }
}
