// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// An event sent to the service (name and parameters).
package app.analytics;

public final class MessageEvent {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(12);
    public final String name;
    public final DataBundle params;
    public final String origin;
    public final long timestamp;

    public MessageEvent(String name, DataBundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "origin=" + origin + ",name=" + name + ",params=" + (params == null ? null : params.bundle);
    }
}
