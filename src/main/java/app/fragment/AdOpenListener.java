package app.fragment;

import android.content.Intent;

public class AdOpenListener extends c.e.b.b.a.b_2 {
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
    public void a(int i) {
        homeFragment.a(intent);
        homeFragment.adProgressDialog.a();
    }

    @Override
    public void e() {
        homeFragment.adProgressDialog.a();
    }

    @Override
    public void a() {
        homeFragment.a(intent);
        homeFragment.adProgressDialog.a();
    }
}
