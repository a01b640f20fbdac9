package com.lyricalvideo.fullscreenvideostatus.videoPlayerHistroy;

import android.app.Activity;

public class VideoPlayerActivityHistroy extends Activity {
}
