package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class AdEventListener extends AdListener {
    public final VideoViewHolder viewHolder;
    public final InterstitialAd interstitialAd;

    /**
     * Keeps the adapter's ad of this bind, which a later bind may replace in the adapter.
     */
    public AdEventListener(VideoAdapter videoAdapter, VideoViewHolder viewHolder) {

        this.viewHolder = viewHolder;
        this.interstitialAd = videoAdapter.interstitialAd;

    }


    /**
     * onAdClosed and onAdFailedToLoad call z() on the holder, and onAdLoaded calls x() and shows
     * the ad; the rest do nothing.
     */
    @Override
    public void onAdClosed() {
        viewHolder.z();

    }

    @Override
    public void onAdClicked() {

    }


    @Override
    public void onAdFailedToLoad(int errorCode) {
        viewHolder.z();

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdLoaded() {
        viewHolder.x();
        interstitialAd.show();

    }

    @Override
    public void onAdOpened() {

    }
}
