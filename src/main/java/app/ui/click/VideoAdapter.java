/*
 * Binds a list of videos to item_video rows in a RecyclerView and wires each row's floating share
 * menu to its VideoViewHolder. Each bind fills the holder's video and title. It then builds a new
 * three-item menu content and helper, in the order that the holder's click switch expects. Every
 * fifth position (0, 5, 10, ...) also opens a progress dialog and starts loading an interstitial,
 * replacing the adapter's dialog and ad fields each time.
 */
package app.ui.click;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoListResponse;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import c.f.a.e_2;

import com.lyricalvideo.fullscreenvideostatus.R;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;
import com.wangjie.rapidfloatingactionbutton.util.RFABShape;
import com.wangjie.rapidfloatingactionbutton.util.RFABTextUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {

    /**
     * Read by position in onBindViewHolder and sized by getItemCount, so it must be non-null, and
     * every bound position is below its size.
     */
    public List<VideoListResponse.Video> videos;
    public Context context;
    public c.b.a.c_2 config;
    /**
     * Set only by binds at positions divisible by five and null before the first such bind;
     * VideoAdListener copies both fields when it is constructed.
     */
    public InterstitialAd interstitialAd;
    public e_2 progressDialog;

    public VideoAdapter(Context context, List<VideoListResponse.Video> videos, c.b.a.c_2 config) {
        this.context = context;
        this.videos = videos;
        this.config = config;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so that layout params come from it, with attachToRoot false because
        // the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video,parent,false);
        // The holder takes its Context from parent, so the menu, the database and the dialogs live
        // in the list's context.
        return new VideoViewHolder(parent,view, config);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

        // For position 10, 10 % 5 is 0 and an ad is requested; position 7 gives 2 and skips it.
        // Scrolling back to a position binds it again, so the same row can request another ad.
        if (position % 5 == 0) {
            progressDialog = new e_2(context);
            // The spinner style, the cancel flag and the dimming go to the dialog that is shown.
            progressDialog.a(e_2.c_2.SPIN_INDETERMINATE);
            progressDialog.a(false);
            progressDialog.f = 2;
            progressDialog.a(0.5F);
            progressDialog.a("Ads Show");
            progressDialog.b();
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getString(R.string.full_ad_unit_id));
            // The listener keeps this bind's dialog and ad, which a later bind replaces here.
            interstitialAd.setAdListener(new VideoAdListener(this));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        // The holder's video is set before any menu click or the holder's b() reads it, and it
        // changes whenever a recycled holder is rebound.
        VideoListResponse.Video video = videos.get(position);
        videoViewHolder.video = video;

        videoViewHolder.titleView.setText(video.title);

        // A new content and helper are built on every bind, so a recycled holder's fabHelper
        // points at the current row's menu; the holder itself receives the item clicks.
        RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(videoViewHolder.context);
        rfaContent.setOnRapidFloatingActionContentLabelListListener(videoViewHolder);
        // The add order is the index that onRFACItemIconClick switches on: 0 this first item, 1
        // the share item, 2 the download-and-share item. Reordering the adds changes what each
        // icon does.
        List<RFACLabelItem> items = new ArrayList<>();

        RFACLabelItem whatsappItem = new RFACLabelItem<>();
        whatsappItem.setLabel("");
        whatsappItem.setResId(R.drawable.ic_whatsapp_vd);
        whatsappItem.setIconNormalColor(Color.WHITE);
        whatsappItem.setIconPressedColor(Color.WHITE);
        whatsappItem.setLabelColor(Color.WHITE);
        whatsappItem.setLabelSizeSp(14);
        whatsappItem.setLabelBackgroundDrawable(RFABShape.generateCornerShapeDrawable(-1442840576, RFABTextUtil.dip2px(videoViewHolder.context, 4.0F)));
        items.add(whatsappItem);

        RFACLabelItem shareItem = new RFACLabelItem<>();
        shareItem.setLabel("");
        shareItem.setResId(R.drawable.ic_share_video);
        shareItem.setIconNormalColor(Color.WHITE);
        shareItem.setIconPressedColor(Color.WHITE);
        items.add(shareItem);

        RFACLabelItem downloadShareItem = new RFACLabelItem<>();
        downloadShareItem.setLabel("");
        downloadShareItem.setResId(R.drawable.ic_download_share);
        downloadShareItem.setIconNormalColor(Color.WHITE);
        downloadShareItem.setIconPressedColor(Color.WHITE);
        downloadShareItem.setLabelColor(Color.WHITE);
        items.add(downloadShareItem);

        // Shadow radius and offset are given in dp and converted to pixels for the holder's
        // context.
        rfaContent.setItems(items)
                .setIconShadowRadius(RFABTextUtil.dip2px(videoViewHolder.context, 2.0F))
                .setIconShadowColor(Color.GRAY)
                .setIconShadowDy(RFABTextUtil.dip2px(videoViewHolder.context, 1.0F));


        RapidFloatingActionHelper fabHelper = new RapidFloatingActionHelper(videoViewHolder.context, videoViewHolder.fabLayout, videoViewHolder.fabButton, rfaContent);
        // build() is called before the helper is stored, and the holder later calls
        // collapseContent on it.
        fabHelper.build();
        videoViewHolder.fabHelper = fabHelper;


        // Row taps go to a new ImageToggleListener that holds this holder.
        videoViewHolder.contentWrapper.setOnClickListener(new ImageToggleListener(videoViewHolder));
    }



    @Override
    public int getItemCount() {
        // The list size counts every item.
        return videos.size();
    }


}
