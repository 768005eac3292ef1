// Stand-in for the BeiZi ad SDK's SplashAd (com.beizi.fusion), which no registry serves: it loads
// no ad and reports that to the listener (onAdFailedToLoad with NO_AD), on the main thread.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    /** The error code reported for "no ad to show". */
    public static final int NO_AD = 3;

    public interface SplashClickEyeListener {
        void isSupportSplashClickEye(boolean isSupport);

        void onSplashClickEyeAnimationFinish();
    }

    private final AdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cancelled;

    public SplashAd(Context context, View skipView, String positionId, AdListener listener, long timeoutMillis) {
        this.listener = listener;
    }

    public void loadAd(int widthDp, int heightDp) {
        handler.post(() -> {
            if (!cancelled && listener != null) {
                listener.onAdFailedToLoad(NO_AD);
            }
        });
    }

    public void setSplashClickEyeListener(SplashClickEyeListener clickEyeListener) {
        if (clickEyeListener != null) {
            clickEyeListener.isSupportSplashClickEye(false);
        }
    }

    public void show(ViewGroup container) {
    }

    public void cancel(Context context) {
        cancelled = true;
    }
}
