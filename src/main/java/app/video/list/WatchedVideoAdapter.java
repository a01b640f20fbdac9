/*
 * Lists watched videos from KeyValue pairs: Glide loads each key into the thumbnail and the value
 * becomes the title. Before loading, the request's scaling is matched to the ImageView's scale
 * type unless a transformation was already set. A row tap goes through ThumbItemClickListener,
 * which reports the position and its parity to the WatchedClickListener.
 */
package app.video.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.KeyValue;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Util;

import com.lyricalvideo.fullscreenvideostatus.R;

import java.util.ArrayList;

public class WatchedVideoAdapter extends RecyclerView.Adapter
{
    public Context context;
    public WatchedClickListener listener;
    public ArrayList<KeyValue> items;

    public WatchedVideoAdapter(Context context, ArrayList<KeyValue> list, WatchedClickListener onSelectionChange)
    {
        this.context = context;
        this.listener = onSelectionChange;
        this.items = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ThumbnailViewHolder holderItem = (ThumbnailViewHolder) holder;

        holderItem.itemView.setOnClickListener(new ThumbItemClickListener(holderItem, position, listener));

        // The key is the model Glide loads, such as a path or URL.
        RequestBuilder<Drawable> load = Glide.with(this.context).load( this.items.get(position).key);

        ImageView thumbnail = holderItem.thumbnail;
        // Glide's assertMainThread throws if binding happens off the main thread.
        Util.assertMainThread();
        // findViewById returns null when the layout has no R.id.imageview, and this check then
        // throws instead of failing later inside Glide.
        if (thumbnail == null) {
            throw new IllegalArgumentException("You must pass in a non null View");
        }
        // Match the request's scaling to the view's scale type unless a transformation was set
        if (!load.isTransformationSet() && thumbnail.getScaleType() != null) {
            // Each scale type maps to one call on the request: CENTER_CROP to optionalCenterCrop(),
            // the FIT_ types to optionalFitCenter(), and all others to neither.
            switch (thumbnail.getScaleType()) {
                case CENTER_CROP:
                    load.optionalCenterCrop();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    load.optionalFitCenter();
                    break;
                default:
                    break;
            }
        }
        // Starts the load; Glide clears any earlier request on the same view, so a recycled row
        // does not show an old image.
        load.into(thumbnail);

        holderItem.titleView.setText(items.get(position).value);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // Inflates item_video_list, but the holder looks up R.id.imageview and R.id.txt_title in
        // it.
        return new ThumbnailViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_video_list, viewGroup, false));
    }

    @Override
    public int getItemCount()
    {
        // A null list gives zero rows instead of throwing.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public interface WatchedClickListener
    {
        void onSelectionChanged(int position, boolean isEven);
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView thumbnail;
        public TextView titleView;

        public ThumbnailViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.imageview);
            this.titleView = view.findViewById(R.id.txt_title);
        }
    }
}
