/*
 * Binds a list of VideoItem records to recycled item_video rows of a RecyclerView. Each row gets a
 * VideoViewHolder built with the shared config, its title, a two-entry floating action menu whose
 * clicks go to the holder, and a click listener on its content area. Binding positions 0, 5, 10
 * and so on also creates a new interstitial ad, stores it in the adapter field and starts loading
 * it, with an AdEventListener tied to that row's holder.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import app.model.VideoItem;

import com.lyricalvideo.fullscreenvideostatus.R;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;
import com.wangjie.rapidfloatingactionbutton.util.RFABShape;
import com.wangjie.rapidfloatingactionbutton.util.RFABTextUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    public Context context;

    public List<VideoItem> videos;

    public c.b.a.c_2 config;

    /**
     * Null until a position divisible by five is bound, then overwritten by the newest ad at each
     * such bind.
     */
    public InterstitialAd interstitialAd;

    /**
     * The list is kept by reference, so the item count and later binds follow changes made to it.
     */
    public VideoAdapter(Context context, List<VideoItem> videos , c.b.a.c_2 config) {
        this.context = context;
        this.videos = videos;
        this.config = config;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds VideoViewHolder instances.
        final VideoViewHolder viewHolder = (VideoViewHolder) holder;
        // Every fifth item requests an interstitial ad
        if (position%5==0){
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/8691691433");
            AdRequest request = new AdRequest.Builder().build();
            // The listener is attached before the load, which ends later: it shows a loaded ad.
            interstitialAd.setAdListener(new AdEventListener(this, viewHolder));
            interstitialAd.loadAd(request);
            // isLoaded reports the state at this instant; when it is false, the listener's
            // onAdLoaded shows the ad once loading ends.
            if (interstitialAd.isLoaded()){
                interstitialAd.show();
            }
        }

        VideoItem item = videos.get(position);

        // The holder must get its item before any share action runs, because the share code reads
        // item.videoId.
        viewHolder.item = item;
        viewHolder.titleView.setText(item.getTitle());

        // A fresh menu content is built on every bind, replacing the one from the holder's
        // previous item.
        RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(viewHolder.context);
        rfaContent.setOnRapidFloatingActionContentLabelListListener(viewHolder);




             // List order fixes the indexes the holder checks: index 0 is the WhatsApp entry,
             // index 1 the generic share entry.
             List<RFACLabelItem> items = new ArrayList<>();

             RFACLabelItem<Integer> whatsappItem = new RFACLabelItem<>();
             whatsappItem.setLabel("");
             whatsappItem.setResId(R.drawable.ic_whatsapp_vd);
             whatsappItem.setIconNormalColor(Color.WHITE);
             whatsappItem.setIconPressedColor(Color.WHITE);
             whatsappItem.setLabelColor(Color.WHITE);
             whatsappItem.setLabelSizeSp(14);
             // 0xaa000000 is black with alpha 0xaa, and the 4 dp corner radius is converted to
             // pixels for this device.
             whatsappItem.setLabelBackgroundDrawable(RFABShape.generateCornerShapeDrawable(0xaa000000, RFABTextUtil.dip2px(viewHolder.context, 4)));
             items.add(whatsappItem);

             RFACLabelItem<Integer> shareItem = new RFACLabelItem<>();
             shareItem.setLabel("");
             shareItem.setResId(R.drawable.ic_share_video);
             shareItem.setIconNormalColor(Color.WHITE);
             shareItem.setIconPressedColor(Color.WHITE);
             items.add(shareItem);




        rfaContent
                .setItems(items)
                .setIconShadowRadius(RFABTextUtil.dip2px(viewHolder.context, 2))
                .setIconShadowColor(Color.GRAY)
                .setIconShadowDy(RFABTextUtil.dip2px(viewHolder.context, 1))
        ;
        // build wires layout, button and content together; the helper is stored on the holder so
        // its click handlers can collapse the menu.
        RapidFloatingActionHelper fabHelper = new RapidFloatingActionHelper(viewHolder.context, viewHolder.actionLayout, viewHolder.actionButton, rfaContent);


            fabHelper.build();




        viewHolder.fabHelper = fabHelper;

        // The listener captures only the holder, so a recycled holder toggles whatever item it
        // currently shows.
        viewHolder.contentWrapper.setOnClickListener(new VisibilityToggleListener(viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new VideoViewHolder(parent, view, config);
    }

}
