/*
 * Stand-in for the kongzue BaseOkHttp client's listener (com.kongzue.baseokhttp.listener, not on
 * Maven Central): the response text, or null and the error when the request failed.
 */
package com.kongzue.baseokhttp.listener;

public interface ResponseListener {
    void onResponse(String response, Exception error);
}
