/*
 * Receives location provider callbacks for LocationActivity. Each fix is copied into the
 * activity's currentLocation, with both a formatted time string and the raw epoch milliseconds,
 * then logged. Provider changes show or dismiss the activity's GPS dialog.
 */
package app.location.ui;

import android.location.Location;
import android.location.LocationListener;

import com.example.simplecalculate.app.AppLogger;
import com.example.simplecalculate.ui.location.LocationActivity;

import androidx.appcompat.app.AlertDialog;

import text.StringUtils;

public final class LocationUpdateListener implements LocationListener {
    public final LocationActivity mActivity;

    public LocationUpdateListener(final LocationActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public final void onLocationChanged(final Location location) {
        final LocationActivity mActivity = this.mActivity;
        // Fields are overwritten in place on the activity's currentLocation object, so anything
        // holding it sees each new fix.
        mActivity.currentLocation.lng = location.getLongitude();
        mActivity.currentLocation.lat = location.getLatitude();
        mActivity.currentLocation.elevation = location.getAltitude();
        mActivity.currentLocation.accuracy = location.getAccuracy();
        // The Z in the pattern is a quoted literal, so the text always ends in Z whatever zone
        // formatMillis formats in.
        final String formatTime = StringUtils.formatMillis(location.getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
        mActivity.currentLocation.datetime = formatTime;
        mActivity.currentLocation.timestamp = location.getTime();
        final AppLogger appLogger = AppLogger.logger;
        appLogger.log("Wgs84\u83b7\u53d6\u7eac\u5ea6: %s ", mActivity.currentLocation.lat);
        appLogger.log("Wgs84\u83b7\u53d6\u7ecf\u5ea6:  %s", mActivity.currentLocation.lng);
        appLogger.log("Wgs84\u6d77\u62d4\uff1a%s", mActivity.currentLocation.elevation);
        appLogger.log("Wgs84\u83b7\u53d6\u7cbe\u5ea6\u4fe1\u606f:  %s", mActivity.currentLocation.accuracy);
    }

    @Override
    public final void onProviderDisabled(final String s) {
        final LocationActivity mActivity = this.mActivity;
        // The dialog is shown only when none is held, so repeated disable callbacks do not stack
        // dialogs.
        if (mActivity.gpsDialog == null) {
            mActivity.showGpsDialog();
        }
    }

    @Override
    public final void onProviderEnabled(final String s) {
        final AlertDialog gpsDialog = this.mActivity.gpsDialog;
        if (gpsDialog != null) {
            gpsDialog.dismiss();
        }
    }
}
