/*
 * Holds one video's strings: thumbnail URL, title, id and URL, each null until set.
 */
package app.model;

public class VideoItem {
    public String thumbUrl;

    public String title;

    public String videoId;

    public String url;

    public String getTitle() {
        return title;
    }
}
