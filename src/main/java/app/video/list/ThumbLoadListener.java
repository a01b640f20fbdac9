/*
 * Loading listener for download thumbnails; it overrides the start and complete callbacks with
 * empty bodies and ignores the adapter given to it.
 */
package app.video.list;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ThumbLoadListener extends SimpleImageLoadingListener {

    public ThumbLoadListener(DownloadVideoAdapter downloadVideoAdapter) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }
}
