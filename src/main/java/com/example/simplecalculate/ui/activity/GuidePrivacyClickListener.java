/*
 * Handles the privacy guide's two buttons. Code 0 sets AppSettings.guideEnable, sends the user to
 * the home screen with an ACTION_MAIN/CATEGORY_HOME intent and closes the guide. Any other code
 * clears the flag and moves on to GuideThemeActivity.
 */
package com.example.simplecalculate.ui.activity;

import android.content.Intent;
import android.view.View;

import com.example.simplecalculate.data.AppSettings;

public final class GuidePrivacyClickListener implements View.OnClickListener {

	public final int action;
	public final GuidePrivacyActivity activity;

	public GuidePrivacyClickListener(GuidePrivacyActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent;
		switch (action) {
			case 0:
				AppSettings.guideEnable = true;
				intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				activity.startActivity(intent);
				activity.finish();
				break;
			default:
				AppSettings.guideEnable = false;
				activity.startActivity(new Intent(activity, GuideThemeActivity.class));
				activity.finish();
				break;
		}
	}
}
