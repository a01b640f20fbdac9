package c.e.b.b.f.a;

import app.model.VideoItem;
import app.model.VideoListResponse;

import java.util.List;

/**
 * Hands the chosen list and position from a screen to the player screen it opens.
 */
public class x42 {
    /** Downloaded or watched videos and the clicked position, for the history player. */
    public static List<VideoItem> d;
    public static int e;

    /** Feed videos and the clicked position, for the player. */
    public static List<VideoListResponse.Video> b_4;
    public static int c_4;
}
