package app.video.list;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Thumbnail load callbacks for download rows; both ignore their events.
 */
public class ThumbLoadListener extends c.k.a.b.q.b_2 {

    public ThumbLoadListener(DownloadVideoAdapter downloadVideoAdapter) {
    }

    @Override
    public void a(String str, View view) {
    }

    @Override
    public void a(String str, View view, Bitmap bitmap) {
    }
}
