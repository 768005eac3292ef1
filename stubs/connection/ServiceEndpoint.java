// Stand-in for a Play services binder-carrying parcelable (gms, not used from a registry here): the
// members parcel.ParcelCreator (kind 10) calls.
package connection;

public final class ServiceEndpoint {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(10);
    public final String name;
    public final android.os.IBinder binder;
    public final boolean enabled;

    public ServiceEndpoint(String name, android.os.IBinder binder, boolean enabled) {
        this.name = name;
        this.binder = binder;
        this.enabled = enabled;
    }
}
