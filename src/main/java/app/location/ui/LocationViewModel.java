/*
 * Holds two LiveData streams for the location screens. The secondary one is created on first
 * request through getSecondaryData, and the field stays null until then.
 */
package app.location.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class LocationViewModel extends ViewModel {
    public MutableLiveData mPrimaryData = new MutableLiveData();
    public MutableLiveData mSecondaryData;

    public final MutableLiveData getSecondaryData() {
        if (this.mSecondaryData == null) {
            this.mSecondaryData = new MutableLiveData();
        }
        return this.mSecondaryData;
    }
}
