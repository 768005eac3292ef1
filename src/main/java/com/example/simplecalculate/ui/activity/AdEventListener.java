/*
 * Receives the splash ad's callbacks for AdActivity and logs each one. A failed load moves on to
 * PromotionActivity, and a loaded ad is shown in the activity's ad container. Once the ad is
 * shown, the skip view appears if PromotionActivity.isSkipEnabled allows it. A close finishes the
 * activity only when canJumpImmediately is already true.
 */
package com.example.simplecalculate.ui.activity;

import com.example.simplecalculate.app.AppLogger;
import android.content.Intent;
import android.view.View;

import com.beizi.fusion.AdListener;


/**
 * 广告事件监听器
 */
public final class AdEventListener implements AdListener {

	public final AdActivity activity;

	public AdEventListener(AdActivity activity) {
		this.activity = activity;
	}

	/**
	 * 加载失败
	 */
	@Override
	public final void onAdFailedToLoad(int errorCode) {
		AppLogger.logger.error("Ad广告 onAdFailedToLoad():%s", errorCode);
		Intent intent;
		activity.finish();
		intent = new Intent(activity, PromotionActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

	/**
	 * 加载成功
	 */
	@Override
	public final void onAdLoaded() {
		AppLogger.logger.info("Ad广告 onAdLoaded()");
		// When splashAd is still null, the load callback shows nothing.
		if (activity.splashAd != null) {
			activity.splashAd.show(activity.adContainer);
		}
	}

	/**
	 * 开屏广告展示成功
	 */
	@Override
	public final void onAdShown() {
		if (PromotionActivity.isSkipEnabled()) {
			activity.skipView.setVisibility(View.VISIBLE);
		}
		AppLogger.logger.info("Ad广告 onAdShown()");
	}

	/**
	 * 广告被点击
	 */
	@Override
	public final void onAdClicked() {
		AppLogger.logger.info("Ad广告 onAdClick()");
	}

	/**
	 * 广告被关闭时会调用此函数
	 */
	@Override
	public final void onAdClosed() {
		AppLogger.logger.info("Ad广告 onAdClosed()");
		AppLogger.logger.info("Ad广告 jumpWhenCanClick canJumpImmediately==%s", activity.canJumpImmediately);
		// The first close with the flag false only sets it, and a later close then finishes the
		// activity.
		if (activity.canJumpImmediately) {
			activity.finish();
		} else {
			activity.canJumpImmediately = true;
		}
	}

	@Override
	public final void onAdTick(long millisUnitFinished) {
		AppLogger.logger.info("Ad广告 onAdTick() millisUnitFinished ==%s", millisUnitFinished);
	}
}
