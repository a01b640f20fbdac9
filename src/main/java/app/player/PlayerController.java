package app.player;

import android.content.Context;

import b.t.w;

import app.player.support.ListenerSet;
import app.player.support.PlayerUiController;
import c.e.b.a.d0;
import c.e.b.a.d1.x;
import c.e.b.a.d1.z;
import c.e.b.a.f1.m;
import c.e.b.a.r0;
import c.e.b.a.t0;
import c.e.b.a.y0.n;
import c.e.b.a.y0.r;

import com.google.android.exoplayer2.ui.PlayerView;

public class PlayerController implements PlayerHost {

    public d0 loadControl;
    public m trackSelector;
    public c.e.b.a.h1.e_2 bandwidthMeter;
    public final Context context;
    public r0 config;
    public n<r> videoSink;

    public PlayerHost.Callback callback;

    public ListenerSet listeners;

    public t0 player;

    public z mediaSource;

    public PlayerUiController controller;

    public PlayerController(Context context, r0 config, m trackSelector, d0 loadControl, c.e.b.a.h1.e_2 bandwidthMeter, n<r> videoSink) {
        w.e((Object) context);
        // Keeps the application context, so the controller holds no reference to a shorter-lived
        // context passed in.
        this.context = context.getApplicationContext();
        listeners = new ListenerSet();
        w.e(config);
        this.config = config;
        w.e(trackSelector);
        this.trackSelector = trackSelector;
        w.e(loadControl);
        this.loadControl = loadControl;
        // bandwidthMeter and videoSink are stored without the w.e call that the other arguments
        // get.
        this.bandwidthMeter = bandwidthMeter;
        this.videoSink = videoSink;
    }

    public final void addListener(PlayerHost.Listener listener) {
        w.e(listener);
        listeners.add(listener);
    }

    public final void detachPlayerView(PlayerView playerView) {
        w.e(playerView);
        // Throws IllegalStateException when no player exists, although clearing the view itself
        // does not use the player.
        ensureInitialized();
        playerView.setPlayer(null);
    }

    /**
     * A non-null player is the only sign of initialization. The field is public, and nothing in
     * this class assigns it.
     */
    public final void ensureInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("The Player must be initialized first.");
        }
    }

    public final void setPlayWhenReady(boolean playWhenReady) {
        ensureInitialized();
        player.c(playWhenReady);
    }

    public final boolean isInitialized() {
        return this.player != null;
    }

    // Reports state 1 while no player exists.
    public final int getPlaybackState() {
        return isInitialized() ? this.player.y() : 1;
    }

    public final boolean isAttachedTo(PlayerView playerView) {
        w.e(playerView);
        // The null check makes a view with no player report false while this controller also has
        // none. Without it, null == null would give true.
        return playerView.getPlayer() != null && playerView.getPlayer() == this.player;
    }

    public final boolean isPlaying() {
        int state = this.getPlaybackState();
        // isInitialized() comes before player.F(), so the call is skipped when player is null.
        return this.isInitialized() && this.player.F() && state != 1 && (state != 4 || this.mediaSource instanceof x);
    }

    public final void stop() {
        this.ensureInitialized();
        this.player.a(false);
    }
}
