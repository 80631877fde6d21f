/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the served wechat-sdk-android 6.8.34
 * fails the JVM's bytecode verifier (class files without stack map frames). See IWXAPI.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI(context, appId);
    }
}
