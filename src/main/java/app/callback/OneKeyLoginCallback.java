/*
 * Receives the outcome of a one-key login: session details on success, or an error message.
 */
package app.callback;

import cn.dornera.extractor.bean.MemberShipBean;

public interface OneKeyLoginCallback {
    void onLoginSuccess(String token, String userId,String userName,MemberShipBean bean);
    void onLoginFailure(String error);
}
