package app.model;

/**
 * Plain holder with no annotations, so any Gson mapping uses the field names as written.
 */
public class VideoItem {
    public String id;

    public String title;

    public String fileName;

    public String shareUrl;

    public String getTitle() {
        return title;
    }
}
