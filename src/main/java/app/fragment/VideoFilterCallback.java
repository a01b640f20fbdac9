package app.fragment;

import android.content.Intent;
import android.view.View;

import app.adapter.VideoListAdapter;
import app.model.VideoListResponse;

import c.e.b.b.f.a.x42;

import com.lyricalvideo.fullscreenvideostatus.video_player.VideoPlayerActivity;

import g.n;

public class VideoFilterCallback implements g.d_2<VideoListResponse> {
    public final CategoryClickHandler wrapper;

    public VideoFilterCallback(CategoryClickHandler wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void a(g.b_2<VideoListResponse> call, final n<VideoListResponse> response) {
        if (response.b.videos != null) {
            wrapper.callback.homeFragment.videoProgress.setVisibility(View.GONE);
            wrapper.callback.homeFragment.videoRecycler.setVisibility(View.VISIBLE);
            wrapper.callback.homeFragment.videoAdapter = new VideoListAdapter(wrapper.callback.homeFragment.context, response.b.videos, new VideoListAdapter.VideoClickListener() {
                @Override
                public void onItemClick(int position, boolean isFreeUse) {
                    x42.b_4 = response.b.videos;
                    x42.c_4 = position;

                    Intent intent = new Intent(wrapper.callback.homeFragment.context, VideoPlayerActivity.class);
                    wrapper.callback.homeFragment.a(intent);
                }
            });
            wrapper.callback.homeFragment.videoRecycler.setAdapter(wrapper.callback.homeFragment.videoAdapter);
        }
    }

    @Override
    public void a(g.b_2<VideoListResponse> call, Throwable t) {

    }
}
