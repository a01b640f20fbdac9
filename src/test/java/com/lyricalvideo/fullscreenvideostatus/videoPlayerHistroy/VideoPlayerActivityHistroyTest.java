/*
 * Opens the history player on a list read back from the download table, then checks the starting
 * row, tap to play and pause, playback after a failed ad, and the two share menu items. Each test
 * seeds ids 4 and 6, so position 0 is video 4 and position 1 is video 6, "Dancing Uncle". The
 * shared file is named from the id, as 4VID.mp4 or 6VID.mp4.
 */
package com.lyricalvideo.fullscreenvideostatus.videoPlayerHistroy;

import static app.TestApp.host;
import static app.TestApp.install;
import static app.TestApp.row;
import static app.TestApp.started;
import static app.TestApp.tapMenu;
import static app.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.database.VideoDatabaseHelper;
import app.ui.VideoViewHolder;

import com.lyricalvideo.fullscreenvideostatus.PlayerHandOver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityHistroyTest {
    VideoPlayerActivityHistroy activity;

    /** Opens the history player on the downloaded video at position, as a history click does. */
    VideoViewHolder open(int position) throws Exception {
        host();
        VideoDatabaseHelper db = new VideoDatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertDownloadVideo("4", "http://127.0.0.1/media/v4.mp4", "http://127.0.0.1/media/t4.png", "Lost Dog");
        db.insertDownloadVideo("6", "http://127.0.0.1/media/v6.mp4", "http://127.0.0.1/media/t6.png", "Dancing Uncle");
        // The list and position go through PlayerHandOver's static fields and are set before the
        // activity is built, so its creation finds them.
        PlayerHandOver.historyVideos = db.getDownloadVideos();
        PlayerHandOver.historyPosition = position;
        activity = Robolectric.buildActivity(VideoPlayerActivityHistroy.class).setup().get();
        // Cast to the app's holder so the tests can reach its views and its play state through
        // v().
        return (VideoViewHolder) activity.recyclerView.getChildViewHolder(row(activity.recyclerView, position));
    }

    /**
     * Taps the given menu item on the row and returns the intent the activity then started, so the
     * share target and stream can be checked.
     */
    Intent menu(VideoViewHolder holder, int item) throws Exception {
        tapMenu(holder.itemView, item);
        return started(activity);
    }

    @Test
    public void opensOnTheClickedVideoAndATapPlaysAndPauses() throws Exception {
        VideoViewHolder holder = open(1);
        // The list must open scrolled to the clicked video, not at the top.
        assertEquals(1, ((LinearLayoutManager) activity.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("Dancing Uncle", holder.titleView.getText().toString());

        // Two taps on the content toggle play and then pause; the play icon hides while playing
        // and shows again once paused.
        holder.contentWrapper.performClick();
        assertTrue(holder.v());
        assertEquals(View.GONE, holder.playIcon.getVisibility());
        holder.contentWrapper.performClick();
        assertFalse(holder.v());
        assertEquals(View.VISIBLE, holder.playIcon.getVisibility());
    }

    @Test
    public void aFifthRowPlaysOnceItsAdFailsToLoad() throws Exception {
        VideoViewHolder holder = open(0);
        waitFor(holder::v);
    }

    @Test
    public void whatsAppSharesTheSavedFileOnlyWhenWhatsAppIsInstalled() throws Exception {
        VideoViewHolder holder = open(0);
        // This first tap comes before WhatsApp is installed, so only the toast is expected; the
        // same row is tapped again after install.
        tapMenu(holder.itemView, 0);
        waitFor(() -> "Please Install WhatsApp".equals(ShadowToast.getTextOfLatestToast()));

        install("com.whatsapp");
        Intent share = menu(holder, 0);
        assertEquals("com.whatsapp", share.getPackage());
        // The stream path keeps the folder's spaces encoded as %20, so the suffix is matched in
        // that form.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/Full%20Screen%20Video%20Status/4VID.mp4"));
    }

    @Test
    public void shareOpensTheChooserOnTheSavedFile() throws Exception {
        VideoViewHolder holder = open(1);
        Intent share = menu(holder, 1);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/6VID.mp4"));
    }
}
