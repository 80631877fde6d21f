/*
 * Collects a feedback type, a text and a contact, and hands them to FeedbackSubmitter with this
 * activity as the callback view. The submitter reports back through FeedBackFinishedSuccess, which
 * thanks the user and closes the screen, or through FeedBackFinishedFailed, which shows the
 * message and keeps the form filled for another try.
 */
package cn.dornera.extractor.activity.common;

import app.base.BasePresenter;

import app.feedback.FeedbackSubmitter;

import app.util.ToastUtils;

import app.view.callback.FeedBackView;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import cn.dornera.extractor.R;
import cn.dornera.extractor.base.BaseActivity;

/**
 * Feedback form: type, content and an optional contact go to the server. An empty content is
 * refused here, before anything is sent.
 */
public class MyFeedBackActivity extends BaseActivity implements FeedBackView {

    private RadioGroup rgFeedbackType;
    private EditText etContent;
    private EditText etContact;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
        initData();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.feedback_setting));
        // No action bar is installed here; the toolbar's navigation icon closes the screen
        // directly.
        toolbar.setNavigationOnClickListener(v -> finish());
        rgFeedbackType = findViewById(R.id.rg_feedback_type);
        etContent = findViewById(R.id.et_content);
        etContact = findViewById(R.id.et_contact);
    }

    @Override
    public void initData() {
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // The text is trimmed first, so content made only of spaces counts as empty.
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(this, getString(R.string.feedback_empty));
                return;
            }
            // The type sent is the visible label of the checked radio button, not its id or its
            // position.
            RadioButton type = findViewById(rgFeedbackType.getCheckedRadioButtonId());
            // The contact is trimmed and may be empty.
            new FeedbackSubmitter().submitFeedback(this, type.getText().toString(), content,
                    etContact.getText().toString().trim(), this);
        });
    }

    @Override
    public void FeedBackFinishedSuccess() {
        ToastUtils.showToast(this, getString(R.string.feedback_success));
        finish();
    }

    @Override
    public void FeedBackFinishedFailed(String message) {
        // The form keeps its input so that the user can send it again.
        ToastUtils.showToast(this, message);
    }
}
