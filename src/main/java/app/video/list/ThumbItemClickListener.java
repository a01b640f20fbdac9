/*
 * Forwards a tap on a watched-video row to the adapter's listener, passing the position and
 * whether it is even; e.g. position 2 reports true and position 3 reports false.
 */
package app.video.list;

import android.view.View;

public class ThumbItemClickListener implements View.OnClickListener
{
    public final int position;
    public final WatchedVideoAdapter.WatchedClickListener listener;

    /**
     * The holder argument is accepted but not stored.
     */
    public ThumbItemClickListener(WatchedVideoAdapter.ThumbnailViewHolder holder, int position, WatchedVideoAdapter.WatchedClickListener listener)
    {
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onClick(View v)
    {
        if (position % 2 == 0) {
            listener.onSelectionChanged(position, true);
        } else {
            listener.onSelectionChanged(position, false);
        }
    }
}
