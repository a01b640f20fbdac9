/*
 * Drives the feed rows' like and share controls on the launched app. Likes are checked both in the
 * app's database through VideoDatabaseHelper and by which drawable resource the row's heart was
 * made from. The share test follows the whole path: the file lands in external storage, the
 * database marks it downloaded, the server counts one more download, and a chooser intent carries
 * a content URI. A failed download must leave no record, no toast and no started activity.
 */
package app.video.list;

import static app.TestApp.launch;
import static app.TestApp.row;
import static app.TestApp.server;
import static app.TestApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import app.database.VideoDatabaseHelper;
import app.fragment.HomeFragment;

import com.lyricalvideo.fullscreenvideostatus.MainActivity;
import com.lyricalvideo.fullscreenvideostatus.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoListAdapterTest {

    static int likeIcon(View row) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so the icon can
        // be compared with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.img_like_video)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void heartLikesThenUnlikesAndTheIconFollows() throws Exception {
        MainActivity activity = launch();
        HomeFragment home = activity.homeFragment;
        waitFor(() -> home.videoAdapter != null);
        VideoDatabaseHelper db = new VideoDatabaseHelper(activity);
        View row = row(home.videoRecycler, 0);

        row.findViewById(R.id.rlout_like).performClick();
        // Row 0 holds video "1"; the like is stored before the click returns.
        assertTrue(db.isVideoLiked("1"));
        assertEquals(R.drawable.ic_icon_favouritess, likeIcon(row));
        // Rebinding row 0 checks that the icon also comes from the stored like, not only from the
        // click's direct change.
        home.videoAdapter.notifyItemChanged(0);
        assertEquals(R.drawable.ic_icon_favouritess, likeIcon(row(home.videoRecycler, 0)));

        row(home.videoRecycler, 0).findViewById(R.id.rlout_like).performClick();
        assertFalse(db.isVideoLiked("1"));
        assertEquals(R.drawable.ic_icon_unfavouritee, likeIcon(row(home.videoRecycler, 0)));
    }

    @Test
    public void unlikeRemovesOnlyThatVideosRow() throws Exception {
        MainActivity activity = launch();
        HomeFragment home = activity.homeFragment;
        waitFor(() -> home.videoAdapter != null);
        VideoDatabaseHelper db = new VideoDatabaseHelper(activity);

        row(home.videoRecycler, 0).findViewById(R.id.rlout_like).performClick();
        row(home.videoRecycler, 1).findViewById(R.id.rlout_like).performClick();
        // Liking and then unliking video 2 must leave video 1 liked, so an unlike removes only its
        // own row.
        row(home.videoRecycler, 1).findViewById(R.id.rlout_like).performClick();

        assertTrue(db.isVideoLiked("1"));
        assertFalse(db.isVideoLiked("2"));
    }

    @Test
    public void shareDownloadsRecordsReportsAndOpensTheChooser() throws Exception {
        MainActivity activity = launch();
        HomeFragment home = activity.homeFragment;
        waitFor(() -> home.videoAdapter != null);
        // The server's count is read first, so the report can be checked as one more, whatever
        // earlier tests in the JVM reported.
        int reported = server().downloads(2);

        row(home.videoRecycler, 1).findViewById(R.id.lout_share1).performClick();
        // This toast marks the end of the download.
        waitFor(() -> "Download Complete".equals(ShadowToast.getTextOfLatestToast()));

        // The saved name is the video id followed by VID.mp4, so id 2 gives 2VID.mp4 in the app's
        // folder.
        File file = new File(Environment.getExternalStorageDirectory(), "Full Screen Video Status/2VID.mp4");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/media/v2.mp4")), Files.readAllBytes(file.toPath()));
        assertTrue(new VideoDatabaseHelper(activity).isVideoDownloaded("2"));
        // The report is an asynchronous call, so the test waits for the server's count to rise.
        waitFor(() -> server().downloads(2) == reported + 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's EXTRA_STREAM is
        // the file's URI.
        Uri stream = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // The path is URL-encoded, so each space in the folder name becomes %20.
        assertEquals("content://com.lyricalvideo.fullscreenvideostatus.external_files/external_files/Full%20Screen%20Video%20Status/2VID.mp4", stream.toString());
    }

    @Test
    public void aFailedDownloadIsNeitherRecordedNorShared() throws Exception {
        MainActivity activity = launch();
        HomeFragment home = activity.homeFragment;
        waitFor(() -> home.videoAdapter != null);
        // Points video 2 at a file name the server does not have, so the download fails.
        home.videoAdapter.items.get(1).url = home.videoAdapter.items.get(1).url.replace("/media/", "/media/missing-");

        row(home.videoRecycler, 1).findViewById(R.id.lout_share1).performClick();
        // The attempt has ended once a ProgressDialog has been shown and dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());

        assertFalse(new VideoDatabaseHelper(activity).isVideoDownloaded("2"));
        // No toast at all means no Download Complete message either.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
