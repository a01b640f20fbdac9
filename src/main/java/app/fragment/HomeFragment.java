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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoListAdapter;
import app.model.CategoryResponse;
import app.model.VideoListResponse;
import app.network.ApiClient;
import app.network.NetworkService;

import c.e.b.b.a.h;
import c.e.b.b.f.a.x42;

import com.lyricalvideo.fullscreenvideostatus.R;
import com.lyricalvideo.fullscreenvideostatus.video_player.VideoPlayerActivity;

import g.n;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class HomeFragment extends Fragment {

    public ArrayList<String> categoryNames = new ArrayList<>();
    public Context context;
    public ProgressBar categoryProgress,videoProgress;
    public RecyclerView categoryRecycler,videoRecycler;
    public VideoListAdapter videoAdapter;

    public c.f.a.e_2 progressDialog;

    public h interstitialAd;


    public c.f.a.e_2 adProgressDialog;




    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        context = g();

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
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

        NetworkService api_service = ApiClient.getInstance().a(NetworkService.class);
        g.b_2<VideoListResponse> api_caller = api_service.getVideos("abcdef123456","10");
        api_caller.a(new g.d_2<VideoListResponse>() {
            @Override
            public void a(g.b_2<VideoListResponse> call, n<VideoListResponse> response) {
                if (response.b.success == 1)
                {
                    // success
                    videoProgress.setVisibility(View.GONE);
                }
                videoAdapter = new VideoListAdapter(context, response.b.videos, new VideoListAdapter.VideoClickListener() {
                    @Override
                    public void onItemClick(int position, boolean isFreeUse) {
                        x42.b_4 = response.b.videos;
                        x42.c_4 = position;

                        Intent intent = new Intent(context, VideoPlayerActivity.class);

                        adProgressDialog = new c.f.a.e_2(k());

                        c.f.a.e_2 adLoadingDialog = new c.f.a.e_2(k());
                        adLoadingDialog.a(c.f.a.e_2.c_2.SPIN_INDETERMINATE);
                        adLoadingDialog.a(false);
                        adLoadingDialog.f  = 2;
                        adLoadingDialog.a(0.5f);
                        adProgressDialog.a("Ads Show");
                        adProgressDialog.b();


                        interstitialAd = new h(k());
                        interstitialAd.a(HomeFragment.this.a(R.string.full_ad_unit_id));

                        interstitialAd.a(new AdOpenListener(HomeFragment.this, intent));

                        c.e.b.b.a.d_2 adRequest_full = new c.e.b.b.a.d_2.a_2()
                                .a();
                        interstitialAd.a.a(adRequest_full.a);

                    }
                });
                videoRecycler.a(new b.r.c.h(context, 1));
                videoRecycler.setHasFixedSize(true);
                videoRecycler.setLayoutManager(new GridLayoutManager(context, 2));
                videoRecycler.setAdapter(videoAdapter);
            }

            @Override
            public void a(g.b_2<VideoListResponse> call, Throwable t) {
            }
        });

        NetworkService category_service = ApiClient.getInstance().a(NetworkService.class);
        g.b_2<CategoryResponse> category_call = category_service.getCategories("abcdef123456");
        category_call.a(new CategoryCallback(this));

        return view;
    }


    public void loadVideosForCategory(String categoryID) {
        NetworkService api_service = ApiClient.getInstance().a(NetworkService.class);
        g.b_2<VideoListResponse> api_caller = api_service.getVideosByCategory("abcdef123456", categoryID,"10");
        api_caller.a(new g.d_2<VideoListResponse>() {
            @Override
            public void a(g.b_2<VideoListResponse> call, n<VideoListResponse> response) {

                if (response.b.videos != null)
                {
                    videoAdapter = new VideoListAdapter(context, response.b.videos, new VideoListAdapter.VideoClickListener() {
                        @Override
                        public void onItemClick(int position, boolean isFreeUse) {
                            x42.b_4 = response.b.videos;
                            x42.c_4 = position;

                            Intent intent = new Intent(context, VideoPlayerActivity.class);
                            HomeFragment.this.a(intent);


                        }
                    });
                    videoRecycler.setAdapter(videoAdapter);
                }

            }

            @Override
            public void a(g.b_2<VideoListResponse> call, Throwable t) {

            }
        });

    }


}
