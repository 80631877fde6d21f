package cn.dornera.extractor;

import android.os.Bundle;

import app.base.BasePresenter;

import cn.dornera.extractor.base.BaseActivity;

import com.norvilin.file2.manager.explorer.databinding.ActivityPrivacyPolicyBinding;

/**
 * Shows the privacy policy (a document in the app's assets) in a WebView, with its title on the
 * toolbar and a back icon. It has no presenter.
 */
public class PrivacyActivity extends BaseActivity {

    public ActivityPrivacyPolicyBinding binding;
    private final int title;
    private final String document;

    public PrivacyActivity() {
        this(R.string.privacy_policy, "file:///android_asset/privacy_policy.html");
    }

    protected PrivacyActivity(int title, String document) {
        this.title = title;
        this.document = document;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        binding.toolbar.setTitle(title);
        binding.icBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        binding.webview.loadUrl(document);
    }
}
