// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// the display that triggered messages are handed to.
package app.messagesource;

import app.trigger.TriggeredMessage;

public interface MessageSource {
    void display(TriggeredMessage message);
}
