// Stand-in for Play services' BinderWrapper (a parcelable holding an IBinder), restored by
// parcel.ParcelCreator (kind 20).
package app.util;

public final class BinderWrapper {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(20);
    public final android.os.IBinder binder;

    public BinderWrapper(android.os.IBinder binder) {
        this.binder = binder;
    }
}
