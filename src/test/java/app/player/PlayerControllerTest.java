package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import c.e.b.a.d0;
import c.e.b.a.d1.x;
import c.e.b.a.d1.z;
import c.e.b.a.f1.m;
import c.e.b.a.r0;
import c.e.b.a.t0;
import c.e.b.a.y0.n;

import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerControllerTest {
    final PlayerController controller = new PlayerController(RuntimeEnvironment.getApplication(), new r0(), new m(), new d0(), new c.e.b.a.h1.e_2(), new n<>());
    final PlayerView view = new PlayerView(RuntimeEnvironment.getApplication());

    @Test
    public void withoutAPlayerCallsReportNotInitialised() {
        IllegalStateException e = assertThrows(IllegalStateException.class, controller::ensureInitialized);
        assertEquals("The Player must be initialized first.", e.getMessage());
        assertThrows(IllegalStateException.class, () -> controller.setPlayWhenReady(true));
        assertThrows(IllegalStateException.class, controller::stop);
        assertThrows(IllegalStateException.class, () -> controller.detachPlayerView(view));
        assertEquals(1, controller.getPlaybackState());
        assertFalse(controller.isPlaying());
        assertFalse(controller.isAttachedTo(view));
    }

    @Test
    public void passesPlayWhenReadyAndStopOnAndTellsWhetherItPlays() {
        controller.player = new t0();
        controller.setPlayWhenReady(true);
        assertTrue(controller.player.F());
        assertFalse(controller.isPlaying());

        controller.player.state = 3;
        assertTrue(controller.isPlaying());
        controller.player.state = 4;
        controller.mediaSource = new z();
        assertFalse(controller.isPlaying());
        controller.mediaSource = new x();
        assertTrue(controller.isPlaying());

        controller.stop();
        assertEquals(1, controller.getPlaybackState());
        assertFalse(controller.isPlaying());
    }

    @Test
    public void tellsWhichPlayerAViewShowsAndDetachesIt() {
        controller.player = new t0();
        PlayerView other = new PlayerView(RuntimeEnvironment.getApplication());
        other.setPlayer(new t0());
        view.setPlayer(controller.player);

        assertTrue(controller.isAttachedTo(view));
        assertFalse(controller.isAttachedTo(other));
        controller.detachPlayerView(view);
        assertNull(view.getPlayer());
    }

    @Test
    public void keepsTheListenersAdded() {
        PlayerHost.Listener listener = new PlayerHost.Listener() { };
        controller.addListener(listener);
        assertTrue(controller.listeners.contains(listener));
    }
}
