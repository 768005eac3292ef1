/*
 * Rebuilds DataBaseCalculate records from parcels. The selector, fixed at construction, picks the
 * type, and only 26 is handled.
 */
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.simplecalculate.data.DataBaseCalculate;

/**
 * The app's Parcelable creators, picked by selector (26: DataBaseCalculate).
 */
public final class a_2 implements Parcelable.Creator {
    /**
     * Both methods switch on this value, so for a given instance they always agree on the type.
     */
    public final int selector;

    public a_2(int selector) {
        this.selector = selector;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (selector) {
            case 26:
                return new DataBaseCalculate(in);
            default:
                // Any other selector fails here, when a parcel is read, with IllegalStateException
                // naming the selector; construction itself never fails.
                throw new IllegalStateException("unknown creator " + selector);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (selector) {
            case 26:
                return new DataBaseCalculate[size];
            default:
                throw new IllegalStateException("unknown creator " + selector);
        }
    }
}
