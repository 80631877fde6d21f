/*
 * Membership details. Only the expiry, the member flag and the type can be read.
 */
package cn.dornera.extractor.bean;

public class MemberShipBean {

    private String expiryDate;
    private Boolean isMember;
    private Integer membershipType; // 会员类型
    private Boolean showAd;
    private Long userId;

    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * The value is a boxed Boolean, so this returns null when unset, and unboxing that null throws
     * a NullPointerException.
     */
    public Boolean getIsMember() {
        return isMember;
    }

    public Integer getMembershipType() {
        return membershipType;
    }
}
