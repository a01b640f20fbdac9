package c.b.a.o;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the autoplay list library's holder base (not served). It renders nothing: it keeps
 * the playback state of the url from b() and reports each change through a(state).
 */
public abstract class c_2 extends RecyclerView.ViewHolder {
    public e_2 state = e_2.UNSET;

    public c_2(ViewGroup parent, View itemView) {
        super(itemView);
    }

    /** The url to play. */
    public abstract String b();

    /** The player configuration. */
    public abstract c.b.a.c_2 a();

    /** Whether the video loops. */
    public boolean u() {
        return false;
    }

    /** Called on each change of the playback state. */
    public void a(e_2 state) {
    }

    /** Starts playing. */
    public void z() {
        change(b() == null ? e_2.ERROR : e_2.PLAYING);
    }

    /** Pauses. */
    public void x() {
        change(e_2.PAUSED);
    }

    /** Whether it plays. */
    public boolean v() {
        return state == e_2.PLAYING;
    }

    public void change(e_2 state) {
        this.state = state;
        a(state);
    }
}
