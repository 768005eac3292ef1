package androidx.activity;

import android.app.Activity;

import app.history.InAppMessageDisplay;
import bindings.MessageBinding;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;

/**
 * Merged Runnable new h_2(kind, target); kind picks the task. Kind 18 adds an in-app message's
 * layout to the activity on the UI thread (target is the InAppMessageDisplay holding display,
 * binding and activity).
 */
public final class h_2 implements Runnable {
    public final int kind;
    public final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Any kind other than 18 does nothing. For 18, the holder's context must be an Activity,
        // and its display and binding must be of the cast types.
        if (kind == 18) {
            InAppMessageDisplay message = (InAppMessageDisplay) target;
            ((FirebaseInAppMessagingDisplay) message.display).inflateBinding((Activity) message.context, (MessageBinding) message.binding);
        }
    }
}
