/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the served wechat-sdk-android 6.8.34
 * fails the JVM's bytecode verifier (class files without stack map frames). See IWXAPI.
 */
package com.tencent.mm.opensdk.modelbase;

/** A request to WeChat. */
public abstract class BaseReq {
    public abstract int getType();
}
