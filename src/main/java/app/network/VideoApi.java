/*
 * Declares the content server's calls as form-encoded POSTs, each carrying an api_key field.
 * Retrofit builds the implementation, and the client's Gson converter parses each reply into the
 * declared response type. Every method returns a Call, which the caller must execute or enqueue.
 */
package app.network;

import app.model.CategoryResponse;
import app.model.VideoListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The content server's API.
 */
public interface VideoApi {
    /**
     * The limit is sent as a string form field, not a number.
     */
    @FormUrlEncoded
    @POST("api/videos")
    Call<VideoListResponse> getVideos(@Field("api_key") String apiKey, @Field("limit") String limit);

    @FormUrlEncoded
    @POST("api/categories")
    Call<CategoryResponse> getCategories(@Field("api_key") String apiKey);

    @FormUrlEncoded
    @POST("api/category_videos")
    Call<VideoListResponse> getVideosByCategory(@Field("api_key") String apiKey, @Field("category_id") String categoryId, @Field("limit") String limit);

    /** Reports one download of the video. */
    @FormUrlEncoded
    @POST("api/download")
    Call<Object> addDownload(@Field("api_key") String apiKey, @Field("video_id") int videoId);
}
