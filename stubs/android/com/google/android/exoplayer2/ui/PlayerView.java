package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;

import c.e.b.a.t0;

/**
 * Stand-in for the video player library's player view (not served): a plain view that holds the
 * player it shows.
 */
public class PlayerView extends View {
    public t0 player;

    public PlayerView(Context context) {
        super(context);
    }

    public void setPlayer(t0 player) {
        this.player = player;
    }

    public t0 getPlayer() {
        return player;
    }
}
