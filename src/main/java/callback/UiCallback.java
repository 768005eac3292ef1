/*
 * Handles main-thread messages for one screen chosen by kind; kind 1 writes a kinship lookup
 * result into the fragment's hint view.
 */
package callback;

import android.os.Handler;
import android.os.Message;

import app.calc.ui.KinshipFragment;

import com.example.simplecalculate.R;

/**
 * The app's main-thread message handlers, merged into one Handler.Callback; kind picks the
 * screen.
 */
public final class UiCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public UiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (kind) {
            case 1: {
                // Kinship: shows the looked-up title, or says the chain has none.
                KinshipFragment fragment = (KinshipFragment) target;
                // Returning false for any other message code, or while hintView or digits is null,
                // lets the Handler's own handleMessage take the message.
                if (message.what != 1 || fragment.hintView == null || fragment.digits == null) {
                    return false;
                }
                // An empty chain has no relation to look up, so the self term shows whatever
                // message.obj holds.
                if (fragment.digits.length() == 0) {
                    fragment.hintView.setText("我");
                } else if (message.obj != null) {
                    fragment.hintView.setText((String) message.obj);
                } else {
                    fragment.hintView.setText(R.string.kinship_unknown);
                }
                return true;
            }
            default:
                return false;
        }
    }
}
