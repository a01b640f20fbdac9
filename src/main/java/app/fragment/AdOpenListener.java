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
    public void d() {
        homeFragment.adProgressDialog.a();
        homeFragment.interstitialAd.a.c();
    }

    @Override
    public void c() {

    }

    @Override
    public void onAdFailedToLoad(int i) {
        homeFragment.startActivity(intent);
        homeFragment.adProgressDialog.a();
    }

    @Override
    public void e() {
        homeFragment.adProgressDialog.a();
    }

    @Override
    public void a() {
        homeFragment.startActivity(intent);
        homeFragment.adProgressDialog.a();
    }
}
