package com.lyricalvideo.fullscreenvideostatus;

import app.model.VideoItem;
import app.model.VideoListResponse;

import java.util.List;

/**
 * Hands the chosen list and position from a screen to the player screen it opens.
 */
public class PlayerHandOver {
    /** Downloaded or watched videos and the clicked position, for the history player. */
    public static List<VideoItem> historyVideos;
    /**
     * These must be set before the history player starts, because it reads both fields only in its
     * onCreate.
     */
    public static int historyPosition;

    /** Feed videos and the clicked position, for the player. */
    public static List<VideoListResponse.Video> feedVideos;
    public static int feedPosition;
}
