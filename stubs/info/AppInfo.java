// Stand-in for a library's installed-app record (not served by any registry): the fields
// parcel.ParcelCreator (kind 22) restores.
package info;

public final class AppInfo {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(22);
    public String packageName;
    public String appName;
    public String versionName;
    public String installer;
    public String sourceDir;
    public long installTime;
    public long updateTime;
    public long versionCode;
    public long size;
    public String iconPath;
}
