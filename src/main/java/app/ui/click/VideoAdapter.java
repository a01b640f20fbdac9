package app.ui.click;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoListResponse;

import c.e.b.b.a.h;
import c.e.b.b.f.a.x42;
import c.f.a.e_2;

import com.lyricalvideo.fullscreenvideostatus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds videos to VideoViewHolder and loads an interstitial ad every fifth row.
 */
public class VideoAdapter extends RecyclerView.Adapter {

    public List<VideoListResponse.Video> videos;
    public Context context;
    public c.b.a.c_2 callback;
    public h interstitialAd;
    public e_2 progressDialog;

    public VideoAdapter(Context context, List<VideoListResponse.Video> videos, c.b.a.c_2 callback) {
        this.context = context;
        this.videos = videos;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video,parent,false);
        return new VideoViewHolder(parent,view, callback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

        // Rows 0, 5, 10 and so on replace the shared dialog and ad. Scrolling back over such a row
        // loads a fresh ad each time.
        if (position % 5 == 0) {
            progressDialog = new e_2(context);
            // adLoadingDialog is configured but never shown. The visible dialog is progressDialog.
            e_2 adLoadingDialog = new e_2(context);
            adLoadingDialog.a(e_2.c_2.SPIN_INDETERMINATE);
            adLoadingDialog.a(false);
            adLoadingDialog.f = 2;
            adLoadingDialog.a(0.5F);
            progressDialog.a("Ads Show");
            progressDialog.b();
            interstitialAd = new h(context);
            interstitialAd.a(context.getString(R.string.full_ad_unit_id));
            // The listener reads the adapter's current fields, so a later bind replacing them
            // redirects its dismissal to the new dialog.
            interstitialAd.a(new VideoAdListener(this));
            interstitialAd.a.a(new c.e.b.b.a.d_2.a_2().a().a);
        }

        VideoListResponse.Video video = videos.get(position);
        videoViewHolder.video = video;

        videoViewHolder.titleView.setText(video.title);

        // A new menu and helper are built on every bind. The holder keeps only the latest helper.
        c.l.a.j.a.b_2 rfaContent = new c.l.a.j.a.b_2(videoViewHolder.context);
        rfaContent.setOnRapidFloatingActionContentLabelListListener(videoViewHolder);
        // The order of items fixes the click positions 0, 1 and 2 that VideoViewHolder switches
        // on.
        List<c.l.a.j.a.a_2> items = new ArrayList<>();

        c.l.a.j.a.a_2 item1 = new c.l.a.j.a.a_2<>();
        item1.g = "";
        item1.b = R.drawable.ic_whatsapp_vd;
        item1.d = -1;
        item1.e = -1;
        item1.h = -1;
        item1.i = 14;
        item1.j = x42.a(-1442840576, c.l.a.l.b_2.a(videoViewHolder.context, 4.0F));
        Integer.valueOf(0);
        items.add(item1);

        c.l.a.j.a.a_2 item2 = new c.l.a.j.a.a_2<>();
        item2.g = "";
        item2.b = R.drawable.ic_share_video;
        item2.d = -1;
        item2.e = -1;
        Integer.valueOf(1);
        items.add(item2);

        c.l.a.j.a.a_2 item3 = new c.l.a.j.a.a_2<>();
        item3.g = "";
        item3.b = R.drawable.ic_download_share;
        item3.d = -1;
        item3.e = -1;
        item3.h = -1;
        Integer.valueOf(2);
        items.add(item3);

        rfaContent.a(items)
                .c(c.l.a.l.b_2.a(videoViewHolder.context, 2.0F))
                .a(Color.GRAY)
                .b(c.l.a.l.b_2.a(videoViewHolder.context, 1.0F));


        c.l.a.h fabHelper = new c.l.a.h(videoViewHolder.context, videoViewHolder.fabLayout, videoViewHolder.fabButton, rfaContent);
        fabHelper.a();
        videoViewHolder.fabHelper = fabHelper;


        // The click listener is re-created on every bind for the holder being reused.
        videoViewHolder.contentWrapper.setOnClickListener(new ImageToggleListener(videoViewHolder));
    }



    @Override
    public int getItemCount() {
        return videos.size();
    }


}
