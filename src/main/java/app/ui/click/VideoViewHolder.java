/*
 * Holds one video row: the title, the player's loading and error indicators, and a floating menu
 * with three share actions. It hands its video URL and config to its superclass and shows the
 * player state through a spinner and an error icon. Menu icon clicks wait 1.5 s. A video that the
 * database already lists is then shared from its saved file; otherwise downloadAndShare fetches it
 * with OkDownload, records it, posts a download count and shares it to the chosen target. Both
 * paths depend on the adapter having set video and fabHelper first, and on the same folder and
 * "<id>VID.mp4" file name.
 */
package app.ui.click;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import app.database.VideoDatabaseHelper;
import app.model.VideoListResponse;
import app.network.ApiClient;
import app.network.VideoApi;

import c.f.a.e_2;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.lyricalvideo.fullscreenvideostatus.R;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.List;
import java.util.Map;

public class VideoViewHolder extends c.b.a.o.c_2 implements RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener {
    public ImageView errorIcon;
    public TextView titleView;
    /**
     * Assigned by the adapter on each bind; every method that reads video.id or video.url needs it
     * non-null.
     */
    public VideoListResponse.Video video;
    public FrameLayout contentWrapper;
    public c.b.a.c_2 config;
    public ProgressBar progressBar;
    public e_2 progressDialog;
    /**
     * Set by the adapter on each bind and null before then; both click callbacks call
     * collapseContent on it.
     */
    public RapidFloatingActionHelper fabHelper;
    public RapidFloatingActionLayout fabLayout;
    public RapidFloatingActionButton fabButton;

    public ImageView playIcon;
    public Context context;
    /**
     * One helper per holder, queried and written with String.valueOf(video.id) as the key in both
     * the click checks and the download end callback.
     */
    public VideoDatabaseHelper database;


    public VideoViewHolder(ViewGroup parent, View itemView, c.b.a.c_2 config) {
        super(parent, itemView);
        this.config = config;
        context = parent.getContext();

        titleView = itemView.findViewById(R.id.titleTv);
        progressBar = itemView.findViewById(R.id.progressBar);
        errorIcon = itemView.findViewById(R.id.errorIconIv);

        database = new VideoDatabaseHelper(context);
        fabLayout = itemView.findViewById(R.id.activity_main_rfal);
        fabButton =  itemView.findViewById(R.id.activity_main_rfab);
        // Used after a share from an already-downloaded file in menu positions 1 and 2;
        // downloadAndShare works with its own local dialog instead.
        progressDialog = new e_2(context);

        contentWrapper = itemView.findViewById(R.id.videoContentWrapperFl);
        playIcon = itemView.findViewById(R.id.icPlay);
    }

    @Override
    public String b() {
        // Returns the URL of the video bound last.
        return video.url;
    }

    @Override
    public c.b.a.c_2 a() {
        return config;
    }

    @Override
    public boolean u() {
        // Always returns true, whatever the bound video.
        return true;
    }

    // Toggles the loading spinner and the error icon by the player state's ordinal.
    @Override
    public void a(c.b.a.o.e_2 state) {
        // The cases follow the declaration order of the state enum's constants, so reordering them
        // changes what is shown. Ordinal 4 shows the spinner and hides the error icon, and 6 does
        // the reverse. Ordinals 2, 3 and 5 hide both, while 0, 1 and any higher ordinal change
        // nothing and leave the last visibility.
        switch (state.ordinal()) {
            case 2:
            case 3:
            case 5:
                progressBar.setVisibility(View.GONE);
                errorIcon.setVisibility(View.GONE);
                break;
            case 4:
                progressBar.setVisibility(View.VISIBLE);
                errorIcon.setVisibility(View.GONE);
                break;
            case 6:
                progressBar.setVisibility(View.GONE);
                errorIcon.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem rfaContent) {


        // Positions follow the adapter's item order. Each branch starts a 1500 ms timer with empty
        // 1000 ms ticks, so the share runs in onFinish, about 1.5 s after the tap, using the video
        // bound at that time.
        if (position == 0) {
            new CountDownTimer(1500,1000){

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // True only after a completed download has been recorded by downloadAndShare's
                    // end callback under this same key.
                    if (database.isVideoDownloaded(String.valueOf(video.id))){
                        if (isAppInstalled("com.whatsapp")) {
                            String path = String.valueOf(Environment.getExternalStorageDirectory());
                            // The path must match the folder and name that downloadAndShare saves
                            // to: video.id, then "VID.mp4". For id 42 this gives ".../Full Screen
                            // Video Status/42VID.mp4".
                            String file = path + "/Full Screen Video Status/" + video.id + "VID.mp4";
                            // getUriForFile needs a FileProvider declared with this authority
                            // whose paths cover the file; otherwise it throws
                            // IllegalArgumentException. The flag lets the receiving app read the
                            // content URI.
                            Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.lyricalvideo.fullscreenvideostatus.external_files", new File(file));
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("video/*");
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+context.getPackageName());
                            // The package makes the intent explicit, so no chooser appears. The
                            // install check before it avoids starting an intent that has no
                            // receiving activity.
                            intent.setPackage("com.whatsapp");
                            context.startActivity(intent);
                        }else { Toast.makeText(context.getApplicationContext(), "Please Install WhatsApp", Toast.LENGTH_SHORT).show(); }
                    }else {
                        // Not yet downloaded: target 1 downloads, then sends to the same single
                        // package after completion.
                        downloadAndShare(1);
                    }
                }
            }.start();
        }
        if (position == 1) {
           new CountDownTimer(1500,1000){

               @Override
               public void onTick(long millisUntilFinished) {

               }

               @Override
               public void onFinish() {
                   if (database.isVideoDownloaded(String.valueOf(video.id))){
                       String path = String.valueOf(Environment.getExternalStorageDirectory());
                       String file = path + "/Full Screen Video Status/" + video.id + "VID.mp4";
                       Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.lyricalvideo.fullscreenvideostatus.external_files", new File(file));
                       Intent intent = new Intent(Intent.ACTION_SEND);
                       intent.setType("video/*");
                       intent.putExtra(Intent.EXTRA_STREAM, uri);
                       intent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+context.getPackageName());
                       context.startActivity(Intent.createChooser(intent,"Share via"));
                       progressDialog.a();
                   }else { downloadAndShare(5); }
               }
           }.start();

        }

        if (position == 2) {
            new CountDownTimer(1500,1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (database.isVideoDownloaded(String.valueOf(video.id))){
                        String path = String.valueOf(Environment.getExternalStorageDirectory());
                        String file = path + "/Full Screen Video Status/" + video.id + "VID.mp4";
                        Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.lyricalvideo.fullscreenvideostatus.external_files", new File(file));
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("video/*");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+context.getPackageName());
                        context.startActivity(Intent.createChooser(intent,"Share via"));
                        progressDialog.a();
                    }else { downloadAndShare(4); }
                }
            }.start();
        }
        // Runs right after the timer starts, so the menu closes about 1.5 s before the share or
        // download begins.
        fabHelper.collapseContent();
    }

    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem rfaContent) {
        // A tap on an item's label only collapses the menu.
        fabHelper.collapseContent();
    }


    // shareTarget: 1 WhatsApp, 3 Instagram, 4 share sheet, 5 share sheet with a completion toast.
    public void downloadAndShare(int shareTarget){
        // This local shadows the field; every listener callback below updates and closes this
        // dialog, not the holder's.
        final c.f.a.e_2 progressDialog = new c.f.a.e_2(context);
        progressDialog.a(c.f.a.e_2.c_2.PIE_DETERMINATE);
        progressDialog.a("Please wait");
        progressDialog.g = 100;
        progressDialog.b();

        // Runtime permission checks apply only from API 23; below that, the write permission is
        // granted at install.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The permission request is asynchronous. Without the permission nothing is downloaded;
            // a tap after the user's answer starts the download.
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The context must be an Activity or the cast throws ClassCastException; request
                // code 1 is what the activity's permission result will carry.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                progressDialog.a();
                return;
            }
        }
        File videoFolder = new File(Environment.getExternalStorageDirectory(), "Full Screen Video Status");
        videoFolder.mkdirs();
        if (!videoFolder.exists()) {
            videoFolder.mkdirs();
        }

        String pathSave =  String.valueOf(Environment.getExternalStorageDirectory());
        // This is the folder, not the file; the file name goes to DownloadTask separately.
        final String file = pathSave + "/Full Screen Video Status";
        String url = video.url;

        // The file name is video.id plus "VID.mp4", so id 42 saves as "Full Screen Video
        // Status/42VID.mp4", the same path that every share branch rebuilds.
        final DownloadTask downloadTask = new DownloadTask(url, Uri.fromFile(new File(file)), 0, DownloadTask.Builder.DEFAULT_READ_BUFFER_SIZE,
                DownloadTask.Builder.DEFAULT_FLUSH_BUFFER_SIZE, DownloadTask.Builder.DEFAULT_SYNC_BUFFER_SIZE,
                DownloadTask.Builder.DEFAULT_SYNC_BUFFER_INTERVAL_MILLIS, true, 16, null, video.id + "VID" + ".mp4", false, false, null, null, null);



        DownloadListener4WithSpeed listener = new DownloadListener4WithSpeed() {
            // Filled in by the info callback before any progress arrives. Until then, or without a
            // content length, total is 0 or less and the dialog's percentage is left as it is.
            long total;

            @Override
            public void taskStart(DownloadTask task) {

            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {

            }

            @Override
            public void blockEnd(DownloadTask task, int blockIndex, BlockInfo blockInfo, SpeedCalculator blockSpeed) {

            }

            @Override
            public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
                if (total <= 0) {
                    return;
                }

                float offset = currentOffset;
                // Float division keeps fractions that long division by total would drop. For
                // 2,500,000 of 10,000,000 bytes this gives 25.0, and the dialog gets 25.
                float percent = offset/total*100;
                progressDialog.a((int)percent);
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
                // A failed or cancelled download only closes the dialog; it is neither recorded
                // nor shared.
                if (cause != EndCause.COMPLETED) {
                    progressDialog.a();
                    return;
                }
                // The video is recorded as downloaded in this end callback. Later clicks then go
                // straight to sharing.
                database.insertDownloadVideo(String.valueOf(video.id),video.url,video.thumbUrl,video.title);
                // The count call runs asynchronously with empty callbacks, so neither its result
                // nor a failure affects the share that follows at once.
                VideoApi api = ApiClient.getClient().create(VideoApi.class);
                Call<Object> count = api.addDownload("abcdef123456",video.id);
                count.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {

                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });

                // Only targets 1, 3, 4 and 5 share; any other value records the download and
                // closes the dialog without sharing.
                if (shareTarget == 1){
                    if (isAppInstalled("com.whatsapp")) {
                        String path = String.valueOf(Environment.getExternalStorageDirectory());
                        String file = path + "/Full Screen Video Status/" + video.id + "VID.mp4";
                        Uri uri = FileProvider.getUriForFile(context, "com.lyricalvideo.fullscreenvideostatus.external_files", new File(file));
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("video/*");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+context.getPackageName());
                        intent.setPackage("com.whatsapp");
                        context.startActivity(intent);

                    }
                    else { Toast.makeText(context.getApplicationContext(), "Please Install WhatsApp", Toast.LENGTH_SHORT).show(); }
                }else if (shareTarget == 4) {
                    String path = String.valueOf(Environment.getExternalStorageDirectory());
                    String file = path + "/Full Screen Video Status/" + video.id + "VID.mp4";
                    Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.lyricalvideo.fullscreenvideostatus.external_files", new File(file));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("video/*");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+context.getPackageName());
                    context.startActivity(Intent.createChooser(intent,"Share via"));
                }else if (shareTarget==5) {
                    String path = String.valueOf(Environment.getExternalStorageDirectory());
                    String file = path + "/Full Screen Video Status/" + video.id + "VID.mp4";
                    Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.lyricalvideo.fullscreenvideostatus.external_files", new File(file));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("video/*");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+context.getPackageName());
                    context.startActivity(Intent.createChooser(intent,"Share via"));
                    // The toast follows the chooser, so it appears while the chooser is open.
                    Toast.makeText(context.getApplicationContext(), "Download Complete", Toast.LENGTH_SHORT).show();
                }else if (shareTarget==3) {
                    // Same explicit-package share as target 1, checked against a different package
                    // name first.
                    if (isAppInstalled("com.instagram.android")) {
                        String path = String.valueOf(Environment.getExternalStorageDirectory());
                        String file = path + "/Full Screen Video Status/" + video.id + "VID.mp4";
                        Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.lyricalvideo.fullscreenvideostatus.external_files", new File(file));
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("video/*");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+context.getPackageName());
                        intent.setPackage("com.instagram.android");
                        context.startActivity(intent);
                    }
                    else { Toast.makeText(context.getApplicationContext(), "Please Install Instagram", Toast.LENGTH_SHORT).show(); }
                }

                // Reached after every completed download, including when the target app is
                // missing, so the dialog always closes.
                progressDialog.a();
            }

            @Override
            public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                // Stored for progress(), which skips updates while it is 0 or less. When resuming
                // from a breakpoint, 3,000,000 of 12,000,000 bytes already saved starts the dialog
                // at 25.
                total = info.getTotalLength();
                if (total <= 0) {
                    return;
                }
                float offset = info.getTotalOffset();
                float percent = (offset)/total*100;
                progressDialog.a((int) percent);
            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

            }
        };

        // Enqueues the task on the shared download dispatcher.
        downloadTask.enqueue(listener);
    }


    /**
     * getPackageInfo throws NameNotFoundException when no package by that name is visible to the
     * app, and that case becomes false; the GET_ACTIVITIES flag only changes what the returned
     * info includes.
     */
    public boolean isAppInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }}
}
