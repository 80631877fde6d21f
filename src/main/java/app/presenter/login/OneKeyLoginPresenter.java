/*
 * Sends a one-key login token through OneKeyLogin and forwards the result to the attached
 * OneKeyLoginView, giving the token, user id, user name and membership info on success or a
 * message on failure.
 */
package app.presenter.login;

import app.base.BasePresenter;

import app.callback.OneKeyLoginCallback;

import app.login.OneKeyLogin;

import app.view.login.OneKeyLoginView;

import android.content.Context;

import cn.dornera.extractor.bean.MemberShipBean;

public class OneKeyLoginPresenter extends BasePresenter<OneKeyLoginView> {
    public OneKeyLogin oneKeyRepository;

    public OneKeyLoginPresenter() {
        this.oneKeyRepository = new OneKeyLogin();
    }

    public void oneKeyLogin(Context mContext, String token) {
        // The callback's token parameter shadows this method's token argument, so inside
        // onLoginSuccess token means the value the repository delivers.
        oneKeyRepository.loginWithToken(mContext, token, new OneKeyLoginCallback() {
            @Override
            public void onLoginSuccess(String token, String userId, String userName, MemberShipBean memberShipInfo) {
                // Skipped when the view is gone.
                if (getView() != null) {
                    getView().oneKeyLoginSuccess(token, userId, userName, memberShipInfo);
                }
            }

            @Override
            public void onLoginFailure(String info) {
                if (getView() != null) {
                    getView().oneKeyLoginFailed(info);
                }
            }
        });
    }
}
