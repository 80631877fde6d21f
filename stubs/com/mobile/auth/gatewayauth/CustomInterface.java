/*
 * Stand-in for the phone-number (one-key) login SDK com.mobile.auth.gatewayauth (not served by any
 * registry). See PhoneNumberAuthHelper.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** A tap on a custom view added to the login page. */
public interface CustomInterface {
    void onClick(Context context);
}
