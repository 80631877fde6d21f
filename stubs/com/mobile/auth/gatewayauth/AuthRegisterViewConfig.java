/*
 * Stand-in for the phone-number (one-key) login SDK com.mobile.auth.gatewayauth (not served by any
 * registry). See PhoneNumberAuthHelper.
 */
package com.mobile.auth.gatewayauth;

import android.view.View;

/** A custom view for the login page and what its tap does. */
public class AuthRegisterViewConfig {

    final View view;
    final CustomInterface customInterface;

    private AuthRegisterViewConfig(Builder builder) {
        view = builder.view;
        customInterface = builder.customInterface;
    }

    public static class Builder {
        private View view;
        private CustomInterface customInterface;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /** Where the view goes on the real page; the stand-in page has one body. */
        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            this.customInterface = customInterface;
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig(this);
        }
    }
}
