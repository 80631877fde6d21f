/*
 * Shows an about screen: a toolbar whose navigation icon goes back, and a text view filled with a
 * fixed version string. It extends BaseActivity, and its three required overrides supply no
 * presenter and do no further setup, so all of its work happens in onCreate.
 */
package cn.dornera.extractor;

import app.base.BasePresenter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dornera.extractor.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_app_version)
    public AppCompatTextView appVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must follow setContentView, since binding looks the views up in the layout that was just
        // set.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle("关于我们");
        appVersion.setText("1.8.3");
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar is present. setSupportActionBar has just
        // installed the toolbar as one, and the next line relies on that.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen; null is what BaseActivity receives.
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
