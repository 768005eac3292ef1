/*
 * Receives the update result broadcast and shows the latest-version toast only when its updateBit
 * extra is false; a true value shows nothing here.
 */
package com.example.simplecalculate.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.example.simplecalculate.R;

public final class UpdateResultReceiver extends BroadcastReceiver {
	public UpdateResultReceiver() {
		super();
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		final boolean updateBit = intent.getExtras().getBoolean("updateBit");
		if (!updateBit) {
			Toast.makeText(context, R.string.latestVersion, Toast.LENGTH_LONG).show();
		}
	}

}
