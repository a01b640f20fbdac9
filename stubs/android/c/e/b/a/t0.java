package c.e.b.a;

/**
 * Stand-in for the video player library's player (not served): it keeps play-when-ready and the
 * playback state (1 idle, 2 buffering, 3 ready, 4 ended), and plays nothing.
 */
public class t0 {
    public boolean playWhenReady;
    public int state = 1;

    public void c(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean F() {
        return playWhenReady;
    }

    public int y() {
        return state;
    }

    /** Stops; the player goes idle. */
    public void a(boolean reset) {
        state = 1;
    }
}
