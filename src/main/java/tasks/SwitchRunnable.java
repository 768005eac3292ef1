package tasks;

import android.view.View;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.PassWordFragment;

import text.TextFormatter;

/**
 * The app's small Runnables merged into one class, picked by kind. Kind 4: after a wrong PIN on
 * the ledger's lock screen, clears the entry and its dots and says why (still wrong, or locked for
 * some minutes).
 */
public final class SwitchRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public SwitchRunnable(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        // Every kind takes this branch. owner must be a PassWordFragment and arg the view holding
        // the dots.
        switch (kind) {
            default: {
                PassWordFragment fragment = (PassWordFragment) owner;
                // A null messageView means the fragment has no view, and nothing is cleared then.
                if (fragment.messageView == null) {
                    return;
                }
                // Cleared before updateIndicators, so the dots show an empty entry.
                fragment.inputBuffer.delete(0, fragment.inputBuffer.length());
                fragment.updateIndicators((View) arg);
                // Non-zero means locked: the message shows the minutes left, and the forgot-PIN
                // link shows when enabled.
                if (fragment.attemptState.lockState() != 0) {
                    fragment.messageView.setText(TextFormatter.format(
                            fragment.requireContext().getString(R.string.password_too_long),
                            fragment.attemptState.remainingLockMinutes()));
                    fragment.forgetPwdView.setVisibility(fragment.forgetPwdEnabled ? View.VISIBLE : View.GONE);
                } else {
                    fragment.messageView.setText(R.string.password_not_match);
                }
                fragment.messageView.startAnimation(fragment.shakeAnimation);
            }
        }
    }
}
