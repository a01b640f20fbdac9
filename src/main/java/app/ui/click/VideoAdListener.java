package app.ui.click;

/**
 * Ad event callbacks that close the adapter's loading dialog. Only onAdLoaded() also goes on
 * to show the interstitial.
 */
public class VideoAdListener extends com.google.android.gms.ads.AdListener {
    /** The dialog and ad of the bind that made this listener; later binds replace the adapter's. */
    public final c.f.a.e_2 progressDialog;
    public final com.google.android.gms.ads.InterstitialAd interstitialAd;

    public VideoAdListener(VideoAdapter adapter) {
        this.progressDialog = adapter.progressDialog;
        this.interstitialAd = adapter.interstitialAd;
    }
    @Override
    public void onAdLoaded() {
        // The interstitial is shown only after the dialog is dismissed, and only from this
        // callback.
        progressDialog.a();
        interstitialAd.show();
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        progressDialog.a();
    }
    @Override
    public void onAdClosed() {
        progressDialog.a();
    }
    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
        progressDialog.a();
    }


}
