/*
 * Runs the home screen. When its view is created it starts two Retrofit calls: one for a video
 * list shown in a 2-column grid, and one for categories, handled by CategoryCallback. Tapping a
 * video from this first list puts the list and position into PlayerHandOver, shows an interstitial
 * ad through AdOpenListener, and opens VideoPlayerActivity after it. loadVideosForCategory swaps
 * in a category's videos, whose taps open the player straight away with no ad. The public fields
 * are read and written by CategoryCallback, AdOpenListener and the video callbacks.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.list.VideoListAdapter;
import app.model.CategoryResponse;
import app.model.VideoListResponse;
import app.network.ApiClient;
import app.network.VideoApi;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lyricalvideo.fullscreenvideostatus.PlayerHandOver;

import com.lyricalvideo.fullscreenvideostatus.R;
import com.lyricalvideo.fullscreenvideostatus.video_player.VideoPlayerActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Suppresses Android lint's ValidFragment check for this class.
 */
@SuppressLint("ValidFragment")
public class HomeFragment extends Fragment {

    public ArrayList<String> categoryNames = new ArrayList<>();
    public Context context;
    public ProgressBar categoryProgress,videoProgress;
    public RecyclerView categoryRecycler,videoRecycler;
    public VideoListAdapter videoAdapter;

    public c.f.a.e_2 progressDialog;

    public InterstitialAd interstitialAd;


    /**
     * Set on each tap in the first video list and read by AdOpenListener; null until then.
     */
    public c.f.a.e_2 adProgressDialog;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken in onCreate so that the network callbacks and adapters have a context before
        // onCreateView runs.
        context = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment__home, container, false);

        progressDialog = new c.f.a.e_2(context);

        c.f.a.e_2 loadingDialog = new c.f.a.e_2(context);
        loadingDialog.a(c.f.a.e_2.c_2.SPIN_INDETERMINATE);
        loadingDialog.a(false);
        loadingDialog.f  = 2;
        loadingDialog.a(0.5f);

        categoryRecycler =  view.findViewById(R.id.recyclervciew_main_category);
        videoRecycler =  view.findViewById(R.id.recylerview_video);

        categoryRecycler.setNestedScrollingEnabled(true);
        videoRecycler.setNestedScrollingEnabled(true);


        videoProgress = view.findViewById(R.id.proressbar_videoview);
        categoryProgress = view.findViewById(R.id.progressbar_category);


        videoRecycler.setHasFixedSize(true);
        videoRecycler.setLayoutManager(new GridLayoutManager(context, 2));

        VideoApi videoApi = ApiClient.getClient().create(VideoApi.class);
        Call<VideoListResponse> videoCall = videoApi.getVideos("abcdef123456","10");
        // Retrofit's enqueue runs the request off the main thread and delivers onResponse on it,
        // so the views can be touched there.
        videoCall.enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                if (response.body() == null) {
                    return;
                }
                // Only the progress bar depends on success being 1; the adapter below is built
                // from videos whatever the flag says.
                if (response.body().success == 1)
                {
                    // success
                    videoProgress.setVisibility(View.GONE);
                }
                videoAdapter = new VideoListAdapter(context, response.body().videos, new VideoListAdapter.VideoClickListener() {
                    @Override
                    public void onSelectionChanged(int position, boolean isEven) {
                        // response is captured, so the list handed to the player is the one this
                        // adapter shows.
                        PlayerHandOver.feedVideos = response.body().videos;
                        PlayerHandOver.feedPosition = position;

                        Intent intent = new Intent(context, VideoPlayerActivity.class);

                        // AdOpenListener reads adProgressDialog and interstitialAd from this
                        // fragment, so both fields are assigned before the listener is set and the
                        // ad loads.
                        adProgressDialog = new c.f.a.e_2(getContext());

                        c.f.a.e_2 adLoadingDialog = new c.f.a.e_2(getContext());
                        adLoadingDialog.a(c.f.a.e_2.c_2.SPIN_INDETERMINATE);
                        adLoadingDialog.a(false);
                        adLoadingDialog.f  = 2;
                        adLoadingDialog.a(0.5f);
                        adProgressDialog.a("Ads Show");
                        adProgressDialog.b();


                        // A new ad object is made per tap, so the listener set below serves only
                        // this tap's intent.
                        interstitialAd = new InterstitialAd(getContext());
                        interstitialAd.setAdUnitId(HomeFragment.this.getString(R.string.full_ad_unit_id));

                        interstitialAd.setAdListener(new AdOpenListener(HomeFragment.this, intent));

                        AdRequest adRequest = new AdRequest.Builder()
                                .build();
                        interstitialAd.loadAd(adRequest);

                    }
                });
                videoRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                videoRecycler.setHasFixedSize(true);
                videoRecycler.setLayoutManager(new GridLayoutManager(context, 2));
                videoRecycler.setAdapter(videoAdapter);
            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {
            }
        });

        VideoApi categoryApi = ApiClient.getClient().create(VideoApi.class);
        Call<CategoryResponse> categoryCall = categoryApi.getCategories("abcdef123456");
        // Runs alongside the video call; CategoryCallback fills categoryNames and the category row
        // when it answers.
        categoryCall.enqueue(new CategoryCallback(this));

        return view;
    }


    /**
     * Requests one category's videos and replaces videoAdapter when they arrive; a null body or a
     * null video list leaves the current grid as it is.
     */
    public void loadVideosForCategory(String categoryID) {
        VideoApi videoApi = ApiClient.getClient().create(VideoApi.class);
        Call<VideoListResponse> videoCall = videoApi.getVideosByCategory("abcdef123456", categoryID,"10");
        videoCall.enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {

                if (response.body() == null) {
                    return;
                }
                if (response.body().videos != null)
                {
                    videoAdapter = new VideoListAdapter(context, response.body().videos, new VideoListAdapter.VideoClickListener() {
                        @Override
                        public void onSelectionChanged(int position, boolean isEven) {
                            PlayerHandOver.feedVideos = response.body().videos;
                            PlayerHandOver.feedPosition = position;

                            Intent intent = new Intent(context, VideoPlayerActivity.class);
                            // Unlike the first list, taps here open the player at once, without an
                            // interstitial ad.
                            HomeFragment.this.startActivity(intent);


                        }
                    });
                    videoRecycler.setAdapter(videoAdapter);
                }

            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {

            }
        });

    }


}
