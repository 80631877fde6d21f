/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the served wechat-sdk-android 6.8.34
 * fails the JVM's bytecode verifier (class files without stack map frames). See IWXAPI.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** WeChat's answer to a PayReq. */
public class PayResp extends BaseResp {

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
