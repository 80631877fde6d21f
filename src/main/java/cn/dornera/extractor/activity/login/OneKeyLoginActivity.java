/*
 * Runs the one-key login without setting a layout, because the login SDK shows its own page.
 * initView creates the PhoneNumberAuthHelper with a token listener and configures the page.
 * initData then asks for a token with a 5000 ms timeout, so initView must run first. A token with
 * the success code goes to the presenter to be exchanged with the server; oneKeyLoginSuccess
 * stores the result, closes the page and returns RESULT_OK. A token failure closes the page and
 * the activity without setting a result, and onActivityResult passes on a finished SMS login from
 * MessageActivity.
 */
package cn.dornera.extractor.activity.login;

import app.auth.AuthPageBase;

import app.presenter.login.OneKeyLoginPresenter;

import app.util.AppPreferences;
import app.util.ToastUtils;

import app.view.login.OneKeyLoginView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.dornera.extractor.R;
import cn.dornera.extractor.base.BaseActivity;
import cn.dornera.extractor.bean.MemberShipBean;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.TokenRet;

/**
 * One-key login: the login SDK's page hands over a token of this phone's number, the server turns
 * it into a session. The page's "switch to SMS login" opens MessageActivity (request 1002). A login
 * stores the session and membership in AppPreferences and returns RESULT_OK.
 */
public class OneKeyLoginActivity extends BaseActivity<OneKeyLoginView, OneKeyLoginPresenter> implements OneKeyLoginView {

    /**
     * onActivityResult compares against this code to recognise the result of the SMS login.
     */
    public static final int SMS_LOGIN_REQUEST_CODE = 1002;

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public OneKeyLoginPresenter createPresenter() {
        return new OneKeyLoginPresenter();
    }

    @Override
    public void initView() {
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                TokenRet tokenRet = TokenRet.fromJson(ret);
                // Only a result carrying the success code holds a usable token; a callback with
                // any other code is ignored.
                if (TokenRet.CODE_SUCCESS.equals(tokenRet.getCode())) {
                    mPresenter.oneKeyLogin(OneKeyLoginActivity.this, tokenRet.getToken());
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                ToastUtils.showToast(OneKeyLoginActivity.this, TokenRet.fromJson(ret).getMsg());
                // The SDK page is closed before finishing; no result is set, so the caller sees
                // RESULT_CANCELED.
                mPhoneNumberAuthHelper.quitLoginPage();
                finish();
            }
        });
        // The page is configured here, before initData requests the token.
        AuthPageBase.createPage(0, this, mPhoneNumberAuthHelper).setupAuthPage();
    }

    @Override
    public void initData() {
        mPhoneNumberAuthHelper.getLoginToken(this, 5000);
    }

    @Override
    public void oneKeyLoginSuccess(String token, String userId, String userName, MemberShipBean memberShipInfo) {
        saveLogin(this, token, userId, userName, memberShipInfo);
        mPhoneNumberAuthHelper.quitLoginPage();
        ToastUtils.showToast(this, getString(R.string.login_success));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void oneKeyLoginFailed(String message) {
        // The login page stays open, so the user can try again or switch to SMS login.
        ToastUtils.showToast(this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the SMS login has stored the session already
        if (requestCode == SMS_LOGIN_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
        // Any returned result ends this screen; a cancelled or failed SMS login leaves the default
        // RESULT_CANCELED.
        finish();
    }

    /** Stores a login: token, user id, user name and the membership the server sent with it. */
    public static void saveLogin(Context context, String token, String userId, String userName, MemberShipBean memberShipInfo) {
        // Token, user id and user name are written on every call.
        AppPreferences preferences = AppPreferences.getInstance(context);
        preferences.setToken(token);
        preferences.setUserId(userId);
        preferences.setUserName(userName);
        // Without membership info, the stored membership values stay as they were.
        if (memberShipInfo != null) {
            // Boolean.TRUE.equals turns a null isMember into false instead of failing on unboxing.
            preferences.setMemberShip(Boolean.TRUE.equals(memberShipInfo.getIsMember()));
            // A null type or expiry date keeps the value stored before; for example, isMember true
            // with no expiry date marks a member but keeps the old expiry time.
            if (memberShipInfo.getMembershipType() != null) {
                preferences.setMemberType(memberShipInfo.getMembershipType());
            }
            if (memberShipInfo.getExpiryDate() != null) {
                preferences.setExpireTime(memberShipInfo.getExpiryDate());
            }
        }
    }
}
