package app.view.login;

import app.base.MarkerInterface;

import cn.dornera.extractor.bean.MemberShipBean;

/**
 * One-key login outcome; success carries the token, user id, user name and the membership info.
 */
public interface OneKeyLoginView extends MarkerInterface {
    void oneKeyLoginSuccess(String token,String userId,String userName,MemberShipBean memberShipInfo);
    void oneKeyLoginFailed(String message);
}
