package app.location.ui;

import androidx.lifecycle.G_2;
import androidx.lifecycle.b0_2;

public final class LocationViewModel extends b0_2 {
    public G_2 mPrimaryData;
    public G_2 mSecondaryData;

    /**
     * Created on the first call, then the same instance is returned every time.
     */
    public final G_2 getSecondaryData() {
        if (this.mSecondaryData == null) {
            this.mSecondaryData = new G_2();
        }
        return this.mSecondaryData;
    }
}
