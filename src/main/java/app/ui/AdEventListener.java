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
     * Two callbacks call z() on the holder, and d() calls x() and shows the ad; the rest do
     * nothing.
     */
    @Override
    public void a() {
        viewHolder.z();

    }

    @Override
    public void I() {

    }


    @Override
    public void onAdFailedToLoad(int errorcode) {
        viewHolder.z();

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {
        viewHolder.x();
        interstitialAd.a.c();

    }

    @Override
    public void e() {

    }
}
