// Stand-in for a library's place record (title, note, position, address) that parcel.ParcelCreator
// (kind 1) restores; not the weight screens' app.weight.data.PlaceData.
package place;

public final class PlaceData {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(1);
    public long id;
    public String title;
    public long createdAt;
    public String note;
    public double latitude;
    public double longitude;
    public double altitude;
    public String address;
}
