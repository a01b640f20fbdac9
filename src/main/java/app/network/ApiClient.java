package app.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Its base URL is the system property "content.server"
 * (default: a content server on this machine); callbacks run on the main looper.
 */
public class ApiClient {
    public static Retrofit retrofit;

    /**
     * The base URL is read from content.server only when the client is built; setting retrofit
     * back to null makes the next call read the property again.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("content.server", "http://localhost:8080/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build();
        }
        return retrofit;
    }
}
