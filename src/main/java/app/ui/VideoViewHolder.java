/*
 * Ties one video row's views to its item and handles the row's floating action menu. The
 * constructor looks up the row's views and creates its own database helper and e_2 instance, and
 * the adapter then sets item and fabHelper on each bind. Clicks on menu index 0 or 1 close the
 * menu at once, wait 1.5 seconds, and then, only if the database reports the video as downloaded,
 * share the local file to WhatsApp or through a chooser. State callbacks switch the progress bar
 * and error icon.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import c.f.a.e_2;
import app.database.VideoDatabaseHelper;
import app.model.VideoItem;

import com.lyricalvideo.fullscreenvideostatus.R;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;

import java.io.File;

public class VideoViewHolder extends c.b.a.o.c_2 implements RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener {
    public TextView titleView;
    public ProgressBar progressBar;
    public ImageView errorIcon;
    public ImageView playIcon;
    public VideoDatabaseHelper database;

    public FrameLayout contentWrapper;

    /**
     * The parent ViewGroup's context, used for intents, toasts, package queries and the file
     * provider.
     */
    public Context context;

    /**
     * Null until the adapter's first bind; the timers read it when they fire, so they act on
     * whatever item is bound at that moment.
     */
    public VideoItem item;

    public c.b.a.c_2 config;

    public RapidFloatingActionLayout actionLayout;

    public RapidFloatingActionButton actionButton;

    /**
     * Set by the adapter on each bind; both click handlers call collapseContent on it, so it must
     * be set before the menu can be used.
     */
    public RapidFloatingActionHelper fabHelper;
    public e_2 progressDialog;

    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem actionLabel) {
        if (position == 0) {

            // onFinish runs once after 1500 ms; onTick may fire meanwhile but does nothing.
            new CountDownTimer(1500, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // If the video is not downloaded, nothing happens and no message is shown.
                    if (database.isVideoDownloaded(item.videoId)) {
                        if (isAppInstalled("com.whatsapp")) {
                            // Concatenating an empty string turns the File into its path string.
                            String PATH = Environment.getExternalStorageDirectory() + "";
                            String name = item.videoId;
                            // With PATH /storage/emulated/0 and id 42 the file is
                            // /storage/emulated/0/Full Screen Video Status/42VID.mp4;
                            // getUriForFile throws if no FileProvider with this authority covers
                            // that path.
                            Uri videoURI = FileProvider.getUriForFile(context.getApplicationContext(), "com.lyricalvideo.fullscreenvideostatus.external_files", new File(PATH + "/Full Screen Video Status/" + name + "VID.mp4"));

                            Intent videoShare = new Intent(Intent.ACTION_SEND);
                            videoShare.setType("video/*");
                            videoShare.putExtra(Intent.EXTRA_STREAM, videoURI);
                            // This grant is what lets the receiving app read the content URI.
                            videoShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The text carries a store link built from this app's package name.
                            videoShare.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                            // Fixing the package sends the intent straight to WhatsApp without a
                            // chooser.
                            videoShare.setPackage("com.whatsapp");
                            context.startActivity(videoShare);

                        } else {

                            Toast.makeText(context.getApplicationContext(), "Please Install WhatsApp", Toast.LENGTH_SHORT).show();
                        }


                    }
                }
            }.start();
        }
        // Index 1, the generic share entry, uses the same delay and the same file path.
        if (position == 1) {

            new CountDownTimer(1500, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (database.isVideoDownloaded(item.videoId)) {
                        String PATH = Environment.getExternalStorageDirectory() + "";
                        String name = item.videoId;

                        Uri videoURI = FileProvider.getUriForFile(context.getApplicationContext(), "com.lyricalvideo.fullscreenvideostatus.external_files", new File(PATH + "/Full Screen Video Status/" + name + "VID.mp4"));




                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());

                        context.startActivity(Intent.createChooser(shareIntent, "Share via"));
                        progressDialog.a();

                    }
                }
            }.start();
        }
        // This runs right after the timer starts, so the menu closes at once and the share follows
        // 1.5 seconds later; it also runs for any other index.
        fabHelper.collapseContent();
    }

    /**
     * Returns true when getPackageInfo finds the package and false when it throws
     * NameNotFoundException.
     */
    public boolean isAppInstalled(String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    @Override
    public boolean u() {
        return true;
    }

    @Override
    public String b() {
        return item.url;
    }

    /**
     * Label clicks share nothing; they only close the menu.
     */
    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem actionLabel) {

        fabHelper.collapseContent();
    }

    // Shows the progress bar or the error icon depending on the player state
    @Override
    public void a(c.b.a.o.e_2 state) {
        // Branches on the enum's ordinal: 4 shows the progress bar, 6 shows the error icon, 2, 3
        // and 5 hide both, and any other ordinal leaves both unchanged.
        switch (state.ordinal()) {
            case 2:
                progressBar.setVisibility(View.GONE);
                errorIcon.setVisibility(View.GONE);

                break;

            case 3:
                progressBar.setVisibility(View.GONE);
                errorIcon.setVisibility(View.GONE);

                break;

            case 4:
                progressBar.setVisibility(View.VISIBLE);
                errorIcon.setVisibility(View.GONE);
                break;

            case 5:

                progressBar.setVisibility(View.GONE);
                errorIcon.setVisibility(View.GONE);
                break;

            case 6:

                progressBar.setVisibility(View.GONE);
                errorIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public c.b.a.c_2 a() {
        return config;
    }

    public VideoViewHolder(ViewGroup parent, View view, c.b.a.c_2 config) {
        super(parent, view);


        this.config = config;
        this.context = parent.getContext();

        titleView = view.findViewById(R.id.titleTv);
        progressBar = view.findViewById(R.id.progressBar);
        errorIcon = view.findViewById(R.id.errorIconIv);
        database = new VideoDatabaseHelper(context);
        actionLayout = view.findViewById(R.id.activity_main_rfal);
        actionButton = view.findViewById(R.id.activity_main_rfab);


        progressDialog = new e_2(context);

        contentWrapper = view.findViewById(R.id.videoContentWrapperFl);
        playIcon = view.findViewById(R.id.icPlay);
    }

}
