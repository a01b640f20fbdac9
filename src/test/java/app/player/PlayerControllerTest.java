/*
 * Unit-tests PlayerController without real media. The controller is built from ExoPlayer's default
 * renderers, track selector, load control and bandwidth meter, with no DRM, and tests set its
 * player and mediaSource fields directly. PlayerInState is a real SimpleExoPlayer whose reported
 * playback state the test sets by hand, so isPlaying can be checked for READY and ENDED without
 * playing anything. The cases cover calls made before a player exists, the play-when-ready and
 * stop pass-through, which player a PlayerView shows, and the listener set.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.SilenceMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerControllerTest {
    final Context app = RuntimeEnvironment.getApplication();
    final PlayerController controller = new PlayerController(app, new DefaultRenderersFactory(app),
            new DefaultTrackSelector(app), new DefaultLoadControl(), DefaultBandwidthMeter.getSingletonInstance(app),
            DrmSessionManager.DRM_UNSUPPORTED);
    /**
     * JUnit makes a new instance of this class for each test, so the controller and view start
     * fresh every time.
     */
    final PlayerView view = new PlayerView(app);

    /** A real player; the test sets the state that playing real media would bring it to. */
    static class PlayerInState extends SimpleExoPlayer {
        /**
         * Starts at STATE_IDLE, like a new player.
         */
        int state = Player.STATE_IDLE;

        PlayerInState(Context context) {
            super(new SimpleExoPlayer.Builder(context));
        }

        @Override
        public int getPlaybackState() {
            return state;
        }

        @Override
        public void stop(boolean reset) {
            // Resetting the faked state here lets getPlaybackState reflect a stop that reaches
            // this player.
            super.stop(reset);
            state = Player.STATE_IDLE;
        }
    }

    @Test
    public void withoutAPlayerCallsReportNotInitialised() {
        // ensureInitialized throws with exactly this message when no player is set.
        // setPlayWhenReady, stop and detachPlayerView also throw, while getPlaybackState,
        // isPlaying and isAttachedTo answer without a player.
        IllegalStateException e = assertThrows(IllegalStateException.class, controller::ensureInitialized);
        assertEquals("The Player must be initialized first.", e.getMessage());
        assertThrows(IllegalStateException.class, () -> controller.setPlayWhenReady(true));
        assertThrows(IllegalStateException.class, controller::stop);
        assertThrows(IllegalStateException.class, () -> controller.detachPlayerView(view));
        // 1 is Player.STATE_IDLE, the state reported when there is no player.
        assertEquals(1, controller.getPlaybackState());
        assertFalse(controller.isPlaying());
        assertFalse(controller.isAttachedTo(view));
    }

    @Test
    public void passesPlayWhenReadyAndStopOnAndTellsWhetherItPlays() {
        PlayerInState player = new PlayerInState(app);
        controller.player = player;
        controller.setPlayWhenReady(true);
        assertTrue(controller.player.getPlayWhenReady());
        // playWhenReady alone does not count as playing while the state is still idle.
        assertFalse(controller.isPlaying());

        player.state = Player.STATE_READY;
        assertTrue(controller.isPlaying());
        player.state = Player.STATE_ENDED;
        // SilenceMediaSource takes microseconds, so this is one second of silence. ENDED with this
        // plain source is not playing.
        controller.mediaSource = new SilenceMediaSource(1_000_000);
        assertFalse(controller.isPlaying());
        // Wrapped in a LoopingMediaSource, the same ENDED state counts as playing.
        controller.mediaSource = new LoopingMediaSource(controller.mediaSource);
        assertTrue(controller.isPlaying());

        controller.stop();
        // After stop the state is idle (1) again, and isPlaying is false.
        assertEquals(1, controller.getPlaybackState());
        assertFalse(controller.isPlaying());
    }

    @Test
    public void tellsWhichPlayerAViewShowsAndDetachesIt() {
        controller.player = new SimpleExoPlayer.Builder(app).build();
        PlayerView other = new PlayerView(app);
        // other shows a different player, so isAttachedTo must compare the view's player with the
        // controller's own.
        other.setPlayer(new SimpleExoPlayer.Builder(app).build());
        view.setPlayer(controller.player);

        assertTrue(controller.isAttachedTo(view));
        assertFalse(controller.isAttachedTo(other));
        controller.detachPlayerView(view);
        assertNull(view.getPlayer());
    }

    @Test
    public void keepsTheListenersAdded() {
        PlayerHost.Listener listener = new PlayerHost.Listener() { };
        // The listener must end up in the controller's listeners field, the ListenerSet.
        controller.addListener(listener);
        assertTrue(controller.listeners.contains(listener));
    }
}
