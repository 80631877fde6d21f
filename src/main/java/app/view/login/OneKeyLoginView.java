package app.view.login;

import app.base.MarkerInterface;

import cn.dornera.extractor.bean.MemberShipBean;

/**
 * One-key login outcome; success carries both tokens and the membership info.
 */
public interface OneKeyLoginView extends MarkerInterface {
    void oneKeyLoginSuccess(String phone,String AccessTokenUrl,String token,MemberShipBean memberShipInfo);
    void oneKeyLoginFailed(String message);
}
