/*
 * Forwards a tap on a video row to the listener, passing the position and its parity; e.g.
 * position 6 reports true and position 7 reports false.
 */
package app.video.list;

import android.view.View;

public class VideoItemClickListener implements View.OnClickListener
{
    public final int position;
    public final VideoListAdapter.VideoClickListener listener;

    /**
     * Typed as NativeAdViewHolder, so a VideoViewHolder is accepted as its subclass; the holder
     * itself is not stored.
     */
    public VideoItemClickListener(VideoListAdapter.NativeAdViewHolder holder, int position, VideoListAdapter.VideoClickListener listener)
    {
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onClick(View v)
    {
        if (this.position % 2 == 0) {
            this.listener.onSelectionChanged(this.position, true);
        } else {
            this.listener.onSelectionChanged(this.position, false);
        }
    }
}
