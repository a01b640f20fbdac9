/*
 * Exercises the home screen against the content server's data: seven feed videos and four
 * categories. Category row 2 narrows the feed to two videos and row 0 brings all seven back. Tests
 * drive the main looper until the fragment's adapters appear, then read rows through TestApp.row.
 * VideoListAdapterHolder tells when a category click has put in a new feed adapter, which marks
 * the reload as done. One test points the client at a path the server does not serve and checks
 * that nothing gets bound.
 */
package app.fragment;

import static app.TestApp.launch;
import static app.TestApp.row;
import static app.TestApp.server;
import static app.TestApp.started;
import static app.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.network.ApiClient;

import com.lyricalvideo.fullscreenvideostatus.PlayerHandOver;

import com.lyricalvideo.fullscreenvideostatus.MainActivity;
import com.lyricalvideo.fullscreenvideostatus.R;
import com.lyricalvideo.fullscreenvideostatus.video_player.VideoPlayerActivity;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    static String title(HomeFragment home, int position) throws Exception {
        // row() scrolls first, so positions past the visible rows work as well.
        return ((TextView) row(home.videoRecycler, position).findViewById(R.id.text_titale)).getText().toString();
    }

    @Test
    public void feedShowsTheServersVideos() throws Exception {
        HomeFragment home = launch().homeFragment;
        waitFor(() -> home.videoAdapter != null);

        assertEquals(7, home.videoAdapter.getItemCount());
        assertEquals("First Date", title(home, 0));
        assertEquals("1520", ((TextView) row(home.videoRecycler, 0).findViewById(R.id.txt_view_video)).getText().toString());
    }

    @Test
    public void categoryClickShowsOnlyItsVideosAndAllShowsEveryVideo() throws Exception {
        HomeFragment home = launch().homeFragment;
        waitFor(() -> home.categoryRecycler.getAdapter() != null && home.videoAdapter != null);
        assertEquals(4, home.categoryRecycler.getAdapter().getItemCount());
        assertEquals("Funny", ((TextView) row(home.categoryRecycler, 3).findViewById(R.id.txt_category_name)).getText().toString());

        // Keeps the current adapter so that the wait below ends only when the click's load has
        // swapped in a new one.
        VideoListAdapterHolder before = new VideoListAdapterHolder(home);
        row(home.categoryRecycler, 2).performClick();
        waitFor(() -> before.changed());
        assertEquals(2, home.videoAdapter.getItemCount());
        assertEquals("Rainy Goodbye", title(home, 0));

        VideoListAdapterHolder filtered = new VideoListAdapterHolder(home);
        // Row 0 restores the full feed of seven videos.
        row(home.categoryRecycler, 0).performClick();
        waitFor(() -> filtered.changed());
        assertEquals(7, home.videoAdapter.getItemCount());
    }

    @Test
    public void feedClickOpensThePlayerOnThatVideo() throws Exception {
        MainActivity activity = launch();
        HomeFragment home = activity.homeFragment;
        waitFor(() -> home.videoAdapter != null);

        // In the server's feed, row 4 is Cat vs Cucumber.
        row(home.videoRecycler, 4).performClick();

        Intent started = started(activity);
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, PlayerHandOver.feedPosition);
        assertEquals("Cat vs Cucumber", PlayerHandOver.feedVideos.get(PlayerHandOver.feedPosition).title);
    }

    @Test
    public void anErrorStatusFromTheServerLeavesTheHomeScreenEmpty() throws Exception {
        // server() runs before setProperty here, so this /missing/ base overrides the one it sets.
        // launch() calls server() again, which clears ApiClient.retrofit so that the client is
        // rebuilt with this base.
        System.setProperty("content.server", "http://127.0.0.1:" + server().port() + "/missing/");
        try {
            HomeFragment home = launch().homeFragment;
            // With no call factory given, Retrofit uses an OkHttpClient. When its dispatcher has
            // no running calls, every enqueued request has answered.
            OkHttpClient client = (OkHttpClient) ApiClient.retrofit.callFactory();
            waitFor(() -> client.dispatcher().runningCallsCount() == 0);
            // Runs the callbacks that the callbackExecutor posted to the main looper after the
            // calls finished.
            shadowOf(Looper.getMainLooper()).idle();

            assertNull(home.videoAdapter);
            assertNull(home.categoryRecycler.getAdapter());
        } finally {
            // System properties outlive the test in the JVM, so the root base is put back even if
            // an assertion fails.
            System.setProperty("content.server", "http://127.0.0.1:" + server().port() + "/");
        }
    }

    /** Remembers the grid's adapter to tell when a reload replaced it. */
    static class VideoListAdapterHolder {
        final HomeFragment home;
        final Object adapter;

        VideoListAdapterHolder(HomeFragment home) {
            this.home = home;
            this.adapter = home.videoAdapter;
        }

        /**
         * Compares by identity: only a new adapter instance counts as a change.
         */
        boolean changed() {
            return home.videoAdapter != adapter;
        }
    }
}
