/*
 * Keeps the app's downloaded, watched and liked video lists in three SQLite tables created by
 * onCreate. Each read method opens the database, copies the rows into model objects or a count,
 * then closes the cursor and the database before returning. Watched rows are read in two shapes:
 * an image/title pair for display and a full VideoItem for playback.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.KeyValue;
import app.model.VideoItem;

import java.util.ArrayList;

public class VideoDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Schema version 1: onCreate runs when the database file is first opened, and onUpgrade runs
     * only when this number rises.
     */
    public VideoDatabaseHelper(Context context) {
        super(context, "Full Screen NewvideosStatus", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Ids left out of an insert are filled from the SQLite row id; videoid is not unique, so
        // the same video can be stored more than once.
        db.execSQL("CREATE TABLE tbl_download_video(id INTEGER PRIMARY KEY,videoid TEXT,videopath TEXT,videotitle TEXT,imagepath TEXT)");
        db.execSQL("CREATE TABLE tbl_watch_video(id INTEGER PRIMARY KEY,videoid TEXT,videopath TEXT,videotitle TEXT,imagepath TEXT)");
        db.execSQL("CREATE TABLE tbl_liked_video(id INTEGER PRIMARY KEY,videoid TEXT,videopath TEXT,videotitle TEXT,videoview TEXT,imagepath TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }


    public ArrayList<VideoItem> getDownloadVideos(){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + "tbl_download_video", null);

        ArrayList<VideoItem> list = new ArrayList<>();
        // The cursor starts before the first row, so each of the count moveToNext calls lands on
        // the next row; with zero rows the loop is skipped and an empty list is returned.
        if (cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();
                VideoItem item = new VideoItem();
                item.videoId = cursor.getString(cursor.getColumnIndex("videoid"));
                item.url = cursor.getString(cursor.getColumnIndex("videopath"));

                item.thumbUrl = cursor.getString(cursor.getColumnIndex("imagepath"));
                item.title = cursor.getString(cursor.getColumnIndex("videotitle"));
                list.add(item);
            }
        }
        cursor.close();
        db.close();

        return list;
    }

    public boolean isVideoDownloaded(String videoId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // String.valueOf turns a null id into the text null, so a null argument searches for that
        // string rather than failing. Any match counts: two stored copies give a count of 2 and
        // still return true.
        Cursor cur = db.rawQuery("SELECT * FROM tbl_download_video WHERE videoid = ?",
                new String[]{String.valueOf(videoId)});

        int count = cur.getCount();
        cur.close();
        db.close();
        return count > 0;
    }

    public boolean insertDownloadVideo(String videoId,String path,String imagePath,String videoTitle){
        boolean isSuccess;

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("videoid", videoId);
        cv.put("videopath", path);
        cv.put("imagepath", imagePath);
        cv.put("videotitle",videoTitle);

        // insert returns the new row id, or -1 on failure, so only a failed insert gives false.
        long check = db.insert("tbl_download_video", null, cv);
        isSuccess = check != -1;
        return isSuccess;
    }

    public ArrayList<KeyValue> getWatchedVideos(){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + "tbl_watch_video", null);

        ArrayList<KeyValue> list = new ArrayList<>();
        if (cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();
                KeyValue item = new KeyValue();
                // Only the thumbnail path and the title are kept, as key and value; the id and the
                // video path are dropped, so playback uses getWatchedVideoItems instead.
                item.key = cursor.getString(cursor.getColumnIndex("imagepath"));
                item.value = cursor.getString(cursor.getColumnIndex("videotitle"));
                list.add(item);
            }
        }
        cursor.close();
        db.close();

        return list;
    }

    /** The watched videos as the history player takes them, in the order of getWatchedVideos. */
    public ArrayList<VideoItem> getWatchedVideoItems(){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM tbl_watch_video", null);

        ArrayList<VideoItem> list = new ArrayList<>();
        // A tap position taken from the getWatchedVideos list is used as an index into this list,
        // so both queries must return the same rows in the same order.
        while (cursor.moveToNext()) {
            VideoItem item = new VideoItem();
            item.videoId = cursor.getString(cursor.getColumnIndex("videoid"));
            item.url = cursor.getString(cursor.getColumnIndex("videopath"));
            item.thumbUrl = cursor.getString(cursor.getColumnIndex("imagepath"));
            item.title = cursor.getString(cursor.getColumnIndex("videotitle"));
            list.add(item);
        }
        cursor.close();
        db.close();

        return list;
    }

    public boolean isVideoLiked(String videoId) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("SELECT * FROM tbl_liked_video WHERE videoid = ?",
                new String[]{String.valueOf(videoId)});

        int count = cur.getCount();

        cur.close();
        db.close();

        return count > 0;
    }

}
