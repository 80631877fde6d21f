/*
 * Stand-in for the phone-number (one-key) login SDK com.mobile.auth.gatewayauth (not served by any
 * registry). See PhoneNumberAuthHelper.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Events of the login page: a code and a JSON payload. */
public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
