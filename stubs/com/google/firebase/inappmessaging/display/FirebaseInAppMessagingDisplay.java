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
    public Object inAppMessage;
    public Object callbacks;
}
