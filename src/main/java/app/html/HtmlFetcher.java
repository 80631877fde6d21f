package app.html;

import android.text.TextUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.IOException;

/**
 * Downloads a share page the way a phone browser asks for it.
 */
public class HtmlFetcher {

    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 "
        + "(KHTML, like Gecko) Chrome/90.0 Mobile Safari/537.36";

    /**
     * Returns the parsed page, or null when it cannot be fetched or its body is empty.
     */
    public static Element fetch(String url) {
        try {
            String body = Jsoup.connect(url).userAgent(USER_AGENT).execute().body();
            return TextUtils.isEmpty(body) ? null : Jsoup.parse(body, url);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
