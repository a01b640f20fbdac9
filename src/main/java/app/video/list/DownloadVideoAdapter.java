/*
 * Shows video items as small rows, each with a thumbnail and a title. Thumbnails load through the
 * shared Universal Image Loader instance with options built once in the constructor: memory and
 * disk caching, a colour placeholder while loading, EXIF orientation and ARGB_8888 bitmaps. A row
 * tap goes to DownloadItemClickListener, which reports the position and its parity to the
 * DownloadClickListener given here.
 */
package app.video.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoItem;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.lyricalvideo.fullscreenvideostatus.R;

import java.util.ArrayList;

public class DownloadVideoAdapter extends RecyclerView.Adapter
{
    public DisplayImageOptions imageOptions;
    public ArrayList<VideoItem> videos;
    public DownloadClickListener listener;

    /**
     * The context parameter is not stored or used.
     */
    public DownloadVideoAdapter(Context context, ArrayList<VideoItem> arrayList, DownloadClickListener onSelectionChange)
    {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        // A colour resource is used as the placeholder while the thumbnail loads.
        builder.showImageOnLoading(R.color.cardview_dark_background);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        builder.bitmapConfig(Bitmap.Config.ARGB_8888);
        this.imageOptions = builder.build();
        this.videos = arrayList;
        this.listener = onSelectionChange;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        SmallVideoViewHolder holder = (SmallVideoViewHolder) viewHolder;

        holder.titleView.setText(videos.get(i).getTitle());

        // Both listeners have empty callback bodies, so the image loader alone decides what the
        // view shows.
        ImageLoader.getInstance().displayImage(videos.get(i).thumbUrl, holder.thumbnail, imageOptions, new ThumbLoadListener(this), new ThumbLoadProgressListener(this));

        // Captures the bind-time position; the holder is passed but not kept by the listener.
        holder.itemView.setOnClickListener(new DownloadItemClickListener(holder,i,listener));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        return new SmallVideoViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_small_video, viewGroup, false));
    }

    @Override
    public int getItemCount()
    {
        return this.videos.size();
    }

    public interface DownloadClickListener
    {
        /**
         * isEven is the parity of position, computed by the click listener.
         */
        void onSelectionChanged(int position, boolean isEven);
    }

    public class SmallVideoViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView thumbnail;
        public TextView titleView;

        public SmallVideoViewHolder(View view) {
            super(view);

            this.thumbnail = view.findViewById(R.id.imageview);
            this.titleView = view.findViewById(R.id.txt_title);
        }
    }
}
