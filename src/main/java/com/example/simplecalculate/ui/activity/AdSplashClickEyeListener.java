/*
 * Logs the splash ad's click-eye callbacks, both whether the feature is supported and when its
 * animation ends, without acting on either.
 */
package com.example.simplecalculate.ui.activity;

import com.example.simplecalculate.app.AppLogger;
import com.beizi.fusion.SplashAd;


public final class AdSplashClickEyeListener implements SplashAd.SplashClickEyeListener {
	@Override
	public final void isSupportSplashClickEye(boolean isSupport) {
		AppLogger.logger.info("Ad广告 isSupportSplashClickEye isSupport ==%s", isSupport);
	}

	@Override
	public final void onSplashClickEyeAnimationFinish() {
		AppLogger.logger.info("Ad广告 onSplashClickEyeAnimationFinish()");
	}
}
