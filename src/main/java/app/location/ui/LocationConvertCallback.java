/*
 * Serves a LocationConvertFragment both as an activity-result receiver and as a LiveData observer.
 * A result carrying the location page id resets the fragment's left and right indexes, relabels
 * both tabs from dataList and redraws the converted coordinates. As an observer, mType picks the
 * handling: 2 expects a Boolean lock mode and swaps the lock toggle's text, while any other value
 * expects a Coordinate. That Coordinate is stored as the current one, and both the raw and
 * converted views are redrawn.
 */
package app.location.ui;

import com.example.simplecalculate.app.AppLogger;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.coordinate.Coordinate;

import com.example.simplecalculate.ui.location.LocationConvertFragment;
import com.example.simplecalculate.ui.menu.data.CalFun;


public final class LocationConvertCallback implements ActivityResultCallback, Observer {
    public final LocationConvertFragment mFragment;
    /**
     * Read only by onChanged, where 2 selects lock-mode handling and anything else selects
     * coordinate handling; onActivityResult ignores it.
     */
    public final  int mType;

    public LocationConvertCallback(final LocationConvertFragment mFragment, int mType) {
        this.mType = mType;
        this.mFragment = mFragment;
    }

    @Override
    public final void onActivityResult(final Object o) {
        final ActivityResult result = (ActivityResult) o;
        final int default_INDEX = LocationConvertFragment.DEFAULT_INDEX;
        final LocationConvertFragment mFragment = this.mFragment;
        mFragment.getClass();
        // Proceeds only when the result code is -1 (Activity.RESULT_OK) and the index_Pager extra matches
        // the LOCATION id.
        if (result.getResultCode() == -1) {
            final Intent data = result.getData();
            if (data != null && data.getIntExtra("index_Pager", 0) == CalFun.LOCATION.getId()) {
                // Missing extras fall back to left 2 and right 1, so a bare result labels the tabs
                // with dataList entries 2 and 1. Both indexes must be valid positions in dataList.
                mFragment.leftIndex = data.getIntExtra("index_Left", 2);
                mFragment.rightIndex = data.getIntExtra("index_Right", 1);
                mFragment.tabLabelLeft.setText((CharSequence)mFragment.dataList.get(mFragment.leftIndex));
                mFragment.tabLabelRight.setText((CharSequence)mFragment.dataList.get(mFragment.rightIndex));
                // The conversion is redone from the fragment's input coordinates, not from
                // currentCoord.
                mFragment.showConvertedCoords(mFragment.getInputCoords());
            }
        }
    }

    @Override
    public final void onChanged(final Object o) {
        final int type = this.mType;
        final LocationConvertFragment mFragment = this.mFragment;
        switch (type) {
            default: {
                // The value must be a Coordinate; a null one fails as soon as its fields are read
                // for logging.
                final Coordinate currentCoord = (Coordinate)o;
                mFragment.currentCoord = currentCoord;
                AppLogger.logger.log("\u89c2\u5bdf\u5230\u5750\u6807\u6570\u636e\u6b63\u5728\u53d8\u5316\uff1a%s,%s,%s", currentCoord.locationName, currentCoord.lng, currentCoord.lat);
                mFragment.showCoords(mFragment.currentCoord);
                mFragment.showConvertedCoords(mFragment.currentCoord);
                return;
            }
            case 2: {
                final Boolean mode = (Boolean)o;
                final int default_INDEX = LocationConvertFragment.DEFAULT_INDEX;
                mFragment.getClass();
                AppLogger.logger.log("\u89c2\u5bdf\u5230\u4f4d\u7f6e\u4fe1\u606f\u8f93\u5165\u6a21\u5f0f\u53d1\u751f\u53d8\u5316\uff1a%s", mode);
                // isLocked is stored before the text is chosen; true and false each pick a
                // different string resource for the lock toggle.
                final boolean locked = mFragment.isLocked = mode;
                int textRes;
                if (locked) {
                    textRes = 2131886620;
                }
                else {
                    textRes = 2131886248;
                }
                mFragment.lockToggle.setText((CharSequence)mFragment.getString(textRes));
                return;
            }
        }
    }
}
