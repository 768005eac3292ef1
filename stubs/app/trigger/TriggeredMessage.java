// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// TriggeredInAppMessage (a message and the event that triggered it).
package app.trigger;

public final class TriggeredMessage {
    public final Object message;
    public final String triggeringEvent;

    public TriggeredMessage(Object message, String triggeringEvent) {
        this.message = message;
        this.triggeringEvent = triggeringEvent;
    }
}
