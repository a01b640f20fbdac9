package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener (an ad service, which is not rebuilt here): the
 * callbacks the app overrides, all empty.
 */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
