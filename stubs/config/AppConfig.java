// Stand-in for AppUpdater's update configuration (not served by any registry): the fields
// parcel.ParcelCreator (kind 21) restores.
package config;

import java.util.HashMap;

public final class AppConfig {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(21);
    public String appId;
    public String channel;
    public String title;
    public boolean showNotification;
    public boolean showProgress;
    public int iconRes;
    public int requestCode;
    public String message;
    public String positiveText;
    public String negativeText;
    public boolean cancelable;
    public int retryCount;
    public boolean autoCheck;
    public boolean forceUpdate;
    public boolean silent;
    public Integer themeColor;
    public HashMap headers;
    public boolean logEnabled;
    public boolean debug;
    public String extra;
}
