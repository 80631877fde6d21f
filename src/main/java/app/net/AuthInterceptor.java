/*
 * Signs and authorizes each request passing through this OkHttp interceptor, then watches its
 * response for an expired login. intercept reads the token and user id from AppPreferences, adds
 * Authorization and Accept-Language headers, and asks buildSign for a signature over the request
 * parameters plus a seconds timestamp and a six-character nonce. When a signature comes back,
 * sign, nonce, userId and timestamp headers are added too; otherwise only the first two headers go
 * out. Each response body is peeked and parsed, a 401 code clears the stored login and opens the
 * one-key login screen, and the response is returned unchanged either way.
 */
package app.net;

import app.config.ApiConfig;

import app.util.AppPreferences;
import app.util.SignUtil;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.dornera.extractor.activity.login.OneKeyLoginActivity;
import cn.dornera.extractor.bean.ResponeBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class AuthInterceptor implements Interceptor {
    public Context appContext;
    public Gson gson;

    public AuthInterceptor(Context context) {
        this.appContext = context;
        gson = new Gson();
    }

    /**
     * Writes the request body into a Buffer and decodes it as UTF-8 so buildSign can parse it as
     * JSON; an IOException yields a fixed message string instead of the body.
     */
    public final String readRequestBody(Request request) {
        Request copy = request.newBuilder().build();
        Buffer buffer = new Buffer();
        try {
            copy.body().writeTo(buffer);
        } catch (IOException e) {
            return "something error,when show requestBody";
        }
        return buffer.readUtf8();
    }

    /**
     * Returns an empty string for any method other than GET or POST, and for a GET with no query,
     * which tells intercept to leave out the signing headers.
     */
    public final String buildSign(Request oldRequest, String userId, String timestamps, String noceStr) {
        String sign = "";
        String requestType = oldRequest.method();
        // 如果是get请求则从url中取得参数签名
        if (requestType.equals("GET") && oldRequest.url().encodedQuery() != null) {
            String query = oldRequest.url().encodedQuery();
            String[] parameters = query.split("&");
            Map<String, String> parameterMap = new HashMap<>();
            for (String parameter : parameters) {
                // Values stay percent-encoded as they appear in the URL, e.g. "a=1&b=x%20y" gives
                // {a=1, b=x%20y}, and "userId=" or "userId" gives {userId=}. A repeated key keeps its
                // last value.
                String[] temp = parameter.split("=", -1);
                parameterMap.put(temp[0], temp.length > 1 ? temp[1] : "");
            }
            sign = SignUtil.sign(appContext, parameterMap, userId, timestamps, noceStr);
        } else if (requestType.equals("POST")) {
            // 如果是POST请求，则从body中取得参数
            String requestBody = readRequestBody(oldRequest);
            Map<String, String> requestMap = new HashMap<String, String>();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            // Parses the body as a flat JSON object of string values, e.g. {"a":"1"} becomes
            // {a=1}; this result replaces the empty map built above.
            requestMap = gson.fromJson(requestBody, type);
            sign = SignUtil.sign(appContext, requestMap, userId, timestamps, noceStr);
        }
        return sign;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Log.e("Token1", System.currentTimeMillis() + "");
        String token = AppPreferences.getInstance(appContext).getToken();
        Log.e("Token2", System.currentTimeMillis() + "");
        Request oldRequest = chain.request();
        Request request = oldRequest
                .newBuilder()
                .header("Authorization", token)
                .header("Accept-Language", String.valueOf(Locale.getDefault()))
                .build();
        // Seconds since the epoch by integer division, e.g. 12345678 ms gives 12345.
        String timestamps = "" + System.currentTimeMillis() / 1000;
        String noceStr = SignUtil.randomString(false, 6);
        String userId = AppPreferences.getInstance(appContext).getUserId();
        String sign = buildSign(request, userId, timestamps, noceStr);
        Response response = null;
        Request newRequest = null;
        // Rebuilt from chain.request() with the same two base headers, so the signed request
        // equals request plus the four signing headers.
        if (!sign.isEmpty()) {
            newRequest = chain.request().newBuilder()
                    .header("Authorization", token)
                    .header("Accept-Language", String.valueOf(Locale.getDefault()))
                    .header("sign", sign)
                    .header("nonce", noceStr)
                    .header("userId", userId)
                    .header("timestamp", timestamps)
                    .build();
        }
        if (sign.isEmpty()) {
            response = chain.proceed(request);
        } else {
            response = chain.proceed(newRequest);
        }
        Log.e("TAG", "request=" + request.toString());
        // peekBody copies at most 1,048,576 bytes without consuming the body, so the caller can
        // still read the returned response.
        String result = response.peekBody(1024 * 1024).string();
        Log.e("TAG", "出参JSON=" + result);
        ResponeBean bean = gson.fromJson(result, ResponeBean.class);

        if (bean != null && bean.getCode() == 401) {
            // A 401 from the membership info URL is passed back without clearing the login or
            // opening the login screen.
            if (ApiConfig.membershipInfoUrl.equals(request.url().toString())){
                return response;
            }
            // token 过期了!
            AppPreferences.getInstance(appContext).setUserId("");
            AppPreferences.getInstance(appContext).setToken("");
            Intent intent = new Intent(appContext, OneKeyLoginActivity.class);
            // NEW_TASK lets startActivity work from a non-Activity context; CLEAR_TOP brings an
            // existing login screen forward instead of stacking another.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            appContext.startActivity(intent);
            return response;
        } else {
            return response;
        }
    }
}
