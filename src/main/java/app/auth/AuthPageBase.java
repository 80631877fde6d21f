/*
 * Supplies the shared state and helpers for configuring the one-tap login auth page of a
 * PhoneNumberAuthHelper. createPage picks a concrete page by type, the constructor stores the
 * activity, its application context and the helper, and a subclass's setupAuthPage does the actual
 * configuring. updateScreenSize fills the dp screen fields, so it must run before any code reads
 * them. createSwitchMsgView builds a text view that a subclass can register as a custom view.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dornera.extractor.R;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import app.util2.ScreenUtils;

/// 功能：抽象基类，定义授权页基础配置及样式设定

public abstract class AuthPageBase {
    public Activity activity;
    public Context context;
    public PhoneNumberAuthHelper authHelper;
    /**
     * Both dimensions are in dp and stay 0 until updateScreenSize runs; after a landscape request
     * they hold the swapped values.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * Only pageType 0 yields a page, the full-screen portrait one; any other value returns null,
     * so callers must check the result.
     */
    public static AuthPageBase createPage(int pageType, Activity activity, PhoneNumberAuthHelper authHelper) {
        //全屏竖屏样式
        if (pageType == 0) {
            return new PortraitAuthPage(activity, authHelper);
        }
        return null;
    }

    public AuthPageBase(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        // The application context is kept next to the activity; subclasses use it for resources
        // and toasts, while views are created with the activity itself.
        this.context = this.activity.getApplicationContext();
        this.authHelper = authHelper;
    }

    public abstract void setupAuthPage();

    /**
     * Returns a horizontally centred, wrap-width text view 50 dp tall showing the switch message,
     * pushed down by topOffsetDp through its top margin; for example 350 gives a 350 dp top
     * margin.
     */
    public View createSwitchMsgView(int topOffsetDp) {
        TextView textView = new TextView(activity);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(activity, 50f));
        layoutParams.setMargins(0, ScreenUtils.dp2px(context, topOffsetDp), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        textView.setText(R.string.switch_msg);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Sets screenWidth and screenHeight in dp, chosen by rotation. A forced landscape orientation
     * maps to ROTATION_90, which swaps the measured width and height. A forced portrait
     * orientation maps to ROTATION_180, which keeps them. Any other orientation keeps the
     * display's current rotation.
     */
    public void updateScreenSize(int orientation) {
        int screenWidthDp = ScreenUtils.px2dp(context, ScreenUtils.getScreenWidth(context));
        int screenHeightDp = ScreenUtils.px2dp(context, ScreenUtils.getScreenHeight(context));
        // The display's current rotation is the default, and it stays in use when the requested
        // orientation matches neither group in the first switch.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // SCREEN_ORIENTATION_BEHIND is replaced by the activity's own requested orientation.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            orientation = activity.getRequestedOrientation();
        }
        // 按请求的横竖屏方向覆盖当前旋转值
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                rotation = Surface.ROTATION_90;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
                rotation = Surface.ROTATION_180;
                break;
        }
        // Example: if the measured size is 360 by 780 dp and landscape is requested, rotation
        // becomes ROTATION_90 and the fields end up 780 wide and 360 high.
        switch (rotation) {
            case Surface.ROTATION_180:
            case Surface.ROTATION_0:
                screenWidth = screenWidthDp;
                screenHeight = screenHeightDp;
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                screenWidth = screenHeightDp;
                screenHeight = screenWidthDp;
                break;
        }
    }

    public void release() {

    }
}
