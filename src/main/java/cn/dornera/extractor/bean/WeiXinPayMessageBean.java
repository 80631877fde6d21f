/*
 * Read-only WeChat Pay values: app id, nonce, prepay id, signature and timestamp, plus the member
 * flag and the membership type.
 */
package cn.dornera.extractor.bean;

public class WeiXinPayMessageBean {

    private String appId; // 微信支付的 appid
    private Boolean isMember;
    private Integer memberShipType; // 会员类型
    private String nonceStr; // 微信支付的 nonceStr
    private String prepayId; // 微信支付的预支付Id
    private String signature; // 微信支付签名
    private Long timestamp; // 微信支付签名时间戳

    public String getAppId() {
        return appId;
    }

    /**
     * The value is a boxed Boolean, so this returns null when absent, and unboxing that null
     * throws a NullPointerException.
     */
    public Boolean getIsMember() {
        return isMember;
    }

    public Integer getMemberShipType() {
        return memberShipType;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getSignature() {
        return signature;
    }

    public String getPrepayId() {
        return prepayId;
    }

    /**
     * The value is a boxed Long, so this returns null when absent, and unboxing it to a long then
     * throws a NullPointerException.
     */
    public Long getTimestamp() {
        return timestamp;
    }
}
