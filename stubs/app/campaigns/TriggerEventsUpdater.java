// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// the step that registers the campaigns' trigger event names with the analytics connector;
// eventsHandle holds the listener registry and the origin key.
package app.campaigns;

import app.holders.HolderTask;

public final class TriggerEventsUpdater {
    public final HolderTask eventsHandle;

    public TriggerEventsUpdater(HolderTask eventsHandle) {
        this.eventsHandle = eventsHandle;
    }
}
