// Stand-in for Play services' ConnectionResult (gms, not used from a registry here): the members
// parcel.ParcelCreator (kind 8) calls.
package connection;

public final class ConnectionResult {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(8);
    public final int version;
    public final int statusCode;
    public final android.app.PendingIntent resolution;
    public final String message;

    public ConnectionResult(int version, int statusCode, android.app.PendingIntent resolution, String message) {
        this.version = version;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }
}
