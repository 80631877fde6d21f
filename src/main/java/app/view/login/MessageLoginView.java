package app.view.login;

import app.base.MarkerInterface;

import cn.dornera.extractor.bean.MemberShipBean;

/**
 * SMS login outcome; success carries the token, user id, user name and the membership info.
 */
public interface MessageLoginView extends MarkerInterface {
    void messageSuccess(String token, String userId, String userName, MemberShipBean memberShipInfo);
    void messageFailed(String message);
}
