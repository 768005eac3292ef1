// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// A conditional property (route) of an app.
package app.analytics;

public final class RouteInfo {
    public final String appId;
    public final String origin;
    public final String name;
    public final String value;

    public ChangeEvent property;
    public long creationTime;
    public boolean active;
    public String triggerName;
    public MessageEvent timedOutEvent;
    public long triggerTimeout;
    public MessageEvent triggeredEvent;
    public long timeToLive;
    public MessageEvent expiredEvent;

    /** A conditional property as parcel.ParcelCreator (kind 15) restores it. */
    public RouteInfo(String appId, String origin, ChangeEvent property, long creationTime, boolean active,
            String triggerName, MessageEvent timedOutEvent, long triggerTimeout, MessageEvent triggeredEvent,
            long timeToLive, MessageEvent expiredEvent) {
        this(appId, origin, property == null ? null : property.name, property == null ? null : property.value);
        this.property = property;
        this.creationTime = creationTime;
        this.active = active;
        this.triggerName = triggerName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    public RouteInfo(String appId, String origin, String name, String value) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.value = value;
    }
}
