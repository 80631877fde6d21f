/*
 * Stand-in for the phone-number (one-key) login SDK com.mobile.auth.gatewayauth (not served by any
 * registry). See PhoneNumberAuthHelper.
 */
package com.mobile.auth.gatewayauth;

/**
 * The look of the login page. The stand-in page shows the navigation colour and the privacy line;
 * the other settings (animations, art, the privacy pop-up) are taken and not drawn.
 */
public class AuthUIConfig {

    final int navColor;
    final String privacyText;

    private AuthUIConfig(Builder builder) {
        navColor = builder.navColor;
        // The privacy line here is just the prefix plus the one agreement name. The real SDK's
        // line also holds the carrier's own agreement, from the vendor prefix and suffix.
        privacyText = builder.privacyBefore + builder.privacyOneName;
    }

    public static class Builder {
        private int navColor = 0xFF026ED2;
        private String privacyBefore = "";
        private String privacyOneName = "";

        public Builder setNavColor(int navColor) {
            this.navColor = navColor;
            return this;
        }

        public Builder setPrivacyBefore(String privacyBefore) {
            this.privacyBefore = privacyBefore;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            this.privacyOneName = name;
            return this;
        }

        public Builder setPrivacyOffsetY_B(int v) {
            return this;
        }

        public Builder setAppPrivacyColor(int base, int color) {
            return this;
        }

        public Builder setPrivacyOneColor(int v) {
            return this;
        }

        public Builder setPrivacyTwoColor(int v) {
            return this;
        }

        public Builder setPrivacyThreeColor(int v) {
            return this;
        }

        public Builder setPrivacyOperatorColor(int v) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String v) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String v) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean v) {
            return this;
        }

        public Builder setLogBtnToastHidden(boolean v) {
            return this;
        }

        public Builder setStatusBarColor(int v) {
            return this;
        }

        public Builder setWebViewStatusBarColor(int v) {
            return this;
        }

        public Builder setLightColor(boolean v) {
            return this;
        }

        public Builder setBottomNavColor(int v) {
            return this;
        }

        public Builder setWebNavTextSizeDp(int v) {
            return this;
        }

        public Builder setAuthPageActIn(String in, String out) {
            return this;
        }

        public Builder setAuthPageActOut(String in, String out) {
            return this;
        }

        public Builder setProtocolShakePath(String v) {
            return this;
        }

        public Builder setPageBackgroundPath(String v) {
            return this;
        }

        public Builder setLogoImgPath(String v) {
            return this;
        }

        public Builder setLogBtnBackgroundPath(String v) {
            return this;
        }

        public Builder setScreenOrientation(int v) {
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(boolean v) {
            return this;
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean v) {
            return this;
        }

        public Builder setPrivacyAlertBackgroundColor(int v) {
            return this;
        }

        public Builder setPrivacyAlertMaskAlpha(float v) {
            return this;
        }

        public Builder setPrivacyAlertAlignment(int v) {
            return this;
        }

        public Builder setPrivacyAlertWidth(int v) {
            return this;
        }

        public Builder setPrivacyAlertHeight(int v) {
            return this;
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] v) {
            return this;
        }

        public Builder setPrivacyAlertTitleTextSize(int v) {
            return this;
        }

        public Builder setPrivacyAlertTitleColor(int v) {
            return this;
        }

        public Builder setPrivacyAlertContentTextSize(int v) {
            return this;
        }

        public Builder setPrivacyAlertContentColor(int v) {
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int v) {
            return this;
        }

        public Builder setPrivacyAlertContentVerticalMargin(int v) {
            return this;
        }

        public Builder setPrivacyAlertBtnTextColor(int v) {
            return this;
        }

        public Builder setPrivacyAlertBtnTextColorPath(String v) {
            return this;
        }

        public Builder setPrivacyAlertEntryAnimation(String v) {
            return this;
        }

        public Builder setPrivacyAlertExitAnimation(String v) {
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
