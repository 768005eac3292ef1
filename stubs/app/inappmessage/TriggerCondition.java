// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// CommonTypesProto.TriggeringCondition (its analytics event, or none).
package app.inappmessage;

public final class TriggerCondition implements java.io.Serializable {
    public Event event;

    public Event getTriggerEvent() {
        return event;
    }

    /** CommonTypesProto.Event: the analytics event name. */
    public static final class Event implements java.io.Serializable {
        public String name;
    }
}
