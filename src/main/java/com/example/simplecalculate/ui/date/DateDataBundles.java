/*
 * Reads the DateData parcelable under key "DateData" through the typed getParcelable added in API
 * 33.
 */
package com.example.simplecalculate.ui.date;

import android.os.Bundle;

import com.example.simplecalculate.ui.date.data.DateData;

public abstract class DateDataBundles {

    public static Object readDateData(Bundle bundle) {
        return bundle.getParcelable("DateData", DateData.class);
    }
}
