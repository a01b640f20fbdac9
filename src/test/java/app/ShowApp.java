/*
 * Launches the app against the content server and waits until the home screen has its categories
 * and a loaded thumbnail on the first feed row, then saves that screen. It then presses the
 * history button, waits for layout to settle and saves again. Each save draws the decor view into
 * a PNG and collects the visible, non-empty texts, depth first, into a text file under
 * target/screens.
 */
package app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lyricalvideo.fullscreenvideostatus.MainActivity;
import com.lyricalvideo.fullscreenvideostatus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: `mvn -B test -Dtest=ShowApp` starts the app with the content-server stand-in and
 * writes what the home and history screens show (visible texts and a PNG) to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowApp {

    @Test
    public void show() throws Exception {
        MainActivity activity = TestApp.launch();
        TestApp.waitFor(() -> activity.homeFragment.categoryRecycler.getAdapter() != null);
        View row = TestApp.row(activity.homeFragment.videoRecycler, 0);
        // The check for a BitmapDrawable holds only once the image loader has set the thumbnail,
        // so the capture is not taken before the image arrives.
        TestApp.waitFor(() -> ((ImageView) row.findViewById(R.id.img_video_thumb)).getDrawable() instanceof BitmapDrawable);
        write(activity, "home");
        activity.findViewById(R.id.btn_history).performClick();
        // Waits until no layout pass is pending after the switch, so the history views are drawn
        // at their final sizes.
        TestApp.waitFor(() -> !activity.getWindow().getDecorView().isLayoutRequested());
        write(activity, "history");
    }

    static void write(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap is sized to the laid-out decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        Files.write(new File(dir, name + ".txt").toPath(), texts);
        System.out.println(name + " screen: " + texts + " (target/screens/" + name + ".png)");
    }

    static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so the recursion stops here for it
        // and its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels do not clutter the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
