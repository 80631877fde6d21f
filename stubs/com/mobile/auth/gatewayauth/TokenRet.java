/*
 * Stand-in for the phone-number (one-key) login SDK com.mobile.auth.gatewayauth (not served by any
 * registry). See PhoneNumberAuthHelper.
 */
package com.mobile.auth.gatewayauth;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer handed to TokenResultListener: {"code": ..., "msg": ..., "token": ...}. */
public class TokenRet {

    /** The login token is in the answer. */
    public static final String CODE_SUCCESS = "600000";
    /** No login token (the page was left). */
    public static final String CODE_FAILED = "700000";

    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        TokenRet ret = new TokenRet();
        try {
            JSONObject object = new JSONObject(json);
            ret.code = object.optString("code");
            ret.msg = object.optString("msg");
            ret.token = object.optString("token");
        } catch (JSONException e) {
            ret.code = CODE_FAILED;
            ret.msg = json;
        }
        return ret;
    }

    static String toJson(String code, String msg, String token) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).put("token", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
