package com.lyricalvideo.fullscreenvideostatus;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.fragment.HistoryFragment;
import app.fragment.HomeFragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The launcher: shows the home screen, and the home or the history screen at a button's press.
 */
public class MainActivity extends FragmentActivity {
    /** The home screen shown last; each return to it makes a new one, which starts afresh. */
    public HomeFragment homeFragment = new HomeFragment();
    public final HistoryFragment historyFragment = new HistoryFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The image loader needs its configuration once, before the first screen binds.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        setContentView(R.layout.activity_main);
        // show() commits at once, so the home fragment is added before onCreate returns.
        show(homeFragment);
        findViewById(R.id.btn_home).setOnClickListener(v -> {
            // A detached home fragment is not reused. A new one is made, so the feed loads again
            // from the start.
            if (!homeFragment.isAdded()) {
                homeFragment = new HomeFragment();
                show(homeFragment);
            }
        });
        findViewById(R.id.btn_history).setOnClickListener(v -> {
            // A press while history is showing reloads its lists in place instead of adding it
            // again.
            if (historyFragment.isAdded()) {
                historyFragment.reloadVideos();
            } else {
                show(historyFragment);
            }
        });
    }

    public void show(Fragment fragment) {
        // commitNow applies the replace before returning, so isAdded() is true right after and the
        // fragment's views can be read at once.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        }
    }
}
