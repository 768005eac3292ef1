// Stand-in for Play services' Feature (gms, not used from a registry here): name and versions, as
// parcel.ParcelCreator (kind 9) builds it.
package connection;

public final class FeatureInfo {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(9);
    public final int oldVersion;
    public final long version;
    public final String name;

    public FeatureInfo(int oldVersion, long version, String name) {
        this.oldVersion = oldVersion;
        this.version = version;
        this.name = name;
    }
}
