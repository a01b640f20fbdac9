package app.ui.click;

/**
 * Ad event callbacks that close the adapter's loading dialog. Only d() also goes on to show the
 * interstitial.
 */
public class VideoAdListener extends com.google.android.gms.ads.AdListener {
    public final VideoAdapter adapter;

    public VideoAdListener(VideoAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void d() {
        // The interstitial is shown only after the dialog is dismissed, and only from this
        // callback.
        adapter.progressDialog.a();
        adapter.interstitialAd.a.c();
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        adapter.progressDialog.a();
    }
    @Override
    public void a() {
        adapter.progressDialog.a();
    }
    @Override
    public void c() {
    }

    @Override
    public void e() {
        adapter.progressDialog.a();
    }


}
