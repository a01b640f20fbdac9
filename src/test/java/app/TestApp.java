package app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.lyricalvideo.fullscreenvideostatus.MainActivity;
import com.lyricalvideo.fullscreenvideostatus.R;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;

import contentserver.ContentServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** Test helpers: the content-server stand-in on loopback, the app's start, the main looper. */
public final class TestApp {
    public static ContentServer server;
    public static Path storage;

    /** Starts the content-server stand-in once and points the app's client at it. */
    public static ContentServer server() throws Exception {
        // The server is started once per JVM on a free port (0) and serves stubs/server/data.
        if (server == null) {
            server = ContentServer.start(0, Paths.get("stubs/server/data"));
            System.setProperty("content.server", "http://127.0.0.1:" + server.port() + "/");
        }
        // The client is cleared on every call, so a test that changed content.server gets a client
        // built for the new URL.
        ApiClient.retrofit = null;
        return server;
    }

    /** Starts the content server and does the host's part that Robolectric leaves to the test. */
    public static void host() throws Exception {
        server();
        // Android creates the manifest's providers; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.lyricalvideo.fullscreenvideostatus.com.liulishuo.okdownload");
        // One external storage for the run, as on a phone (FileProvider keeps its root), with free
        // space, which Robolectric reports as none, and the user's leave to write to it.
        if (storage == null) {
            // The folder is created once and kept, so every test in the run sees the same external
            // storage.
            storage = Files.createTempDirectory("external-storage");
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        // This registers 1 << 20 = 1048576 blocks, all free and all available, for the storage
        // path.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts the app as Android does: its launcher activity, with the content server up. */
    public static MainActivity launch() throws Exception {
        host();
        // setup() drives the activity through create, start and resume, until it is visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Installs an app in the package manager. */
    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Runs the main looper until the condition holds, 10 s at most. */
    public static void waitFor(Check condition) throws Exception {
        // The timeout counts wall time. Each round advances the main looper 20 ms and sleeps 10 ms
        // so background threads such as HTTP calls can finish.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** The next activity that the activity starts, once it starts one. */
    public static Intent started(Activity activity) throws Exception {
        // The next intent is peeked first, so it is taken off the queue only once it is there.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The view of a list's row, once the list has scrolled to it and laid it out. */
    public static View row(RecyclerView list, int position) throws Exception {
        // A row has a view holder only once it is laid out, so scrolling first makes far positions
        // reachable.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a player row's floating button, then the icon of the menu's item; the menu collapses. */
    public static void tapMenu(View row, int item) throws Exception {
        RapidFloatingActionLayout menu = row.findViewById(R.id.activity_main_rfal);
        row.findViewById(R.id.activity_main_rfab).performClick();
        waitFor(menu::isExpanded);
        // The icon's grandparent holds one child per menu item, so the item is picked by index.
        ViewGroup items = (ViewGroup) menu.findViewById(R.id.rfab__content_label_list_icon_iv).getParent().getParent();
        items.getChildAt(item).findViewById(R.id.rfab__content_label_list_icon_iv).performClick();
        waitFor(() -> !menu.isExpanded());
    }

    /** A condition that may throw. */
    public interface Check {
        boolean holds() throws Exception;
    }
}
