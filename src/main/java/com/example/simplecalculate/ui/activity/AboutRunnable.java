/*
 * Runs the update check started from the about screen and reports the outcome. Code 0 runs on a
 * worker thread and resolves a host read through d_2.t, picking the key by d_2.L or a positive
 * themeOption, then tests whether that host is reachable. If the host is reachable and
 * UpdateService.isCountdownReminderDue is true, it sets AppSettings.updateRequested and starts
 * UpdateService. Otherwise it posts code 1 or any other code to the UI thread to show a toast.
 */
package com.example.simplecalculate.ui.activity;

import android.content.Intent;
import android.widget.Toast;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.service.UpdateService;

import java.net.InetAddress;

public final class AboutRunnable implements Runnable {

	public final int action;
	public final AboutActivity activity;

	public AboutRunnable(AboutActivity activity,int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void run() {
		final Intent updateServiceIntent;
		InetAddress networkAddress;
		boolean reachable;
		String parameterScheme;// 参数方案
		switch (action) {
			case 0: {
				try {
					parameterScheme = com.bumptech.glide.d_2.L(activity) || activity.themeOption > 0 ? com.bumptech.glide.d_2.t(activity, "parameter3") : com.bumptech.glide.d_2.t(activity, "parameter4");
					networkAddress = InetAddress.getByName(parameterScheme);
					// Waits at most 5000 ms; any exception, a failed lookup included, counts as
					// unreachable.
					reachable = networkAddress.isReachable(5000);
				} catch (Exception e) {
					e.printStackTrace();
					reachable = false;
				}
				if (reachable) {
					updateServiceIntent = new Intent(activity, UpdateService.class);
					if (UpdateService.isCountdownReminderDue(activity)) {
						AppSettings.updateRequested = true;
						activity.startService(updateServiceIntent);
					} else {
						// Toasts are shown from the UI thread, so results go back through
						// runOnUiThread as a new instance.
						activity.runOnUiThread(new AboutRunnable(activity, 1));
					}
				} else {
					activity.runOnUiThread(new AboutRunnable(activity, 2));
				}
			}
			break;
			case 1: {
				try {
					Thread.sleep(1000);// 暂停当前线程，单位毫秒
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
				Toast.makeText(activity, R.string.latestVersion, Toast.LENGTH_LONG).show();
				break;
			}
			default:
				Toast.makeText(activity, 2131887010, Toast.LENGTH_SHORT).show();
				break;
		}
	}
}
