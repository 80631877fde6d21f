/*
 * A response with a string code and a nested data object. The data object holds a biz token, an
 * expire time and three sts strings, each with a getter.
 */
package cn.dornera.extractor.bean;

public class SmsToken {

    private String code;
    private SmsTokenData data;

    public String getCode() {
        return code;
    }

    /**
     * Returns null if the data object was never set.
     */
    public SmsTokenData getData() {
        return data;
    }

    public static class SmsTokenData {

        private String bizToken;
        private long expireTime;
        private String stsAccessKeyId;
        private String stsAccessKeySecret;
        private String stsToken;

        public String getBizToken() {
            return bizToken;
        }

        /**
         * The field is a primitive long, so an unset expire time reads as 0 rather than null.
         */
        public long getExpireTime() {
            return expireTime;
        }

        public String getStsAccessKeyId() {
            return stsAccessKeyId;
        }

        public String getStsAccessKeySecret() {
            return stsAccessKeySecret;
        }

        public String getStsToken() {
            return stsToken;
        }
    }
}
