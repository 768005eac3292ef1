// Stand-in for a crash-reporting library's device record (not served by any registry): the fields
// parcel.ParcelCreator (default kind) restores.
package crash;

public final class DeviceInfo {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(24);
    public String model;
    public String brand;
    public String sdkVersion;
    public String osVersion;
    public String cpuAbi;
}
