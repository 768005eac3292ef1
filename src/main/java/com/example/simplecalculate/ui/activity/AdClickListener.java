/*
 * Handles clicks on the ad screen. Code 0 moves on to PromotionActivity only after adLoaded is
 * true, which AdCountDownTimer sets. Any other code opens the ad page read through d_2.t in
 * WebActivity and closes the ad screen.
 */
package com.example.simplecalculate.ui.activity;

import android.content.Intent;
import android.view.View;

import com.example.simplecalculate.R;

public final class AdClickListener implements View.OnClickListener {

	public final int action;
	public final AdActivity activity;

public AdClickListener(AdActivity activity,int action) {
    this.action = action;
    this.activity = activity;
}

@Override
public final void onClick(View v) {
	final Intent intent;
	switch (action) {
		case 0:
			// Clicks before adLoaded turns true are ignored.
			if (activity.adLoaded) {
				activity.finish();
				intent = new Intent(activity, PromotionActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
			break;
		default:
			intent = new Intent(activity, WebActivity.class);
			intent.putExtra("title", activity.getString(R.string.ad));
			intent.putExtra("url", com.bumptech.glide.d_2.t(activity, "parameter10"));
			activity.startActivity(intent);
			activity.finish();
			break;
	}
}
}
