package app.data;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP client of the catalogue server (the "more apps" and exit lists). The catalogue address is
 * the system property "catalog.url"; paths are resolved against it.
 */
public class ApiClient {
    /**
     * Used only when the "catalog.url" property is unset.
     */
    public static final String DEFAULT_CATALOG_URL = "http://catalog.example/";

    public interface ResponseCallback {
        void onSuccess(int statusCode, String content);

        void onFailure(int statusCode, String content);
    }

    public static String catalogUrl() {
        return System.getProperty("catalog.url", DEFAULT_CATALOG_URL);
    }

    /**
     * GETs path, relative to the catalogue address, on the calling thread; every caller passes
     * empty params and false. The callback runs on the main thread.
     */
    public static void request(String params, String path, boolean post, ResponseCallback callback) {
        // Stays 0 if no response arrives, and Delivery then reports a failure.
        int statusCode = 0;
        String content;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(new URL(catalogUrl()), path).openConnection();
            statusCode = connection.getResponseCode();
            // For a status of 400 or above this throws. The content then becomes the exception
            // message, and the call fails.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            connection.disconnect();
            // The body is decoded as UTF-8 whatever the response header says.
            content = body.toString("UTF-8");
        } catch (Exception e) {
            // A null message becomes the text "null".
            content = String.valueOf(e.getMessage());
        }
        // The callback is always queued on the main looper, even when the caller is already on the
        // main thread.
        new Handler(Looper.getMainLooper()).post(new Delivery(callback, statusCode, content));
    }

    public static class Delivery implements Runnable {
        public final ResponseCallback callback;
        public final int statusCode;
        public final String content;

        public Delivery(ResponseCallback callback, int statusCode, String content) {
            this.callback = callback;
            this.statusCode = statusCode;
            this.content = content;
        }

        @Override
        public void run() {
            // Only 2xx counts as success. A status of 0 from a failed connection goes to
            // onFailure.
            if (statusCode >= 200 && statusCode < 300) {
                callback.onSuccess(statusCode, content);
            } else {
                callback.onFailure(statusCode, content);
            }
        }
    }
}
