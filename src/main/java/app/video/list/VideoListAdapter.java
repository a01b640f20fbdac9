/*
 * Binds the main video feed, where each row has a thumbnail, a title, a view count, a like toggle
 * and a share button. Likes are kept in the tbl_liked_video SQLite table through
 * VideoDatabaseHelper, which is also asked on every bind which heart icon to show. Share starts an
 * OkDownload task into external storage. When the download completes, it is recorded in the
 * database, reported to the server, and offered in a share chooser through a FileProvider URI for
 * the same file.
 */
package app.video.list;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.database.VideoDatabaseHelper;
import app.model.VideoListResponse;
import app.network.ApiClient;
import app.network.VideoApi;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.lyricalvideo.fullscreenvideostatus.R;

import java.io.File;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import net.bohush.geometricprogressview.GeometricProgressView;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
    public VideoClickListener listener;
    public List<VideoListResponse.Video> items;
    /**
     * A helper is created per adapter; it is used for like lookups, like writes and the download
     * record in taskEnd.
     */
    public VideoDatabaseHelper database;
    /**
     * The same image options as DownloadVideoAdapter: caching in memory and on disk, a colour
     * placeholder, EXIF orientation, ARGB_8888.
     */
    public DisplayImageOptions imageOptions;

    public VideoListAdapter(Context context, List<VideoListResponse.Video> items, VideoClickListener listener)
    {
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.database = new VideoDatabaseHelper(context);
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.showImageOnLoading(R.color.cardview_dark_background);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        builder.bitmapConfig(Bitmap.Config.ARGB_8888);
        this.imageOptions = builder.build();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        // View type 1 is a native ad row
        if (viewHolder.getItemViewType() == 1) {
            NativeAdViewHolder holder = (NativeAdViewHolder)viewHolder;
            // For ad rows the ad-choices container is only emptied; nothing else is bound.
            holder.adChoicesContainer.removeAllViews();

            return;
        } else {
            VideoViewHolder holder = (VideoViewHolder)viewHolder;

            // Positions past the end of items are left unbound.
            if (position < items.size()) {
                // The like state is read from the database on every bind, so a recycled view
                // always shows the stored state rather than a stale icon.
                if  (!this.database.isVideoLiked(String.valueOf(items.get(position).id))) {
                    holder.likeIcon.setImageResource(R.drawable.ic_icon_unfavouritee);
                } else {
                    holder.likeIcon.setImageResource(R.drawable.ic_icon_favouritess);
                }
                // With a null thumbUrl no image request is made; otherwise the URL is trimmed of
                // surrounding whitespace first.
                if (this.items.get(position).thumbUrl != null) {
                    ImageLoader.getInstance().displayImage(items.get(position).thumbUrl.trim(), holder.thumbnail, imageOptions, new SimpleImageLoadingListener()
                    {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            // The first callback shows the progress view; the second hides it
                            // and sets the bitmap.
                            holder.progressView.setVisibility(View.VISIBLE);
                        }
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
                        {
                            holder.progressView.setVisibility(View.GONE);
                            holder.thumbnail.setImageBitmap(loadedImage);
                        }
                    }, new ImageLoadingProgressListener()
                    {
                        @Override
                        public void onProgressUpdate(String imageUri, View view, int current, int total)
                        {

                        }
                    });
                }

                // Both typefaces are created from assets on every bind.
                Typeface mediumTypeface = Typeface.createFromAsset(this.context.getAssets(), "Roboto-Medium.ttf");
                Typeface regularTypeface = Typeface.createFromAsset(this.context.getAssets(), "Roboto-Regular.ttf");
                holder.titleView.setTypeface(mediumTypeface);
                holder.viewCountView.setTypeface(regularTypeface);

                // The listener captures the bind-time position.
                holder.itemView.setOnClickListener(new VideoItemClickListener(holder,position,listener));
                // views is a String here, so this sets text rather than looking up a resource id.
                holder.viewCountView.setText(items.get(position).views);
                holder.titleView.setText(items.get(position).title);
                // The toggle checks the database again at tap time, not the current icon, to
                // decide between insert and delete.
                holder.likeContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!database.isVideoLiked(String.valueOf(items.get(position).id))) {
                            holder.likeIcon.setImageResource(R.drawable.ic_icon_favouritess);

                            String id = String.valueOf(items.get(position).id);

                            String url = items.get(position).url;
                            String thumb = items.get(position).thumbUrl;
                            String title = items.get(position).title;

                            String views = items.get(position).views;
                            SQLiteDatabase db = database.getWritableDatabase();
                            ContentValues contentValues = new ContentValues();
                            // The five columns match what the watched and liked lists read back:
                            // id, video URL, thumbnail URL, title and view count.
                            contentValues.put("videoid", id);
                            contentValues.put("videopath", url);
                            contentValues.put("imagepath", thumb);
                            contentValues.put("videotitle", title);
                            contentValues.put("videoview", views);

                            db.insert("tbl_liked_video",null,contentValues);

                            return;
                        } else {
                            holder.likeIcon.setImageResource(R.drawable.ic_icon_unfavouritee);
                            String id = String.valueOf(items.get(position).id);
                            SQLiteDatabase db = database.getWritableDatabase();

                            // Finds the table's own row id for this video id. moveToFirst
                            // repositions the cursor regardless of the earlier moveToNext, so the
                            // first matching row is used.
                            Cursor cursor = db.rawQuery("SELECT * FROM tbl_liked_video WHERE videoid = ?", new String[]{id});
                            cursor.moveToNext();
                            // With no matching row, ID stays "0", and the DELETE below then
                            // matches only a row whose id is 0.
                            String ID = "0";
                            if (cursor.moveToFirst()) {
                                ID = cursor.getString(cursor.getColumnIndex("id"));
                            }
                            cursor.close();
                            // Only that one row is deleted; if the same video id was inserted
                            // twice, a later row remains.
                            db.execSQL("DELETE FROM tbl_liked_video WHERE id=?", new Object[]{ID});
                            db.close();
                            return;

                        }
                    }
                });
                // A new non-cancelable dialog is built per bind and handed to the share listener,
                // which shows it on taskStart and cancels it on taskEnd.
                final ProgressDialog progress = new ProgressDialog(this.context);
                progress.setCancelable(false);
                progress.setMessage("Downloading video");
                holder.shareContainer.setOnClickListener(new VideoShareClickListener(this, position, progress));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // This class does not override getItemViewType, so RecyclerView's default type 0 makes
        // every row a VideoViewHolder here.
        if (viewType == 1) {
            return new NativeAdViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_native_ad, viewGroup, false));
        } else
            return new VideoListAdapter.VideoViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_video_list, viewGroup, false));
    }

    @Override
    public int getItemCount()
    {
        // A null items list gives zero rows instead of throwing.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * VideoViewHolder extends this class, so this lookup also runs on video row layouts, where the
     * missing id yields null.
     */
    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adChoicesContainer;

        public NativeAdViewHolder(View view) {
            super(view);
            this.adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        }
    }

    public interface VideoClickListener
    {
        /**
         * isEven is the parity of position, computed in VideoItemClickListener.
         */
        void onSelectionChanged(int position, boolean isEven);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public class VideoViewHolder extends NativeAdViewHolder
    {
        public ImageView likeIcon;
        public TextView titleView;
        public TextView viewCountView;
        public GeometricProgressView progressView;
        public ImageView thumbnail;
        public LinearLayout likeContainer;
        public LinearLayout shareContainer;

        public VideoViewHolder(View view) {
            super(view);
            this.likeIcon = view.findViewById(R.id.img_like_video);
            this.titleView = view.findViewById(R.id.text_titale);
            this.viewCountView = view.findViewById(R.id.txt_view_video);

            this.progressView = view.findViewById(R.id.progress_bar);
            this.thumbnail = view.findViewById(R.id.img_video_thumb);
            this.likeContainer = view.findViewById(R.id.rlout_like);
            this.shareContainer = view.findViewById(R.id.lout_share1);
        }
    }

    /**
     * Downloads the video of one row and, when the download completes, shares the file; the dialog
     * and the position are fixed when the row is bound.
     */
    public class VideoShareClickListener implements View.OnClickListener {
        public final VideoListAdapter adapter;
        public final int position;
        public final ProgressDialog dialog;

        public VideoShareClickListener(VideoListAdapter videoListAdapter, int position, ProgressDialog progressDialog) {
            this.adapter = videoListAdapter;
            this.position = position;
            this.dialog = progressDialog;
        }

        @Override
        public void onClick(final View view) {
            // The URL is read at tap time from whatever item sits at the captured position.
            final String url = this.adapter.items.get(position).url;

            // The target directory and the file name built here, e.g. id 42 becomes "42VID.mp4",
            // are rebuilt in taskEnd for the share URI, so the two must stay in agreement.
            Uri downloadUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory()+"/Full Screen Video Status"));
            String saveAs =  this.adapter.items.get(position).id+"VID.mp4";
            // The task uses DownloadTask.Builder's default buffer sizes and sync interval and
            // saveAs as the file name; the true argument delivers callbacks on the UI thread,
            // which taskStart and taskEnd need to touch the dialog and start an activity.
            DownloadTask request = new DownloadTask(url,downloadUri,0,DownloadTask.Builder.DEFAULT_READ_BUFFER_SIZE,
                    DownloadTask.Builder.DEFAULT_FLUSH_BUFFER_SIZE,DownloadTask.Builder.DEFAULT_SYNC_BUFFER_SIZE,
                    DownloadTask.Builder.DEFAULT_SYNC_BUFFER_INTERVAL_MILLIS,true,16,null,saveAs,false,false,null,null,null);

            DownloadListener4WithSpeed downloadListener = new VideoDownloadListener(this);
            // Enqueue the task on the shared download dispatcher with its listener
            request.enqueue(downloadListener);
        }

        public class VideoDownloadListener extends DownloadListener4WithSpeed
        {
            public final VideoShareClickListener shareListener;

            public VideoDownloadListener(VideoShareClickListener videoShareClickListener)
            {
                this.shareListener = videoShareClickListener;
            }

            @Override
            public void taskStart(DownloadTask downloadTask)
            {
                // The dialog opens once the dispatcher starts the task, not at the moment of the
                // tap.
                shareListener.dialog.show();
            }

            /**
             * Connection, block and progress callbacks are left empty, so the dialog shows only
             * its fixed message and no percentage.
             */
            @Override
            public void connectEnd(DownloadTask downloadTask, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields)
            {
            }

            @Override
            public void connectStart(DownloadTask downloadTask, int blockIndex, Map<String, List<String>> requestHeaderFields)
            {
            }

            @Override
            public void blockEnd(DownloadTask downloadTask, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed)
            {
            }

            @Override
            public void progressBlock(DownloadTask downloadTask, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed)
            {

            }

            @Override
            public void infoReady(DownloadTask downloadTask, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model)
            {
            }

            @Override
            public void progress(DownloadTask downloadTask, long currentOffset, SpeedCalculator taskSpeed)
            {
            }

            /**
             * Closes the dialog; only a completed download is then recorded, reported to the
             * server and opened in the share chooser.
             */
            @Override
            public void taskEnd(DownloadTask downloadTask, EndCause cause, Exception realCause, SpeedCalculator taskSpeed)
            {

                // Cancelling first closes the dialog for errors and cancellations as well as for
                // success.
                this.shareListener.dialog.cancel();
                if (cause != EndCause.COMPLETED) {
                    return;
                }

                // Item fields are read again at end time using the stored position.
                String id = String.valueOf(this.shareListener.adapter.items.get(this.shareListener.position).id);
                String url = this.shareListener.adapter.items.get(this.shareListener.position).url;
                String thumb = this.shareListener.adapter.items.get(this.shareListener.position).thumbUrl;
                String title = this.shareListener.adapter.items.get(this.shareListener.position).title;
                this.shareListener.adapter.database.insertDownloadVideo(id, url, thumb, title);
                VideoApi videoApi = ApiClient.getClient().create(VideoApi.class);

                // The server's reply is ignored because ShareDownloadCallback has empty bodies.
                videoApi.addDownload("abcdef123456",this.shareListener.adapter.items.get(this.shareListener.position).id).enqueue(new ShareDownloadCallback(this));
                // FileProvider.getUriForFile throws IllegalArgumentException if the file is not
                // under a path configured for this authority.
                Uri fileUrl = FileProvider.getUriForFile(this.shareListener.adapter.context, "com.lyricalvideo.fullscreenvideostatus.external_files",
                        new File(Environment.getExternalStorageDirectory() + "/Full Screen Video Status/" + this.shareListener.adapter.items.get(this.shareListener.position).id + "VID.mp4"));

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUrl);
                // The text extra is a store link built from this app's package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.shareListener.adapter.context.getPackageName());
                this.shareListener.adapter.context.startActivity(Intent.createChooser(shareIntent, "Share via"));

                Toast.makeText(this.shareListener.adapter.context, "Download Complete", Toast.LENGTH_SHORT).show();

            }

            /**
             * Receives the server's reply to the download report and ignores both success and
             * failure.
             */
            public class ShareDownloadCallback implements Callback<Object> {
                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                }

                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                }

                public ShareDownloadCallback(VideoDownloadListener videoDownloadListener) {
                }
            }
        }
    }
}
