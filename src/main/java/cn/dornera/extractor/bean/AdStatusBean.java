/*
 * Holds an ad on/off switch and several ad slot identifier strings. Only the switch has a getter.
 */
package cn.dornera.extractor.bean;

public class AdStatusBean {

    private Boolean enable;
    private String huaweiApplicationId;
    private String huaweiFullScreen;
    private String huaweiHomeTopBanner;
    private String huaweiInformationFlow;
    private String huaweiInsertFullScreen;

    /**
     * The value is a boxed Boolean, so this returns null when the switch was never set.
     */
    public Boolean getEnable() {
        return enable;
    }
}
