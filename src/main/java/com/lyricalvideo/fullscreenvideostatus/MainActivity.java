package com.lyricalvideo.fullscreenvideostatus;

import androidx.fragment.app.FragmentActivity;

public class MainActivity extends FragmentActivity {
}
