// Stand-in for Play services' ConnectionInfo (gms, not used from a registry here): extras and
// features, as parcel.ParcelCreator (kind 6) fills them.
package request;

public final class ExtraData {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(6);
    public android.os.Bundle extras;
    public connection.FeatureInfo[] features;
}
