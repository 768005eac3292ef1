/*
 * Handles the about screen's buttons, with one listener per button and the action code given at
 * construction choosing what a click does. Codes 0 to 3 show a feedback dialog, start a background
 * update check through AboutRunnable, close the activity, or open the privacy page in WebActivity.
 * Any other code opens the help page there. WebActivity reads its page from the "title" and "url"
 * extras, so each branch that opens a page fills both before starting it.
 */
package com.example.simplecalculate.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.listener.MultiClickListener;
import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.DialogDismissListener;
import com.example.simplecalculate.util.AppUtil;

public final class AboutClickListener implements View.OnClickListener {

	public final int action;
	public final AboutActivity activity;

	public AboutClickListener(AboutActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		final Intent intent;
		final String systemFeedbackUrl;
		// Default sits between cases but still catches only codes other than 0 to 3, and the break
		// after each block stops fall-through into the next one.
		switch (action) {
			case 2: {
				activity.finish();
			}
			break;
			default: {
				intent = new Intent(activity, WebActivity.class);
				intent.putExtra("title", activity.getString(R.string.mainHelpText));
				// The bundled helpCN.html is chosen when d_2.L returns true for the application,
				// and helpEn.html otherwise.
				intent.putExtra("url", com.bumptech.glide.d_2.L(activity.getApplication()) ? "file:///android_asset/helpCN.html" : "file:///android_asset/helpEn.html");
				activity.startActivity(intent);
			}
			break;
			case 3: {
				final String packageName;
				intent = new Intent(activity, WebActivity.class);
				intent.putExtra("title", activity.getString(R.string.privacyPolicyButtonText));
				systemFeedbackUrl = com.bumptech.glide.d_2.L(activity.getApplication()) ? com.bumptech.glide.d_2.t(activity, "parameter8") : "file:///android_asset/privacyPolicyEN.html";
				packageName = activity.getApplicationContext().getPackageName();
				// Under this one fixed package name a remote privacy page is loaded in place of
				// the address computed above.
				if (packageName.equals("com.vendor.simplecalculate")) {
					intent.putExtra("url", "http://app.example/privacy/index.html");
				} else {
					intent.putExtra("url", systemFeedbackUrl);
				}
				activity.startActivity(intent);
			}
			break;
			case 1:
				// The reachability check can block for seconds, so it runs on a new thread rather
				// than on the UI thread.
				new Thread(new AboutRunnable(activity, 0)).start();
				break;
			case 0: {
				LayoutInflater inflater;
				View dialogLayout;
				MaterialAlertDialogBuilder innerBuilder;
				AlertDialog innerAlertDialog;
				Window window;
				TextView innerDialogTitle;
				TextView innerDialogMessageText;
				Button innerDialogCancelButton;
				Button innerDialogConfirmButton;
				int resColor;
				try {
					inflater = LayoutInflater.from(activity);
					dialogLayout = inflater.inflate(R.layout.dialog_message, null, false);
					innerBuilder = new MaterialAlertDialogBuilder(activity, R.style.DarkThemeMaterialAlertDialogStyle);
					innerBuilder.setView(dialogLayout);
					innerAlertDialog = innerBuilder.create();

					innerDialogTitle = dialogLayout.findViewById(R.id.dialogTitle);
					innerDialogMessageText = dialogLayout.findViewById(R.id.dialogMessageText);
					innerDialogCancelButton = dialogLayout.findViewById(R.id.dialogCancelButton);
					innerDialogConfirmButton = dialogLayout.findViewById(R.id.dialogConfirmButton);

					innerDialogTitle.setText(activity.getString(R.string.groupIntroduction));
					innerDialogTitle.setGravity(Gravity.LEFT);

					innerDialogMessageText.setText(activity.getString(R.string.feedbackText));

					innerDialogCancelButton.setText(activity.getString(R.string.alertCancelText));
					innerDialogConfirmButton.setText(activity.getString(R.string.alertConfirmText));

					// Cancel only dismisses the dialog, while confirm passes the dialog to
					// MultiClickListener with code 9.
					innerDialogCancelButton.setOnClickListener(new DialogDismissListener(innerAlertDialog, 6));
					innerDialogConfirmButton.setOnClickListener(new MultiClickListener(activity, 9, innerAlertDialog));

					// A resolved color of 0 leaves the confirm button's default text color in
					// place, and a nonzero color is resolved again for the setter.
					if (AppUtil.resolveColor(activity.themeType, activity.themeCustomColor, activity) != 0) {
						resColor = AppUtil.resolveColor(activity.themeType, activity.themeCustomColor, activity);
						innerDialogConfirmButton.setTextColor(resColor);
					}

					innerAlertDialog.setCanceledOnTouchOutside(false);
					innerAlertDialog.show();

					window = innerAlertDialog.getWindow();
					// The rectangular background is applied when d_2.N returns true or when
					// running below API 31 (S); otherwise the dialog style's background stays.
					if (com.bumptech.glide.d_2.N(activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
						window.setBackgroundDrawableResource(R.drawable.alert_dialog_rect_bg);
					}

					// Width is five sixths of the screen, divided first: 1080 px gives 1080 / 6 *
					// 5 = 900 px, and the height wraps its content.
					window.setLayout(activity.getResources().getDisplayMetrics().widthPixels / 6 * 5, WindowManager.LayoutParams.WRAP_CONTENT);

					innerAlertDialog.setCancelable(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}
}
