// Stand-in for material's CalendarConstraints under its shrunk name (its constructor is private in
// material 1.4.0): the bounds, validator and opening month parcel.ParcelCreator (kind 16) restores.
package com.google.android.material.datepicker;

public final class c_2 {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(16);
    public final o_2 start;
    public final o_2 end;
    public final b_2 validator;
    public final o_2 openAt;

    public c_2(o_2 start, o_2 end, b_2 validator, o_2 openAt) {
        this.start = start;
        this.end = end;
        this.validator = validator;
        this.openAt = openAt;
    }
}
