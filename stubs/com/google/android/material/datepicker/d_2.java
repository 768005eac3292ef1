// Stand-in for material's DateValidatorPointForward under its shrunk name (its constructor is
// private in material 1.4.0): days from a point on are valid; restored by parcel.ParcelCreator
// (kind 17).
package com.google.android.material.datepicker;

import android.os.Parcel;

public final class d_2 implements b_2 {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(17);
    public final long point;

    public d_2(long point) {
        this.point = point;
    }

    @Override
    public boolean isValid(long date) {
        return date >= point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(point);
    }
}
