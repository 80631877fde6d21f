package app.util;

import app.digest.Md5Util;

import android.content.Context;

import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature: MD5 of the parameters sorted by name ("k=v&..."), then userId, timestamp and
 * nonce. The server computes the same to check a request.
 */
public class SignUtil {

    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";
    private static final SecureRandom random = new SecureRandom();

    public static String sign(Context context, Map<String, String> params, String userId, String timestamp, String nonce) {
        StringBuilder text = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        text.append("userId=").append(userId).append("&timestamp=").append(timestamp).append("&nonce=").append(nonce);
        return Md5Util.md5Hex(text.toString());
    }

    /** digitsOnly false: letters and digits. */
    public static String randomString(boolean digitsOnly, int length) {
        String chars = digitsOnly ? DIGITS : LETTERS + DIGITS;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) {
            out.append(chars.charAt(random.nextInt(chars.length())));
        }
        return out.toString();
    }
}
