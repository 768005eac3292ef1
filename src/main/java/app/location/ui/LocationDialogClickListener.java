/*
 * Handles button taps in LocationActivity's dialogs, with mAction choosing the effect. 0 ends
 * continuous locating and dismisses the input dialog, and 1 dismisses the GPS dialog and closes
 * the activity. Any other value opens the system location source settings, then dismisses the GPS
 * dialog.
 */
package app.location.ui;

import android.content.Intent;
import android.view.View;

import com.example.simplecalculate.ui.location.LocationActivity;

public final class LocationDialogClickListener implements View.OnClickListener {
    public final int mAction;
    public final LocationActivity mActivity;

    public LocationDialogClickListener(final LocationActivity mActivity, int mAction) {
        this.mAction = mAction;
        this.mActivity = mActivity;
    }

    @Override
    public final void onClick(final View view) {
        final int mAction = this.mAction;
        final LocationActivity mActivity = this.mActivity;
        switch (mAction) {
            default:
                final int default_STATE = LocationActivity.DEFAULT_STATE;
                mActivity.getClass();
                mActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                // gpsDialog must exist by now, since it is dismissed without a null check.
                mActivity.gpsDialog.dismiss();
                break;
            case 1:
                mActivity.gpsDialog.dismiss();
                mActivity.finish();
                break;
            // Clears keepLocating before the input dialog is dismissed.
            case 0:
                mActivity.keepLocating = false;
                com.bumptech.glide.d_2.l(mActivity, view);
                mActivity.inputDialog.dismiss();
                break;
        }
    }
}
