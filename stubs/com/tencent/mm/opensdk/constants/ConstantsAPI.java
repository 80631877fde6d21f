/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the served wechat-sdk-android 6.8.34
 * fails the JVM's bytecode verifier (class files without stack map frames). See IWXAPI.
 */
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    /** The type of a WeChat Pay request and its answer. */
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
