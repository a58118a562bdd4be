/*
 * Fetches a URL with a blocking GET on the calling thread and returns the body decoded as UTF-8.
 * Every failure collapses into an empty string, so a caller can't tell an error from an empty
 * body.
 */
package common.base.util.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain HTTP GET: the response body as text, or "" when the request fails.
 */
public final class HttpUtils {

    private static final int DEFAULT_TIMEOUT_MILLIS = 10000;

    private HttpUtils() {
    }

    public static String get(String url) {
        return get(url, DEFAULT_TIMEOUT_MILLIS);
    }

    public static String get(String url, int timeoutMillis) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The timeout covers connecting and, separately, each blocking read, so a slow body
            // can take longer than timeoutMillis in total.
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            // Any status other than 200, including other 2xx codes such as 204, gives "" without
            // reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return "";
        } finally {
            // Runs on every path, including the early return for a non-200 status.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
