// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only: FirebaseInAppMessagingDisplay (adds an inflated message to the activity).
package com.google.firebase.inappmessaging.display;

import android.app.Activity;
import android.view.ViewGroup;
import bindings.MessageBinding;

public class FirebaseInAppMessagingDisplay {
    public MessageBinding current;
    public final timers.ResettableTimer impressionTimer = new timers.ResettableTimer();
    public final timers.ResettableTimer autoDismissTimer = new timers.ResettableTimer();

    public void inflateBinding(Activity activity, MessageBinding binding) {
        current = binding;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(binding.getRootView());
    }
    public InAppMessage inAppMessage;

    /** The displayed message as TaggedWrapper reads it: b.c is its campaign id. */
    public static class InAppMessage {
        public final Metadata b = new Metadata();

        public static class Metadata {
            public Object c;
        }
    }
    public Object callbacks;
}
