/*
 * Handles a tap on a category row: it marks the row as selected in the adapter, refreshes every
 * row, then asks the video API for a new list. The callback is cast to CategoryClickHandler, whose
 * fields give the home screen's progress and list views and the earlier category response. The
 * result goes to VideoFilterCallback for the unfiltered list or to VideoListCallback for one
 * category.
 */
package app.video.list;

import android.view.View;

import app.fragment.CategoryClickHandler;
import app.fragment.VideoFilterCallback;
import app.fragment.VideoListCallback;
import app.network.ApiClient;
import app.network.VideoApi;

public class CategoryItemClickListener implements View.OnClickListener
{
    public final CategoryAdapter.CategoryViewHolder holder;
    public final int position;
    public final CategoryAdapter.CategoryClickListener callback;

    public CategoryItemClickListener(CategoryAdapter.CategoryViewHolder holder, int position, CategoryAdapter.CategoryClickListener callback) {
        this.holder = holder;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public void onClick(View v)
    {
        CategoryAdapter adapter = holder.adapter;
        adapter.hasSelection = true;
        adapter.selectedPosition = position;
        // The full refresh is needed so the row that was selected before loses its filled style.
        adapter.notifyDataSetChanged();

        // Throws ClassCastException if the adapter was given any other CategoryClickListener
        // implementation.
        CategoryClickHandler handler = (CategoryClickHandler)callback;
        // Both branches show the loading view and hide the content first; position 0 requests
        // videos without a category filter.
        if (position == 0) {
            handler.callback.homeFragment.videoProgress.setVisibility(View.VISIBLE);
            handler.callback.homeFragment.videoRecycler.setVisibility(View.GONE);
            ApiClient.getClient().create(VideoApi.class).getVideos("abcdef123456", "10").enqueue(new VideoFilterCallback(handler));
        } else {
            handler.callback.homeFragment.videoProgress.setVisibility(View.VISIBLE);
            handler.callback.homeFragment.videoRecycler.setVisibility(View.GONE);
            // Position 0 is the "all videos" entry, so categories start at index 1
            int i = position - 1;
            VideoApi videoApi = ApiClient.getClient().create(VideoApi.class);
            // The category id comes from the handler's stored response, not from the adapter's
            // list; e.g. tapping position 3 requests the category at index 2.
            videoApi.getVideosByCategory("abcdef123456", String.valueOf(handler.response.body().categories.get(i).id), "10").enqueue(new VideoListCallback(handler));
        }
    }
}
