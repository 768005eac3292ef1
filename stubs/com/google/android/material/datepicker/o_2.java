// Stand-in for material's package-private datepicker Month (material 1.4.0 keeps it inaccessible):
// a year and month, created by b(year, month) and restored by parcel.ParcelCreator (kinds 16, 18).
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

public final class o_2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(18);
    public final int year;
    public final int month;

    private o_2(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static o_2 b(int year, int month) {
        return new o_2(year, month);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
    }
}
