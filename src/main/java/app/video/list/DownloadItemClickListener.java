/*
 * Forwards a tap on a download row to the adapter's listener, passing the row position and whether
 * that position is even.
 */
package app.video.list;

import android.view.View;

public class DownloadItemClickListener implements View.OnClickListener
{
    public final int position;
    public final DownloadVideoAdapter.DownloadClickListener listener;

    /**
     * The holder argument is accepted but not stored.
     */
    public DownloadItemClickListener(DownloadVideoAdapter.SmallVideoViewHolder holder, int position, DownloadVideoAdapter.DownloadClickListener listener)
    {
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onClick(View v)
    {
        // For example, position 4 reports true and position 5 reports false.
        if (position % 2 == 0) {
            listener.onSelectionChanged(position, true);
        } else {
            listener.onSelectionChanged(position, false);
        }
    }
}
