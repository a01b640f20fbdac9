/*
 * Checks the history screen against rows written straight into the app's database. download() goes
 * through the helper's insert, while watch() inserts into tbl_watch_video by column name. Both
 * point the video and thumbnail URLs at the server's /media/ path. Each test launches the app and
 * presses the history button, then reads the fragment's layouts, adapters and rows. Clicking a row
 * must start VideoPlayerActivityHistroy, with the list and index set in PlayerHandOver.
 */
package app.fragment;

import static app.TestApp.launch;
import static app.TestApp.row;
import static app.TestApp.started;
import static app.TestApp.server;
import static app.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.database.VideoDatabaseHelper;

import com.lyricalvideo.fullscreenvideostatus.PlayerHandOver;

import com.lyricalvideo.fullscreenvideostatus.MainActivity;
import com.lyricalvideo.fullscreenvideostatus.R;
import com.lyricalvideo.fullscreenvideostatus.videoPlayerHistroy.VideoPlayerActivityHistroy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    static VideoDatabaseHelper db() {
        return new VideoDatabaseHelper(RuntimeEnvironment.getApplication());
    }

    static void download(int id, String title) throws Exception {
        // server() starts the content server on first use and drops the cached Retrofit client.
        // The URLs follow v<id>.mp4 and t<id>.png, so id 4 gives /media/v4.mp4 and /media/t4.png.
        String media = "http://127.0.0.1:" + server().port() + "/media/";
        db().insertDownloadVideo(String.valueOf(id), media + "v" + id + ".mp4", media + "t" + id + ".png", title);
    }

    static void watch(int id, String title) throws Exception {
        String media = "http://127.0.0.1:" + server().port() + "/media/";
        ContentValues watched = new ContentValues();
        watched.put("videoid", String.valueOf(id));
        watched.put("videopath", media + "v" + id + ".mp4");
        watched.put("videotitle", title);
        watched.put("imagepath", media + "t" + id + ".png");
        // The watched row goes in by raw table and column names, so they must match what the
        // history screen reads. The test that lists watched videos fails if they drift.
        db().getWritableDatabase().insert("tbl_watch_video", null, watched);
    }

    /** Starts the app and switches to the history screen. */
    static MainActivity history() throws Exception {
        MainActivity activity = launch();
        // launch() already shows home, so this first press replaces it with historyFragment.
        activity.findViewById(R.id.btn_history).performClick();
        return activity;
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.txt_title)).getText().toString();
    }

    @Test
    public void listsDownloadedAndWatchedVideos() throws Exception {
        download(4, "Lost Dog");
        watch(5, "Cat vs Cucumber");

        HistoryFragment history = history().historyFragment;

        // One download and one watch are enough to hide the empty layout and show the data layout.
        assertEquals(View.GONE, history.noDataLayout.getVisibility());
        assertEquals(View.VISIBLE, history.dataLayout.getVisibility());
        View downloaded = row(history.downloadRecycler, 0);
        assertEquals("Lost Dog", title(downloaded));
        // Waits for t4.png to come from the server and be bound as a bitmap.
        waitFor(() -> ((ImageView) downloaded.findViewById(R.id.imageview)).getDrawable() instanceof BitmapDrawable);
        assertEquals(1, history.watchedAdapter.getItemCount());
        assertEquals("Cat vs Cucumber", title(row(history.watchedRecycler, 0)));
    }

    @Test
    public void withNothingDownloadedOrWatchedShowsTheEmptyLayout() throws Exception {
        // Nothing is inserted here, so this relies on the database being empty at the start of the
        // test.
        HistoryFragment history = history().historyFragment;

        assertEquals(View.VISIBLE, history.noDataLayout.getVisibility());
        assertEquals(View.GONE, history.dataLayout.getVisibility());
    }

    @Test
    public void historyPressedAgainReloadsTheLists() throws Exception {
        download(4, "Lost Dog");
        MainActivity activity = history();
        // This row is added after the first load, so the list shown does not have it yet.
        download(6, "Dancing Uncle");

        // The fragment is already added, so per MainActivity this press calls reloadVideos instead
        // of replacing the fragment.
        activity.findViewById(R.id.btn_history).performClick();

        assertEquals(2, activity.historyFragment.downloadAdapter.getItemCount());
        // The new row is second, after id 4, in the order the rows were inserted.
        assertEquals("Dancing Uncle", title(row(activity.historyFragment.downloadRecycler, 1)));
    }

    @Test
    public void downloadedVideoClickOpensTheHistoryPlayer() throws Exception {
        download(4, "Lost Dog");
        download(6, "Dancing Uncle");
        MainActivity activity = history();

        // Row 1 is Dancing Uncle, so the handover must carry index 1 and a list whose entry there
        // matches.
        row(activity.historyFragment.downloadRecycler, 1).performClick();

        Intent started = started(activity);
        assertEquals(VideoPlayerActivityHistroy.class.getName(), started.getComponent().getClassName());
        assertEquals(1, PlayerHandOver.historyPosition);
        assertEquals("Dancing Uncle", PlayerHandOver.historyVideos.get(PlayerHandOver.historyPosition).title);
    }

    @Test
    public void watchedVideoClickHandsTheWatchedListToThePlayerAlsoAfterAReload() throws Exception {
        download(4, "Lost Dog");
        watch(5, "Cat vs Cucumber");
        MainActivity activity = history();

        row(activity.historyFragment.watchedRecycler, 0).performClick();
        assertEquals(VideoPlayerActivityHistroy.class.getName(), started(activity).getComponent().getClassName());
        assertEquals("Cat vs Cucumber", PlayerHandOver.historyVideos.get(PlayerHandOver.historyPosition).title);
        // The URL ending in v5 proves the watched entry, not the download (v4), was handed over.
        assertTrue(PlayerHandOver.historyVideos.get(PlayerHandOver.historyPosition).url.endsWith("/media/v5.mp4"));

        activity.findViewById(R.id.btn_history).performClick();
        // Clearing the handover makes the next click prove that the reloaded list sets it again.
        PlayerHandOver.historyVideos = null;
        row(activity.historyFragment.watchedRecycler, 0).performClick();
        // Only waits for the second start; its target was already checked above.
        started(activity);
        assertEquals("Cat vs Cucumber", PlayerHandOver.historyVideos.get(PlayerHandOver.historyPosition).title);
    }
}
