/*
 * Lets the user pick a sex and an age group in two radio groups, which start with the values
 * stored in AppPreferences checked. A stored value selects a button by its position in sexIds or
 * ageIds. On confirm, the position of the checked button in its group is written back, so both
 * values stay indexes from 0 to 2. The same two values are returned as int extras with RESULT_OK.
 */
package cn.dornera.extractor.activity.common;

import app.base.BasePresenter;

import app.util.AppPreferences;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import cn.dornera.extractor.R;
import cn.dornera.extractor.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Choice of the preferred sex and age (0 or 1, 2 = unset). Confirming stores both and returns them
 * as the int extras "sex" and "age" with RESULT_OK.
 */
public class RoleActivity extends BaseActivity implements View.OnClickListener {

    private RadioGroup rgSex;
    private RadioGroup rgAge;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // When the soft keyboard opens, the window pans instead of resizing.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.favorite_setting));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        rgSex = findViewById(R.id.rg_sex);
        rgAge = findViewById(R.id.rg_age);
        // Index i of each array is the button for stored value i, so a stored value outside 0 to 2
        // would overflow these arrays.
        int[] sexIds = {R.id.rb_sex_0, R.id.rb_sex_1, R.id.rb_sex_2};
        int[] ageIds = {R.id.rb_age_0, R.id.rb_age_1, R.id.rb_age_2};
        rgSex.check(sexIds[AppPreferences.getInstance(this).getSex()]);
        rgAge.check(ageIds[AppPreferences.getInstance(this).getRoleAge()]);
    }

    @Override
    public void initData() {
        Button btConfirm = findViewById(R.id.bt_confirm);
        btConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // indexOfChild gives the button's position among the group's direct children. This agrees
        // with the arrays above only while the layout keeps the three buttons as direct children
        // in the same order; checking rb_age_2 gives age 2.
        int sex = rgSex.indexOfChild(findViewById(rgSex.getCheckedRadioButtonId()));
        int age = rgAge.indexOfChild(findViewById(rgAge.getCheckedRadioButtonId()));
        AppPreferences.getInstance(this).setSex(sex);
        AppPreferences.getInstance(this).setRoleAge(age);
        // The caller receives the same values that were just stored.
        setResult(RESULT_OK, new Intent().putExtra("sex", sex).putExtra("age", age));
        finish();
    }
}
