/*
 * Verifies an SMS login code through SmsVerifier and passes the outcome to the attached
 * MessageLoginView: the token, user id, user name and membership info on success, or a message on
 * failure.
 */
package app.presenter.login;

import app.base.BasePresenter;

import app.callback.SmsLoginCallback;

import app.login.SmsVerifier;

import app.view.login.MessageLoginView;

import android.content.Context;

import cn.dornera.extractor.bean.MemberShipBean;

public class MessageLoginPresenter extends BasePresenter<MessageLoginView> {
    public SmsVerifier messageRepository;

    public MessageLoginPresenter() {
        this.messageRepository = new SmsVerifier();
    }

    public void sendMessage(Context mContext, String phone,String code,String actionId) {
        // Arguments are reordered here: the verifier takes actionId before phone and code.
        messageRepository.verifySmsCode(mContext, actionId, phone, code, new SmsLoginCallback() {
            @Override
            public void onSmsSuccess(String token, String userId, String userName, MemberShipBean memberShipBean) {
                // The view may have detached before the asynchronous result arrives, so each
                // callback checks for null first.
                if (getView() != null) {
                    getView().messageSuccess(token,userId,userName,memberShipBean);
                }
            }

            @Override
            public void onSmsFailure(String info) {
                if (getView() != null) {
                    getView().messageFailed(info);
                }
            }
        });
    }
}
