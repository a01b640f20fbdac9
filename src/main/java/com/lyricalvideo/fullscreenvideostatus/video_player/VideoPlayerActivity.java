package com.lyricalvideo.fullscreenvideostatus.video_player;

import android.app.Activity;

public class VideoPlayerActivity extends Activity {
}
