package app.url;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Turns a video src into the real video url, the one its redirect points at.
 */
public class UrlNormalizer {

    /**
     * Returns the redirect target of the url, or null when it does not redirect or cannot be
     * reached.
     */
    public static String normalize(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            if (code / 100 != 3 || location == null) {
                return null;
            }
            return new URL(new URL(url), location).toString();
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
