/*
 * Logs in with a phone number and a code. The login button passes both, with the action "login",
 * to MessageLoginPresenter, which calls back messageSuccess or messageFailed. Success stores the
 * session through OneKeyLoginActivity.saveLogin, so both login paths leave the same preferences,
 * and then returns RESULT_OK.
 */
package cn.dornera.extractor.activity.login;

import app.presenter.login.MessageLoginPresenter;

import app.util.ToastUtils;

import app.view.login.MessageLoginView;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import cn.dornera.extractor.R;
import cn.dornera.extractor.base.BaseActivity;
import cn.dornera.extractor.bean.MemberShipBean;

/**
 * SMS-code login: phone number and code go to the server, which answers with a session. A login
 * is stored as OneKeyLoginActivity stores it and returns RESULT_OK.
 */
public class MessageActivity extends BaseActivity<MessageLoginView, MessageLoginPresenter> implements MessageLoginView {

    /** The SMS action this screen verifies a code for. */
    private static final String ACTION_LOGIN = "login";

    private EditText etPhone;
    private EditText etCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initView();
        initData();
    }

    @Override
    public MessageLoginPresenter createPresenter() {
        return new MessageLoginPresenter();
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.message_login));
        toolbar.setNavigationOnClickListener(v -> finish());
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
    }

    @Override
    public void initData() {
        // Both fields are trimmed and passed on without any check on this screen.
        findViewById(R.id.btn_login).setOnClickListener(v -> mPresenter.sendMessage(this,
                etPhone.getText().toString().trim(), etCode.getText().toString().trim(), ACTION_LOGIN));
    }

    @Override
    public void messageSuccess(String token, String userId, String userName, MemberShipBean memberShipInfo) {
        OneKeyLoginActivity.saveLogin(this, token, userId, userName, memberShipInfo);
        ToastUtils.showToast(this, getString(R.string.login_success));
        // When OneKeyLoginActivity opened this screen with its SMS request code, it passes this
        // result on to its own caller.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void messageFailed(String message) {
        // The screen stays open so that the user can correct the number or the code.
        ToastUtils.showToast(this, message);
    }
}
