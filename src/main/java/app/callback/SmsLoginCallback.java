/*
 * Receives the outcome of SMS verification: session details on success, or an error message.
 */
package app.callback;

import cn.dornera.extractor.bean.MemberShipBean;

public interface SmsLoginCallback {
    void onSmsFailure(String error);
    void onSmsSuccess(String token, String userId,String userName,MemberShipBean bean);
}
