// Stand-in for a Play services (gms) common class, which no registry this build uses serves: the members
// that parcel.ParcelCreator (its Parcelable creator) calls.
package com.google.android.gms.common.api;

public final class Scope {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(4);
    public final int version;
    public final String scopeUri;

    public Scope(int version, String scopeUri) {
        this.version = version;
        this.scopeUri = scopeUri;
    }
}
