package app.video.list;

import android.view.View;

/**
 * Progress callback for download thumbnails; every update is ignored.
 */
public class ThumbLoadProgressListener implements c.k.a.b.q.a_2 {

    public ThumbLoadProgressListener(DownloadVideoAdapter downloadVideoAdapter) {
    }

    @Override
    public void a(String str, View view, int i, int i2) {
    }
}
