// Stand-in for a crash-reporting library's crash record (not served by any registry): the fields
// parcel.ParcelCreator (kind 23) restores.
package crash;

public final class CrashReport {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(23);
    public DeviceInfo deviceInfo;
    public Throwable throwable;
    public String exceptionType;
    public String message;
    public String className;
    public String methodName;
    public int lineNumber;
    public String stackTrace;
    public String threadName;
    public long time;
    public String versionName;
    public String versionCode;
}
