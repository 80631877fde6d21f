/*
 * Rewrites a raw video address before it is normalized.
 */
package app.callback2;

public interface UrlTransform {
    String transform(String url);
}
