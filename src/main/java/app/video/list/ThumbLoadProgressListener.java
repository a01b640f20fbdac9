/*
 * Progress listener for download thumbnails whose progress callback does nothing; the adapter
 * argument is ignored.
 */
package app.video.list;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class ThumbLoadProgressListener implements ImageLoadingProgressListener {

    public ThumbLoadProgressListener(DownloadVideoAdapter downloadVideoAdapter) {
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
    }
}
