// Stand-in for a Play services (gms) common class, which no registry this build uses serves: the members
// that parcel.ParcelCreator (its Parcelable creator) calls.
package com.google.android.gms.common.api;

public final class Status {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(5);
    public final int version;
    public final int statusCode;
    public final android.app.PendingIntent pendingIntent;
    public final String statusMessage;

    public Status(int version, int statusCode, android.app.PendingIntent pendingIntent, String statusMessage) {
        this.version = version;
        this.statusCode = statusCode;
        this.pendingIntent = pendingIntent;
        this.statusMessage = statusMessage;
    }
}
