/*
 * Screen where the user draws an unlock pattern on a grid. onCreate sets the layout, then initView
 * binds the toolbar and finds the locker view, indicator view and message text, and then initData
 * attaches the pattern listener; the listener needs those views, so the order matters. Each
 * finished drawing goes to a PatternHelper, and its verdict sets the locker's error state, the
 * indicator and the coloured message. A correct pattern sets RESULT_OK for the caller. The
 * activity closes itself only when a new drawing starts after the helper reports it is finished.
 */
package cn.dornera.extractor.activity.settings;

import app.base.BasePresenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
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
import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import helper.PatternHelper;

public class PatternLockerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initView and queried after every finished drawing for its verdict, message and
     * finished state.
     */
    private PatternHelper patternHelper;
    private PatternLockerView patternLockerView;
    private PatternIndicatorView patternIndicatorView;
    private TextView textMsg;

    /**
     * Set to this activity in initView and passed to the helper's check call.
     */
    private Context mContext;

    /**
     * Written directly by PatternLockerActivity_ViewBinding, so it cannot be private.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * This screen supplies no presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }



    /**
     * judging is password finished
     */
    private void finishIfNeeded() {
        // Runs at the start of each new drawing, so once the helper reports finished, the next
        // touch closes the screen instead of starting another attempt.
        if (patternHelper.isFinished()) {
            finish();
        }
    }

    /**
     * judging is password ok
     *
     * @param hits password
     */
    private boolean isPatternOk(List<Integer> hits) {
        // The verdict is read only after check has processed these hits.
        patternHelper.check(mContext, hits);
        return patternHelper.isCorrect();
    }

    /**
     * update message and color
     */
    private void updateMsg() {
        textMsg.setText(patternHelper.getMessage());
        // Uses colorPrimaryDark for a correct pattern and color_red otherwise, matching the error
        // state set on the two views.
        textMsg.setTextColor(patternHelper.isCorrect()
                ? ContextCompat.getColor(this, R.color.colorPrimaryDark) : ContextCompat.getColor(this, R.color.color_red));
    }

    @Override
    public void initData() {
        // patternLockerView comes from initView; if initData ran first it would still be null and
        // this call would throw.
        patternLockerView.setOnPatternChangedListener(new OnPatternChangeListener() {
            @Override
            public void onStart(@NonNull PatternLockerView view) {
                finishIfNeeded();
            }

            @Override
            public void onChange(@NonNull PatternLockerView view, @NonNull List<Integer> hits) {

            }

            @Override
            public void onComplete(@NonNull PatternLockerView view, @NonNull List<Integer> hits) {

                boolean isOk = isPatternOk(hits);

                // Both calls take an error flag, so the verdict is inverted: a wrong pattern
                // passes true and a correct one passes false.
                view.updateStatus(!isOk);
                patternIndicatorView.updateState(hits, !isOk);
                updateMsg();

                // Only success sets a result, and the screen stays open. A later Back press still
                // returns RESULT_OK, while leaving without a correct pattern keeps Android's
                // default RESULT_CANCELED.
                if (isOk) {
                    setResult(RESULT_OK);
                }

            }

            @Override
            public void onClear(@NonNull PatternLockerView view) {

            }

        });
    }

    @Override
    public void initView() {
        // Must run before the toolbar is used, because it fills the toolbar field through the
        // generated binding.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();

        toolbar.setTitle(getString(R.string.set_gesture_password));
        // Must come before getSupportActionBar, which then returns the action bar built from this
        // toolbar.
        setSupportActionBar(toolbar);
        //显示箭头
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        //箭头点击事件
        toolbar.setNavigationOnClickListener(v -> onBackPressed());


        // mContext and patternHelper are set here, before initData's listener can call
        // isPatternOk.
        mContext = this;
        patternHelper = new PatternHelper();

        patternLockerView = findViewById(R.id.pattern_lock_view);
        patternIndicatorView = findViewById(R.id.pattern_indicator_view);
        textMsg = findViewById(R.id.textMsg);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout first, then views, then listeners, since each step depends on the one before it.
        setContentView(R.layout.activity_pattern_locker);
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {

    }
}
