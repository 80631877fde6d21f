/*
 * Turns a page address into a direct video address. parseVideo fetches the page HTML, reads the
 * src of its video element, passes it through an optional per-platform UrlTransform, and then
 * normalizes the result. Implementations supply parse and delegate to parseVideo with their own
 * transform. Each failed step reports exactly one ParseError and returns false, while success
 * reports the final address and returns true. The callback may be null, in which case only the
 * boolean result carries the outcome.
 */
package app.parser;

import app.callback2.ParseCallback;
import app.callback2.UrlTransform;

import android.text.TextUtils;

import cn.dornera.extractor.parse.error.ParseError;

import app.url.UrlNormalizer;

import app.html.HtmlFetcher;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public interface VideoParser {

    default boolean parseVideo(String originUrl, ParseCallback callback, UrlTransform urlTransform) {
        Element html = HtmlFetcher.fetch(originUrl);
        if (html == null) {
            if (callback != null) {
                callback.onError(ParseError.HTML_CONTENT_NULL);
            }
            return false;
        }

        Elements videoTag = html.getElementsByTag("video");
        if (videoTag.isEmpty()) {
            if (callback != null) {
                callback.onError(ParseError.VIDEO_TAG_NULL);
            }
            return false;
        }

        // A video tag without a src counts as no video tag.
        String rawVideoUrl = videoTag.attr("src");
        // With several video elements, the src comes from the first element that has that
        // attribute.
        if (TextUtils.isEmpty(rawVideoUrl)) {
            if (callback != null) {
                callback.onError(ParseError.VIDEO_TAG_NULL);
            }
            return false;
        }

        // A null transform keeps the src unchanged, and the transform runs before normalizing, so
        // its output is what gets normalized.
        String transformUrl = urlTransform == null ? rawVideoUrl : urlTransform.transform(rawVideoUrl);
        String transformRealUrl = UrlNormalizer.normalize(transformUrl);
        // An empty normalized address is reported as REDIRECT_URL_NULL rather than as a missing
        // video tag.
        if (TextUtils.isEmpty(transformRealUrl)) {
            if (callback != null) {
                callback.onError(ParseError.REDIRECT_URL_NULL);
            }
            return false;
        }

        if (callback != null) {
            callback.onSuccess(transformRealUrl);
        }
        return true;
    }

    boolean parse(String url, ParseCallback callback);
}
