package cn.dornera.extractor.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.base.BasePresenter;
import app.util.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base of the app's screens: creates the presenter and attaches this activity as its view. The
 * subclass sets its content view, binds its views and calls initView/initData itself.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {

    public P mPresenter;
    public boolean isMember;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMember = AppPreferences.getInstance(this).isMemberShip();
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public abstract P createPresenter();

    public abstract void initView();

    public abstract void initData();

    /**
     * The channel written in the manifest's UMENG_CHANNEL meta-data, or null when there is none.
     */
    public String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "Unknown";
        }
    }

    /**
     * Whether now is after the given yyyy-MM-dd date (midnight of that day).
     */
    public boolean moreThan(String lastTime) {
        try {
            return new Date().after(new SimpleDateFormat("yyyy-MM-dd").parse(lastTime));
        } catch (Exception e) {
            return false;
        }
    }
}
