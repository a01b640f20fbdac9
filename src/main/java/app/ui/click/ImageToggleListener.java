/*
 * Handles a tap on a row by branching on the holder's v(): true calls x() and makes the play icon
 * visible, false calls z() and removes the icon from the layout.
 */
package app.ui.click;

import android.view.View;

public class ImageToggleListener implements View.OnClickListener {
    public final VideoViewHolder viewHolder;

    public ImageToggleListener(VideoViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * Same toggle as VisibilityToggleListener, but for VideoViewHolder.
     */
    @Override
    public void onClick(View v) {
        if (viewHolder.v()) {
            viewHolder.x();
            viewHolder.playIcon.setVisibility(View.VISIBLE);
        } else if (!viewHolder.v()) {
            viewHolder.z();
            viewHolder.playIcon.setVisibility(View.GONE);
        }
    }
}
