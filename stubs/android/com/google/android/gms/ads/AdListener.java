package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener (the SDK is not served): the callbacks the app
 * overrides, all empty here.
 */
public class AdListener {
    public void a() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void I() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
