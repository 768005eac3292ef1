// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// An event's parameters (a parcelable wrapper around a Bundle).
package app.analytics;

public final class DataBundle {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(11);
    public final android.os.Bundle bundle;

    public DataBundle(android.os.Bundle bundle) {
        this.bundle = bundle;
    }
}
