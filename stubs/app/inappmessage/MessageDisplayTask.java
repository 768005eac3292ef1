// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// the step that hands a triggered message to FirebaseInAppMessaging's display source.
package app.inappmessage;

import app.trigger.TriggeredMessage;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

public final class MessageDisplayTask implements Runnable {
    public final FirebaseInAppMessaging inAppMessaging;
    public final TriggeredMessage message;

    public MessageDisplayTask(FirebaseInAppMessaging inAppMessaging, TriggeredMessage message) {
        this.inAppMessaging = inAppMessaging;
        this.message = message;
    }

    @Override
    public void run() {
        inAppMessaging.d.display(message);
    }
}
