/*
 * Drives the timed screens, ticking every second and closing the activity when time runs out. It
 * casts the activity to AdActivity for code 0 and to PromotionActivity for any other code.
 */
package com.example.simplecalculate.ui.activity;

import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

public final class AdCountDownTimer extends CountDownTimer {
	public final int action;
	public final AppCompatActivity activity;

	public AdCountDownTimer(AppCompatActivity activity,long millisInFuture, int action) {
		super(millisInFuture, 1000);
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onTick(long millisUntilFinished) {// millisUntilFinished以此作为时间判断条件
		// With code 0, adLoaded turns true once fewer than 7000 ms remain, about three seconds
		// into a 10000 ms timer.
		switch (action) {
			case 0:
				((AdActivity)activity).adLoaded = millisUntilFinished < 7000;
				break;
		}
	}

	@Override
	public final void onFinish() {
		switch (action) {
			case 0:
				((AdActivity)activity).finish();
				break;
			default:
				((PromotionActivity)activity).finish();
				break;
		}
	}
}
