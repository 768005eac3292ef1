/*
 * Recreates DateData objects from parcels for Android's Parcelable machinery. The kind is stored,
 * but both switches hold only a default branch, so every kind yields DateData.
 */
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.simplecalculate.ui.date.data.DateData;

/**
 * The app's Parcelable creator, merged into this package; kind 27 builds DateData.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            default:
                return new DateData(parcel);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // This is the same default as in createFromParcel, so arrays always match the type the
        // creator builds.
        switch (kind) {
            default:
                return new DateData[size];
        }
    }
}
