/*
 * Shows the membership agreement web page in a WebView beneath a toolbar whose back arrow calls
 * onBackPressed. onCreate binds the toolbar with ButterKnife and then runs initView, which sets up
 * the status bar and toolbar and finds the WebView. initData runs after that, configuring the
 * WebView and loading the page, so the lookup has to happen first. onDestroy detaches and tears
 * down the WebView before the superclass call.
 */
package cn.dornera.extractor.activity;

import app.base.BasePresenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dornera.extractor.R;
import cn.dornera.extractor.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

public class MemberProtocolActivity extends BaseActivity {

    /**
     * Filled by the generated binding during ButterKnife.bind. The binding assigns it directly, so
     * it cannot be private.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Found with findViewById in initView rather than bound by ButterKnife.
     */
    private WebView wvPrivacy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置对应的xml文件
        setContentView(R.layout.activity_member_protocol);
        // Binding must come before initView, which uses toolbar.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        wvPrivacy.setWebChromeClient(new WebChromeClient());
        wvPrivacy.setWebViewClient(new WebViewClient());
        wvPrivacy.loadUrl(getString(R.string.member_protocol_url));//对应网址
        WebSettings webSettings = wvPrivacy.getSettings();
        webSettings.setJavaScriptEnabled(true);     //启用 JS
        webSettings.setDomStorageEnabled(true);   //启用本地储存
        webSettings.setDefaultTextEncodingName("utf-8");     //设置编码
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);//全屏显示
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Remote images load with the page; nothing would unblock them later.
        webSettings.setBlockNetworkImage(false);

    }

    @Override
    public void initView() {
        // 沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(
                        R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();

        toolbar.setTitle(getString(R.string.member_protocol));
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after the setSupportActionBar call above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        //左上角Toolbar
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Found here so that initData, which runs next, already has the view.
        wvPrivacy = findViewById(R.id.wv_member_protocol);
    }

    @Override
    public void onDestroy() {
        // The field is null if initView never ran. The view is detached, stopped and has
        // JavaScript disabled before destroy releases it.
        if (wvPrivacy != null) {
            ViewParent parent = wvPrivacy.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(wvPrivacy);
            }
            wvPrivacy.stopLoading();
            wvPrivacy.getSettings().setJavaScriptEnabled(false);
            wvPrivacy.clearHistory();
            wvPrivacy.clearView();
            wvPrivacy.removeAllViews();
            wvPrivacy.destroy();
        }
        super.onDestroy();
    }

    /**
     * This screen has no presenter, so it returns null.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
