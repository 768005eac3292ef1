// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// AnalyticsConnector's listener of the event names in-app messaging triggers on.
package app.eventlisteners;

import java.util.Set;

public interface EventNamesListener {
    void registerEvents(Set names);
}
