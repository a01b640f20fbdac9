/*
 * Gson fills this from a video-list reply: a success flag and a list of videos, each carrying an
 * id, title, view count, URL and thumbnail URL.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoListResponse implements Serializable {
    @Expose
    @SerializedName("success")
    public int success;

    @Expose
    @SerializedName("VideoData")
    public List<Video> videos;

    public static class Video {
        @Expose
        @SerializedName("VideoID")
        public int id;

        @Expose
        @SerializedName("VideoTitle")
        public String title;

        /**
         * The view count arrives as text under the key View, not as a number.
         */
        @Expose
        @SerializedName("View")
        public String views;

        @Expose
        @SerializedName("VideoUrl")
        public String url;

        @Expose
        @SerializedName("ThumbUrl")
        public String thumbUrl;

    }
}
