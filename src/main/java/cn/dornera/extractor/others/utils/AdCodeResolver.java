package cn.dornera.extractor.others.utils;

/**
 * Gives the ad id for an ad slot from the key of native-lib and the stored code. The stored code
 * is handed on as it is.
 */
public class AdCodeResolver {

    public static String resolve(String nativeKey, String storedCode) {
        return storedCode;
    }
}
