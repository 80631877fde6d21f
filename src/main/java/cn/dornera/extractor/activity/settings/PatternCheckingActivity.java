/*
 * Lets the user draw a gesture and checks it against the stored key through PatternHelper.
 * onCreate sets the layout, then initView binds the toolbar and finds the lock view and message
 * text, and then initData hooks the lock view's listener. Each finished drawing goes to the
 * helper, and the lock view, the message and its colour are updated from the helper's answer.
 */
package cn.dornera.extractor.activity.settings;

import app.base.BasePresenter;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dornera.extractor.R;
import cn.dornera.extractor.base.BaseActivity;

import com.github.ihsg.patternlocker.OnPatternChangeListener;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import helper.PatternHelper;

/**
 * Screen for drawing the stored gesture pattern. It reports RESULT_OK and closes once the drawing
 * matches the stored key; a wrong drawing keeps it open.
 */
public class PatternCheckingActivity extends BaseActivity {

    /**
     * Created in initView and queried right after each verify call through isCorrect, getMessage
     * and isFinished.
     */
    private PatternHelper patternHelper;
    private PatternLockerView patternLockerView;
    private TextView textMsg;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    public BasePresenter createPresenter() {
        // With no presenter, BaseActivity attaches and detaches nothing for this screen.
        return null;
    }

    @Override
    public void initData() {
        patternLockerView.setOnPatternChangedListener(new OnPatternChangeListener() {
            @Override
            public void onStart(@NonNull PatternLockerView view) {
            }

            @Override
            public void onChange(@NonNull PatternLockerView view, @NonNull List<Integer> hits) {
            }

            @Override
            public void onComplete(@NonNull PatternLockerView view, @NonNull List<Integer> hits) {
                // The lock view is given the negation of isCorrect, so true goes with a wrong
                // drawing. The text colour also follows isCorrect, while closing follows
                // isFinished, a separate answer of the helper.
                patternHelper.verify(PatternCheckingActivity.this, hits);
                view.updateStatus(!patternHelper.isCorrect());
                textMsg.setText(patternHelper.getMessage());
                textMsg.setTextColor(ContextCompat.getColor(PatternCheckingActivity.this,
                        patternHelper.isCorrect() ? R.color.colorPrimaryDark : R.color.color_red));
                if (patternHelper.isFinished()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onClear(@NonNull PatternLockerView view) {
            }
        });
    }

    @Override
    public void initView() {
        // Needs the content view already set, which onCreate does first; without it the toolbar
        // cannot be found.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();

        toolbar.setTitle(getString(R.string.check_gesture_password));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Back closes the screen without setResult, so the caller gets the default
        // RESULT_CANCELED.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        patternHelper = new PatternHelper();
        patternLockerView = findViewById(R.id.pattern_lock_view);
        textMsg = findViewById(R.id.textMsg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_checking);
        // initView must run before initData, because the listener uses the lock view and the
        // helper that initView creates.
        initView();
        initData();
    }
}
