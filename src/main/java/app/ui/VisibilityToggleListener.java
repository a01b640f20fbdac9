/*
 * Toggles a row on tap: when the holder's v() is true it calls x() and shows the play icon,
 * otherwise it calls z() and hides it.
 */
package app.ui;

import android.view.View;

public class VisibilityToggleListener implements View.OnClickListener {
    public final VideoViewHolder viewHolder;

    public VisibilityToggleListener(VideoViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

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
