package app.video.list;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoListResponse;

import com.lyricalvideo.fullscreenvideostatus.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoListAdapterTest {

    @Test
    public void feedRowShowsTitleAndViewCount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View home = LayoutInflater.from(activity).inflate(R.layout.fragment__home, null);
        RecyclerView grid = home.findViewById(R.id.recylerview_video);
        grid.setLayoutManager(new GridLayoutManager(activity, 2));
        VideoListResponse.Video video = new VideoListResponse.Video();
        video.id = 7;
        video.title = "Sunset";
        video.views = "1520";
        VideoListAdapter adapter = new VideoListAdapter(activity, Collections.singletonList(video), null);

        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(grid, 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals("Sunset", ((TextView) holder.itemView.findViewById(R.id.text_titale)).getText().toString());
        assertEquals("1520", ((TextView) holder.itemView.findViewById(R.id.txt_view_video)).getText().toString());
    }
}
