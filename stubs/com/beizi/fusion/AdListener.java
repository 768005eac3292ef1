// Stand-in for the BeiZi ad SDK's AdListener (com.beizi.fusion), which no registry serves.
package com.beizi.fusion;

public interface AdListener {
    void onAdFailedToLoad(int errorCode);

    void onAdLoaded();

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onAdTick(long millisUntilFinished);
}
