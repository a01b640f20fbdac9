package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener (the SDK is not served): the callbacks the app
 * overrides, all empty here.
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
