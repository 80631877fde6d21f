/*
 * Shows a screen with a toolbar titled from a string resource, tinted status and navigation bars,
 * and an up button that acts as back.
 */
package cn.dornera.extractor.dome;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dornera.extractor.R;

import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

public class DomeActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dome);
        // Must follow setContentView so that root and toolbar can be found in the inflated layout.
        // ButterKnife fills them through DomeActivity_ViewBinding.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle(getString(R.string.每日60秒早报));
        setSupportActionBar(toolbar);
        // requireNonNull throws if there is no action bar. The setSupportActionBar call just above
        // is what provides one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The up arrow does the same thing as the system back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

    }
}
