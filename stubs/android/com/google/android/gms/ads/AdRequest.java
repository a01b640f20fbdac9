package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request (the SDK is not served); a holds what a load is given.
 */
public class AdRequest {
    public final AdRequest a = this;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
