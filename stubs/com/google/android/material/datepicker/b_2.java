// Stand-in for material's CalendarConstraints.DateValidator under its shrunk name (what
// parcel.ParcelCreator kind 16 reads): whether a day may be picked.
package com.google.android.material.datepicker;

import android.os.Parcelable;

public interface b_2 extends Parcelable {
    boolean isValid(long date);
}
