/*
 * Drives HomeFragment's interstitial ad: it shows the ad once it has loaded, and starts the held
 * intent either when loading fails or when the ad is closed, so the next screen opens either way.
 * It reads the fragment's adProgressDialog and interstitialAd fields, which must be assigned
 * before the ad starts loading.
 */
package app.fragment;

import android.content.Intent;

public class AdOpenListener extends com.google.android.gms.ads.AdListener {
    public final HomeFragment homeFragment;
    public final Intent intent;

    public AdOpenListener(HomeFragment homeFragment, Intent intent) {
        this.homeFragment = homeFragment;
        this.intent = intent;
    }

    @Override
    public void onAdLoaded() {
        homeFragment.adProgressDialog.a();
        homeFragment.interstitialAd.show();
    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        homeFragment.startActivity(intent);
        homeFragment.adProgressDialog.a();
    }

    @Override
    public void onAdOpened() {
        homeFragment.adProgressDialog.a();
    }

    @Override
    public void onAdClosed() {
        homeFragment.startActivity(intent);
        homeFragment.adProgressDialog.a();
    }
}
