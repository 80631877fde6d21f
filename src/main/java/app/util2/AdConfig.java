/*
 * Reads two ad switches from the ConfigManager singleton as integers, each passing 0 as its
 * default.
 */
package app.util2;

public class AdConfig {

    /**
     * 广告开关
     */
    public static int getAdEnable() {
        return ConfigManager.getInstance().getInt("is_ad_enable",0);
    }


    /**
     * 插屏广告开关
     */
    public static int getInterstitialEnable() {
        return ConfigManager.getInstance().getInt("show_interstitial", 0);
    }

}
