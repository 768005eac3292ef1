/*
 * Makes the privacy and user-agreement phrases in the guide text clickable. Code 0 opens the
 * privacy page through GuidePrivacyActivity.openPrivacyPage. Any other code opens a remote
 * agreement page in WebActivity titled "用户协议", but only under one fixed package name, and falls
 * back to the privacy page otherwise. Both codes draw the link in privacyTextColorLight without an
 * underline.
 */
package com.example.simplecalculate.ui.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.example.simplecalculate.R;

public final class GuidePrivacyLinkSpan extends ClickableSpan {

	public final int action;
	public final GuidePrivacyActivity activity;

	public GuidePrivacyLinkSpan(GuidePrivacyActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View widget) {
		Intent intent;
		final String packageName;
		switch (action) {
			case 0:
				GuidePrivacyActivity.openPrivacyPage(activity);
				break;
			default:
				intent = new Intent(activity, WebActivity.class);
				intent.putExtra("title", "用户协议");
				packageName = activity.getApplicationContext().getPackageName();
				if (packageName.equals("com.vendor.simplecalculate")) {
					intent.putExtra("url", "http://app.example/privacy/agreement.html");
					activity.startActivity(intent);
				} else {
					// Outside that package name the prepared intent is never started.
					GuidePrivacyActivity.openPrivacyPage(activity);
				}
				break;
		}
	}

	@Override
	public final void updateDrawState(TextPaint ds) {
		// The superclass call sets the standard link color and underline, and the lines below then
		// override both.
		super.updateDrawState(ds);
		final int privacyTextColor;
		switch (action) {
			case 0:
				privacyTextColor = activity.getColor(R.color.privacyTextColorLight);
				ds.setColor(privacyTextColor);
				ds.setUnderlineText(false);
				break;
			default:
				privacyTextColor = activity.getColor(R.color.privacyTextColorLight);
				ds.setColor(privacyTextColor);
				ds.setUnderlineText(false);
				break;
		}
	}
}
