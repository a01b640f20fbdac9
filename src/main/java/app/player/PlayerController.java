/*
 * Keeps the building blocks for an ExoPlayer (renderers factory, track selector, load control,
 * bandwidth meter, DRM manager) alongside a player field whose null or non-null value is the
 * controller's whole lifecycle state. The commands setPlayWhenReady, stop and detachPlayerView
 * first call ensureInitialized, which throws IllegalStateException while player is null. The
 * queries getPlaybackState, isPlaying and isAttachedTo answer without throwing. Listeners are
 * collected in a ListenerSet.
 */
package app.player;

import android.content.Context;

import app.player.support.ListenerSet;
import app.player.support.PlayerUiController;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Assertions;

public class PlayerController implements PlayerHost {

    public LoadControl loadControl;
    public TrackSelector trackSelector;
    public BandwidthMeter bandwidthMeter;
    public final Context context;
    public RenderersFactory renderersFactory;
    public DrmSessionManager drmSessionManager;

    public PlayerHost.Callback callback;

    public ListenerSet listeners;

    public SimpleExoPlayer player;

    public MediaSource mediaSource;

    public PlayerUiController controller;

    public PlayerController(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl, BandwidthMeter bandwidthMeter, DrmSessionManager drmSessionManager) {
        Assertions.checkNotNull(context);
        // Keeping the application context rather than the one passed in means the controller does
        // not hold on to a shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
        listeners = new ListenerSet();
        Assertions.checkNotNull(renderersFactory);
        this.renderersFactory = renderersFactory;
        Assertions.checkNotNull(trackSelector);
        this.trackSelector = trackSelector;
        Assertions.checkNotNull(loadControl);
        this.loadControl = loadControl;
        // bandwidthMeter and drmSessionManager are stored without the not-null check that the
        // other arguments get.
        this.bandwidthMeter = bandwidthMeter;
        this.drmSessionManager = drmSessionManager;
    }

    public final void addListener(PlayerHost.Listener listener) {
        Assertions.checkNotNull(listener);
        listeners.add(listener);
    }

    /**
     * Requires an initialized player, then clears the view's player whatever it was, without
     * checking isAttachedTo first.
     */
    public final void detachPlayerView(PlayerView playerView) {
        Assertions.checkNotNull(playerView);
        ensureInitialized();
        playerView.setPlayer(null);
    }

    public final void ensureInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("The Player must be initialized first.");
        }
    }

    public final void setPlayWhenReady(boolean playWhenReady) {
        ensureInitialized();
        player.setPlayWhenReady(playWhenReady);
    }

    public final boolean isInitialized() {
        return this.player != null;
    }

    // Reports state 1 while no player exists.
    public final int getPlaybackState() {
        return isInitialized() ? this.player.getPlaybackState() : Player.STATE_IDLE;
    }

    public final boolean isAttachedTo(PlayerView playerView) {
        Assertions.checkNotNull(playerView);
        // The null test matters: while player is still null, a view holding no player would
        // otherwise match, since null == null.
        return playerView.getPlayer() != null && playerView.getPlayer() == this.player;
    }

    public final boolean isPlaying() {
        // BUFFERING and READY both count as playing when playWhenReady is set, and ENDED counts
        // only for a LoopingMediaSource. For example, playWhenReady true with state ENDED gives
        // false for a plain source and true for a looping one.
        int state = this.getPlaybackState();
        // isInitialized() comes before player.getPlayWhenReady(), so the call is skipped when
        // player is null.
        return this.isInitialized() && this.player.getPlayWhenReady() && state != Player.STATE_IDLE
                && (state != Player.STATE_ENDED || this.mediaSource instanceof LoopingMediaSource);
    }

    public final void stop() {
        this.ensureInitialized();
        // Passing reset = false stops playback and moves the player to idle without clearing its
        // media and position. player stays non-null, so isInitialized is still true afterwards.
        this.player.stop(false);
    }
}
