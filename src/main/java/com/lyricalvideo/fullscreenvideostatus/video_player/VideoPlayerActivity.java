/*
 * Shows the feed list and clicked position that PlayerHandOver holds, as a vertical RecyclerView,
 * using the app.ui.click adapter. onCreate reads both statics once, so the screen that starts this
 * activity must set them first.
 */
package com.lyricalvideo.fullscreenvideostatus.video_player;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.VideoAdapter;

import com.lyricalvideo.fullscreenvideostatus.PlayerHandOver;

import com.lyricalvideo.fullscreenvideostatus.R;

/**
 * Plays the feed's videos that PlayerHandOver hands over, in a vertical list opened on the
 * clicked one.
 */
public class VideoPlayerActivity extends Activity {
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        recyclerView = findViewById(R.id.recyclerview_player);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Scrolling after setAdapter lets the list open on the clicked row, not on row 0.
        recyclerView.setAdapter(new VideoAdapter(this, PlayerHandOver.feedVideos, new c.b.a.c_2()));
        recyclerView.scrollToPosition(PlayerHandOver.feedPosition);
    }
}
