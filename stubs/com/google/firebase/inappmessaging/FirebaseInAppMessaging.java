// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// FirebaseInAppMessaging; d is the source its triggered messages are shown from.
package com.google.firebase.inappmessaging;

import app.messagesource.MessageSource;

public class FirebaseInAppMessaging {
    public MessageSource d;

    public FirebaseInAppMessaging(MessageSource source) {
        this.d = source;
    }
}
