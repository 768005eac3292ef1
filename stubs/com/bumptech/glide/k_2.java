// Stand-in for a captured-arguments holder that the shrinker merged into com.bumptech.glide.k_2
// (Firebase In-App Messaging's action-logging task; no registry serves this merged class): g is
// the InAppMessageHandler, i the InAppMessage.
package com.bumptech.glide;

public class k_2 {
    public Object g;
    public Object i;

    /** Tells the display callbacks an impression was seen (FIAM impressionDetected); nothing to log here. */
    public void h() {
    }

    public k_2(Object g, Object i) {
        this.g = g;
        this.i = i;
    }
}
