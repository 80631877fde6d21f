package app.view.login;

import app.base.MarkerInterface;

import cn.dornera.extractor.bean.MemberShipBean;

/**
 * SMS login outcome; success carries both tokens and the membership info.
 */
public interface MessageLoginView extends MarkerInterface {
    void messageSuccess(String userToken, String AccessTokenUrl, String token, MemberShipBean memberShipInfo);
    void messageFailed(String message);
}
