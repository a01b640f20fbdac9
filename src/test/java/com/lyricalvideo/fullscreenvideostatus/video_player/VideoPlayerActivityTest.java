/*
 * Opens the feed player on videos fetched from the test server, then checks the starting row,
 * play, pause and error states, the ad dialogs, and the three share menu items: 0 sends to
 * WhatsApp, 1 opens a chooser and toasts, 2 opens a chooser silently. Position p holds video id
 * p+1, so open(5) is video 6 and its file is 6VID.mp4 in the Full Screen Video Status folder. Each
 * share test pins down whether a download happens, whether it is recorded in the download table
 * and reported to the server, and what the user sees.
 */
package com.lyricalvideo.fullscreenvideostatus.video_player;

import static app.TestApp.host;
import static app.TestApp.install;
import static app.TestApp.row;
import static app.TestApp.started;
import static app.TestApp.tapMenu;
import static app.TestApp.server;
import static app.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.VideoDatabaseHelper;
import app.network.ApiClient;
import app.network.VideoApi;
import app.ui.click.VideoViewHolder;

import com.lyricalvideo.fullscreenvideostatus.PlayerHandOver;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    VideoPlayerActivity activity;

    /** Opens the player on the feed's video at position, as a feed click does. */
    VideoViewHolder open(int position) throws Exception {
        host();
        // execute() blocks, so the whole list is in hand before the activity is built.
        PlayerHandOver.feedVideos = ApiClient.getClient().create(VideoApi.class).getVideos("abcdef123456", "10").execute().body().videos;
        // Both hand-over fields are set before buildActivity, so the activity's creation sees
        // them.
        PlayerHandOver.feedPosition = position;
        activity = Robolectric.buildActivity(VideoPlayerActivity.class).setup().get();
        return (VideoViewHolder) activity.recyclerView.getChildViewHolder(row(activity.recyclerView, position));
    }

    /** Taps a menu item and waits for the intent it starts. */
    Intent menu(VideoViewHolder holder, int item) throws Exception {
        tapMenu(holder.itemView, item);
        return started(activity);
    }

    /**
     * A chooser intent carries the real share intent in EXTRA_INTENT, so that is unwrapped before
     * EXTRA_STREAM is read; a direct WhatsApp intent is read as it is.
     */
    static Uri stream(Intent intent) {
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        return intent.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void opensOnTheClickedVideoAndATapPlaysAndPauses() throws Exception {
        VideoViewHolder holder = open(5);
        assertEquals(5, ((LinearLayoutManager) activity.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("Dancing Uncle", holder.titleView.getText().toString());
        // A fifth row asks for an interstitial behind a dialog; the ad never fills and the dialog closes.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        holder.contentWrapper.performClick();
        assertTrue(holder.v());
        assertEquals(View.GONE, holder.playIcon.getVisibility());
        holder.contentWrapper.performClick();
        assertFalse(holder.v());
        assertEquals(View.VISIBLE, holder.playIcon.getVisibility());

        // Clearing the url makes the next play attempt fail; the row must then show the error icon
        // and hide the progress bar rather than keep spinning.
        holder.video.url = null;
        holder.contentWrapper.performClick();
        assertEquals(View.VISIBLE, holder.errorIcon.getVisibility());
        assertEquals(View.GONE, holder.progressBar.getVisibility());
    }

    @Test
    public void whatsAppSharesASavedVideoOnlyWhenWhatsAppIsInstalled() throws Exception {
        VideoViewHolder holder = open(0);
        // A download row with id 1 marks video 1 as saved without writing any file, so the share
        // must use the recorded path.
        new VideoDatabaseHelper(activity).insertDownloadVideo("1", holder.video.url, holder.video.thumbUrl, holder.video.title);

        tapMenu(holder.itemView, 0);
        waitFor(() -> "Please Install WhatsApp".equals(ShadowToast.getTextOfLatestToast()));

        install("com.whatsapp");
        Intent share = menu(holder, 0);
        assertEquals("com.whatsapp", share.getPackage());
        // The stream is a content URI under the app's external_files authority, with the folder's
        // spaces encoded as %20.
        assertEquals("content://com.lyricalvideo.fullscreenvideostatus.external_files/external_files/Full%20Screen%20Video%20Status/1VID.mp4", stream(share).toString());
    }

    @Test
    public void whatsAppDownloadsAnUnsavedVideoFirst() throws Exception {
        VideoViewHolder holder = open(2);
        install("com.whatsapp");
        // The server's download count for id 3 is read first; the final wait expects exactly one
        // more, so exactly one report per download.
        int reported = server().downloads(3);

        Intent share = menu(holder, 0);

        assertEquals("com.whatsapp", share.getPackage());
        // The full 4096 bytes must already be on disk by the time the share intent has started.
        assertEquals(4096, new File(Environment.getExternalStorageDirectory(), "Full Screen Video Status/3VID.mp4").length());
        assertTrue(new VideoDatabaseHelper(activity).isVideoDownloaded("3"));
        // The report may arrive after the share intent, so it is waited for rather than asserted
        // at once.
        waitFor(() -> server().downloads(3) == reported + 1);
    }

    @Test
    public void shareUsesTheSavedFile() throws Exception {
        VideoViewHolder holder = open(4);
        new VideoDatabaseHelper(activity).insertDownloadVideo("5", holder.video.url, holder.video.thumbUrl, holder.video.title);
        int reported = server().downloads(5);

        Intent share = menu(holder, 1);

        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(stream(share).toString().endsWith("/5VID.mp4"));
        // The file must be absent and the server count unchanged: a saved record alone leads
        // straight to the chooser with no download.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Full Screen Video Status/5VID.mp4").exists());
        assertEquals(reported, server().downloads(5));
    }

    @Test
    public void shareDownloadsAnUnsavedVideoThenOpensTheChooserAndToasts() throws Exception {
        VideoViewHolder holder = open(5);

        Intent share = menu(holder, 1);

        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(stream(share).toString().endsWith("/6VID.mp4"));
        assertTrue(new VideoDatabaseHelper(activity).isVideoDownloaded("6"));
        // Item 1 ends with the "Download Complete" toast, while item 2 in the next test must show
        // no toast at all.
        assertEquals("Download Complete", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadShareDownloadsAnUnsavedVideoThenOpensTheChooser() throws Exception {
        VideoViewHolder holder = open(6);

        Intent share = menu(holder, 2);

        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(4096, new File(Environment.getExternalStorageDirectory(), "Full Screen Video Status/7VID.mp4").length());
        assertTrue(new VideoDatabaseHelper(activity).isVideoDownloaded("7"));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadIsNeitherRecordedNorShared() throws Exception {
        VideoViewHolder holder = open(3);
        // Pointing the url at a media name with a missing- prefix makes the fetch fail; the wait
        // then needs a new dialog that has opened and closed again.
        holder.video.url = holder.video.url.replace("/media/", "/media/missing-");
        int shown = ShadowDialog.getShownDialogs().size();

        tapMenu(holder.itemView, 1);
        waitFor(() -> ShadowDialog.getShownDialogs().size() > shown && !ShadowDialog.getLatestDialog().isShowing());

        assertFalse(new VideoDatabaseHelper(activity).isVideoDownloaded("4"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutLeaveToWriteShareAsksForItAndDownloadsNothing() throws Exception {
        VideoViewHolder holder = open(3);
        // With write access denied, the share must ask for that permission; the test still waits
        // for a dialog to open and close before checking.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int shown = ShadowDialog.getShownDialogs().size();

        tapMenu(holder.itemView, 1);
        waitFor(() -> ShadowDialog.getShownDialogs().size() > shown && !ShadowDialog.getLatestDialog().isShowing());

        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(new VideoDatabaseHelper(activity).isVideoDownloaded("4"));
    }

    @Test
    public void everyAdDialogClosesWhenFifthRowsBindBeforeTheFirstAdEnds() throws Exception {
        open(3);
        RecyclerView list = activity.recyclerView;
        // Rows 0 and 5 bind in two layouts before the main looper runs, so before either ad ends.
        for (int position : new int[] {0, 5}) {
            // scrollToPosition only requests a layout, so measuring and laying out by hand at the
            // current size binds the scrolled-to row right away.
            list.scrollToPosition(position);
            list.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(list.getHeight(), MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        // With two dialogs up at once, the wait below needs every shown dialog closed, not just
        // the latest.
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }
}
