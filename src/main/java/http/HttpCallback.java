package http;

/**
 * The listener of a kongzue HTTP request: the response text, or null and the error when the
 * request failed.
 */
public interface HttpCallback {
    void onResponse(String response, Exception error);
}
