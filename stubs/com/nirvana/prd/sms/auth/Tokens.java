/*
 * Stand-in for com.nirvana.prd.sms.auth.Tokens of the phone-number login SDK (not served by any
 * registry). The app only names it as the return type of RequestCallback.onSuccess.
 */
package com.nirvana.prd.sms.auth;

public class Tokens {
}
