// Stand-in for material's package-private TimeModel under its shrunk name: the hour, minute,
// selection and format that parcel.ParcelCreator (kind 19) restores from a parcel.
package com.google.android.material.timepicker;

import android.os.Parcel;

public final class g_2 {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(19);
    public final int hour;
    public final int minute;
    public final int selection;
    public final int format;

    public g_2(Parcel in) {
        this.hour = in.readInt();
        this.minute = in.readInt();
        this.selection = in.readInt();
        this.format = in.readInt();
    }
}
