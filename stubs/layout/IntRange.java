// Stand-in for a library's parcelable int range (start, end) that parcel.ParcelCreator (kind 3)
// restores.
package layout;

public final class IntRange {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(3);
    public int start;
    public int end;
}
