/*
 * Shows a full-screen splash ad and a skip control. onCreate builds and loads a SplashAd into the
 * ad container, and if that throws the screen closes. onResume starts a 12-second AdCountDownTimer
 * and connects the countdown view, while the skip view is connected in onCreate; the two
 * AdClickListener cases are 0 and 1. canJumpImmediately is set on each resume and cleared on each
 * pause, and a resume that finds it still set finishes the activity. The Back and Home keys are
 * swallowed, finish runs with no transition animation, and onDestroy cancels both the ad and the
 * timer.
 */
package com.example.simplecalculate.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.beizi.fusion.SplashAd;
import com.example.simplecalculate.R;
import com.example.simplecalculate.app.AppLogger;
import com.example.simplecalculate.data.AppSettings;


public class AdActivity extends AppCompatActivity {
    public boolean adLoaded;
    public AdCountDownTimer countDownTimer;
    /**
     * Passed to SplashAd as its load timeout in milliseconds.
     */
    public final int timeoutMillis = 2000;
    public FrameLayout adContainer;
    public SplashAd splashAd;
    public boolean canJumpImmediately = false;
    public TextView skipView;

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    public final void loadSplashAd() {
        splashAd = new SplashAd(this, null, "YOUR_SPLASH_AD_POSITION_ID", new AdEventListener(this), timeoutMillis);
        // 广告尺寸按dp计算，高度扣除88dp
        float density = getResources().getDisplayMetrics().density;
        // Pixels are turned into dp and rounded by adding 0.5 before the cast, then the height
        // loses 88 dp; for 1080 x 2340 px at density 3.0 this gives 360 by 692 dp. Only the width
        // division guards against a density of zero or less.
        splashAd.loadAd((int) (getResources().getDisplayMetrics().widthPixels / (density <= 0.0F ? 1.0F : density) + 0.5F),
                (int) ((int) (getResources().getDisplayMetrics().heightPixels
                        / getResources().getDisplayMetrics().density + 0.5F) - 88.0F));
        // 设置SplashClickEyeListener
        splashAd.setSplashClickEyeListener(new AdSplashClickEyeListener());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_ad);
        adContainer = findViewById(R.id.ad_container);
        skipView = findViewById(R.id.skip);
        try {
            loadSplashAd();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        skipView.setOnClickListener(new AdClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        // The ad is cancelled and released before super.onDestroy, and the timer is cancelled
        // after it.
        SplashAd splashAd = this.splashAd;
        if (splashAd != null) {
            splashAd.cancel(this);
            this.splashAd = null;
        }
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        skipView = null;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Returning true reports Back and Home as handled, so Back does not close the ad screen;
        // other keys get the default handling.
        switch (i) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        AppLogger.logger.log("Ad广告onResume canJumpImmediately== %s", canJumpImmediately);
        canJumpImmediately = false; // 禁用跳转
        // Clears the global splash flag whenever this screen leaves the foreground.
        AppSettings.splashAdShowing = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppLogger logger = AppLogger.logger;
        logger.log("Ad广告onResume canJumpImmediately== %s", canJumpImmediately);
        if (canJumpImmediately) {
            logger.log("Ad广告 jumpWhenCanClick canJumpImmediately==%s", canJumpImmediately);
            if (canJumpImmediately) {
                finish();
            } else {
                canJumpImmediately = true;
            }
        }
        canJumpImmediately = true; // 启用跳转
        TextView countDowningView = findViewById(R.id.countdowning);
        // A new 12,000 ms countdown is created and started on each resume.
        countDownTimer = new AdCountDownTimer(this, 12000L, 0);
        countDownTimer.start();
        countDowningView.setOnClickListener(new AdClickListener(this, 0));
    }
}
