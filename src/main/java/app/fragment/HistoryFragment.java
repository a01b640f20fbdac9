/*
 * Shows the user's downloaded and watched videos from VideoDatabaseHelper in two 2-column grids,
 * or a no-data layout when both lists are empty. Tapping an item puts a video list and a position
 * into PlayerHandOver's static fields. showAdThenOpen then loads an interstitial ad and starts the
 * history player once the ad closes or fails to load. reloadVideos repeats the reads and rebuilds
 * both adapters.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.list.DownloadVideoAdapter;
import app.video.list.WatchedVideoAdapter;
import app.database.VideoDatabaseHelper;
import app.model.KeyValue;
import app.model.VideoItem;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lyricalvideo.fullscreenvideostatus.PlayerHandOver;

import com.lyricalvideo.fullscreenvideostatus.R;
import com.lyricalvideo.fullscreenvideostatus.videoPlayerHistroy.VideoPlayerActivityHistroy;

import java.util.ArrayList;

public class HistoryFragment extends Fragment {

    public RecyclerView downloadRecycler, watchedRecycler;
    public ArrayList<VideoItem> downloadVideos = new ArrayList<>();
    public ArrayList<KeyValue> watchedVideos = new ArrayList<>();
    public DownloadVideoAdapter downloadAdapter;
    public WatchedVideoAdapter watchedAdapter;
    public Context context;

    public RelativeLayout noDataLayout;
    public LinearLayout dataLayout;

    public VideoDatabaseHelper database;

    /**
     * Both fields are set anew on each tap by showAdThenOpen and read by its listener; they stay
     * null until the first tap.
     */
    public InterstitialAd interstitialAd;
    public c.f.a.e_2 progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity serves as context for the database helper and the dialogs; taking it
        // here means database is ready before onCreateView reads from it.
        context = getActivity();
        database = new VideoDatabaseHelper(context);



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment__history, container, false);

        c.f.a.e_2 loadingDialog = new c.f.a.e_2(context);
        loadingDialog.a(c.f.a.e_2.c_2.SPIN_INDETERMINATE);
        loadingDialog.a(false);
        loadingDialog.f  = 2;
        loadingDialog.a(0.5f);

        downloadRecycler = view.findViewById(R.id.recyclerview_download_video);
        watchedRecycler = view.findViewById(R.id.recyclerview_watched_video);
        noDataLayout = view.findViewById(R.id.rlout_no_data_found);
        dataLayout = view.findViewById(R.id.rlout_data);

        downloadRecycler.setNestedScrollingEnabled(false);

        watchedRecycler.setNestedScrollingEnabled(false);

        downloadVideos = database.getDownloadVideos();
        watchedVideos = database.getWatchedVideos();

        // The data layout shows if either list has rows; for example, no downloads and one watched
        // video still show it.
        if (downloadVideos.size() == 0 && watchedVideos.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        }
        else
        {
            noDataLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
        }

        watchedRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        watchedAdapter = new WatchedVideoAdapter(context, watchedVideos, new WatchedVideoAdapter.WatchedClickListener() {
            @Override
            public void onSelectionChanged(int position, boolean isEven) {
                // The adapter holds only image/title pairs, so the full watched items are read
                // again from the database; position indexes this list, which relies on both
                // queries giving the same row order.
                PlayerHandOver.historyVideos = database.getWatchedVideoItems();
                PlayerHandOver.historyPosition = position;

                Intent intent = new Intent(context, VideoPlayerActivityHistroy.class);
                showAdThenOpen(intent);
            }
        });
        watchedRecycler.setAdapter(watchedAdapter);


        downloadRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        downloadAdapter = new DownloadVideoAdapter(context, downloadVideos, new DownloadVideoAdapter.DownloadClickListener() {
            @Override
            public void onSelectionChanged(int position, boolean isEven) {
                // downloadVideos is read from the field at tap time, so after reloadVideos it is
                // the reloaded list that the new adapter shows.
                PlayerHandOver.historyVideos = downloadVideos;
                PlayerHandOver.historyPosition = position;

                Intent intent = new Intent(context, VideoPlayerActivityHistroy.class);
                showAdThenOpen(intent);
            }
        });
        downloadRecycler.setAdapter(downloadAdapter);

        return view;
    }

    public void showAdThenOpen(final Intent next) {

        // Kept in a field so that the ad listener callbacks below can reach it.
        progressDialog = new c.f.a.e_2(getActivity());

        c.f.a.e_2 loadingDialog = new c.f.a.e_2(getActivity());
        loadingDialog.a(c.f.a.e_2.c_2.SPIN_INDETERMINATE);
        loadingDialog.a(false);
        loadingDialog.f  = 2;
        loadingDialog.a(0.5f);
        progressDialog.a("Ads Show");
        progressDialog.b();


        // A new ad object is made per tap, and its listener captures next, so each tap opens its
        // own intent.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.full_ad_unit_id));

        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                progressDialog.a();
                interstitialAd.show();
            }

            @Override
            public void onAdLeftApplication() {
            }

            // A load failure still starts the player, so a missing ad does not block playback;
            // closing the ad below does the same.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                HistoryFragment.this.startActivity(next);
                progressDialog.a();
            }

            @Override
            public void onAdOpened() {
                progressDialog.a();
            }

            @Override
            public void onAdClosed() {
                HistoryFragment.this.startActivity(next);
                progressDialog.a();
            }
        });

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Re-reads both tables and replaces both adapters, built the same way as in onCreateView; it
     * needs onCreateView to have run, since the recyclers come from there.
     */
    public void reloadVideos() {
        downloadVideos = database.getDownloadVideos();
        watchedVideos = database.getWatchedVideos();

        watchedRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        watchedAdapter = new WatchedVideoAdapter(context, watchedVideos, new WatchedVideoAdapter.WatchedClickListener() {
            @Override
            public void onSelectionChanged(int position, boolean isEven) {
                PlayerHandOver.historyVideos = database.getWatchedVideoItems();
                PlayerHandOver.historyPosition = position;

                Intent intent = new Intent(context, VideoPlayerActivityHistroy.class);
                showAdThenOpen(intent);
            }
        });
        watchedRecycler.setAdapter(watchedAdapter);


        downloadRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        downloadAdapter = new DownloadVideoAdapter(context, downloadVideos, new DownloadVideoAdapter.DownloadClickListener() {
            @Override
            public void onSelectionChanged(int position, boolean isEven) {
                PlayerHandOver.historyVideos = downloadVideos;
                PlayerHandOver.historyPosition = position;

                Intent intent = new Intent(context, VideoPlayerActivityHistroy.class);
                showAdThenOpen(intent);
            }
        });
        downloadRecycler.setAdapter(downloadAdapter);
    }


}
