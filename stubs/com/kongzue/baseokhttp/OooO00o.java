/*
 * Stand-in for the kongzue BaseOkHttp client under its other (obfuscated) name: the same client
 * as HttpRequest (see there).
 */
package com.kongzue.baseokhttp;

public class OooO00o extends HttpRequest {

    OooO00o(String url) {
        super(url);
    }
}
