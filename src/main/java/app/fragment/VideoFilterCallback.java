/*
 * Handles a category's video list for HomeFragment, reaching the fragment through
 * wrapper.callback.homeFragment. When the body and its video list are present, it hides the video
 * progress bar, shows the grid and replaces the fragment's shared videoAdapter, so the grid shows
 * only this response's videos. A tap puts that list and position into PlayerHandOver and opens
 * VideoPlayerActivity at once, with no interstitial ad. A null body, null videos or a failure
 * change nothing.
 */
package app.fragment;

import android.content.Intent;
import android.view.View;

import app.video.list.VideoListAdapter;
import app.model.VideoListResponse;

import com.lyricalvideo.fullscreenvideostatus.PlayerHandOver;

import com.lyricalvideo.fullscreenvideostatus.video_player.VideoPlayerActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoFilterCallback implements Callback<VideoListResponse> {
    public final CategoryClickHandler wrapper;

    public VideoFilterCallback(CategoryClickHandler wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onResponse(Call<VideoListResponse> call, final Response<VideoListResponse> response) {
        if (response.body() == null) {
            return;
        }
        if (response.body().videos != null) {
            wrapper.callback.homeFragment.videoProgress.setVisibility(View.GONE);
            wrapper.callback.homeFragment.videoRecycler.setVisibility(View.VISIBLE);
            wrapper.callback.homeFragment.videoAdapter = new VideoListAdapter(wrapper.callback.homeFragment.context, response.body().videos, new VideoListAdapter.VideoClickListener() {
                @Override
                public void onSelectionChanged(int position, boolean isEven) {
                    // response is final and captured, so the player always gets the list this
                    // adapter was built from.
                    PlayerHandOver.feedVideos = response.body().videos;
                    PlayerHandOver.feedPosition = position;

                    Intent intent = new Intent(wrapper.callback.homeFragment.context, VideoPlayerActivity.class);
                    wrapper.callback.homeFragment.startActivity(intent);
                }
            });
            wrapper.callback.homeFragment.videoRecycler.setAdapter(wrapper.callback.homeFragment.videoAdapter);
        }
    }

    @Override
    public void onFailure(Call<VideoListResponse> call, Throwable t) {

    }
}
