package app.ui;

import com.google.android.gms.ads.AdListener;

public class AdEventListener extends AdListener {
    public final VideoViewHolder viewHolder;

    /**
     * The adapter argument is not kept.
     */
    public AdEventListener(VideoAdapter videoAdapter, VideoViewHolder viewHolder) {

        this.viewHolder = viewHolder;

    }


    /**
     * Two callbacks call z() and one calls x() on the holder; the rest do nothing.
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

    }

    @Override
    public void e() {

    }
}
