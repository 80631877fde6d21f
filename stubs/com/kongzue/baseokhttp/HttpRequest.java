/*
 * Stand-in for the kongzue BaseOkHttp client (com.kongzue.baseokhttp, not on Maven Central): the
 * members the app calls. OkHttp does the work; the listener is called on the main thread with the
 * response text, or with the exception of a failed request.
 * When the system property "extractor.outsideServer" is set (e.g. "http://127.0.0.1:8080"), the
 * request goes to that server with the same path.
 */
package com.kongzue.baseokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kongzue.baseokhttp.listener.ResponseListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest {

    private static final OkHttpClient client = new OkHttpClient();

    private final HttpUrl url;
    private final Request.Builder request = new Request.Builder();
    private final FormBody.Builder parameters = new FormBody.Builder();
    private final HttpUrl.Builder query;
    private ResponseListener listener;

    HttpRequest(String url) {
        HttpUrl target = HttpUrl.get(url);
        String server = System.getProperty("extractor.outsideServer");
        if (server != null) {
            HttpUrl to = HttpUrl.get(server);
            target = target.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        }
        this.url = target;
        this.query = target.newBuilder();
    }

    /** a request to url */
    public static HttpRequest build(Context context, String url) {
        return new HttpRequest(url);
    }

    /** a header */
    public HttpRequest addHeaders(String name, String value) {
        request.header(name, value);
        return this;
    }

    /** a parameter: a form field of a POST, a query parameter of a GET */
    public HttpRequest addParameter(String key, String value) {
        parameters.add(key, value);
        query.addQueryParameter(key, value);
        return this;
    }

    /** the listener of the answer */
    public HttpRequest setResponseListener(ResponseListener listener) {
        this.listener = listener;
        return this;
    }

    /** sends it as a form POST */
    public void doPost() {
        send(request.url(url).post(parameters.build()).build());
    }

    /** sends it as a GET */
    public void doGet() {
        send(request.url(query.build()).get().build());
    }

    private void send(Request request) {
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> deliver(null, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                IOException error = response.isSuccessful() ? null : new IOException("HTTP " + response.code());
                main.post(() -> deliver(error == null ? body : null, error));
            }
        });
    }

    private void deliver(String result, Exception exception) {
        if (listener != null) {
            listener.onResponse(result, exception);
        }
    }
}
