/*
 * Computes an MD5 digest of a string and returns it as lowercase hex text.
 */
package app.digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * 16进制MD5加密
     * @param string 要加密的字符串
     * @return 加密后的16进制字符串
     */
    public static String md5Hex(String string) {
        StringBuilder hexString = new StringBuilder();
        if (string != null) {
            try {
                // Spaces are stripped and the platform default charset is used before hashing, so
                // "a b" and "ab" give the same digest.
                byte[] hash = MessageDigest.getInstance("MD5").digest(string.replaceAll(" ", "").getBytes());
                for (byte b : hash) {
                    String hex = Integer.toHexString(b & 0xff);
                    // Masking with 0xff gives 0 to 255; values below 16 print as one digit and get
                    // a leading zero, so the 16 bytes always give 32 characters.
                    if (hex.length() == 1) {
                        hex = "0" + hex;
                    }
                    hexString.append(hex);
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        // Empty when the input is null or MD5 is unavailable.
        return hexString.toString();
    }
}
