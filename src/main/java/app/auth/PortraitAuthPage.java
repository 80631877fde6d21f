/*
 * Configures the full-screen portrait one-tap login page on the shared PhoneNumberAuthHelper in
 * one pass of setupAuthPage. It first installs a click listener that logs checkbox and agreement
 * events, warns on login without consent, and closes the page and the activity on the back codes.
 * It then replaces any custom view registrations with a single switch to SMS login. Finally it
 * resolves the orientation, measures the screen in dp, derives the privacy alert size from it and
 * applies the finished AuthUIConfig.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.dornera.extractor.R;
import cn.dornera.extractor.activity.login.MessageActivity;

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.json.JSONException;
import org.json.JSONObject;

/// 功能：全屏竖屏授权页配置，设置授权页UI、事件监听及隐私弹窗配置

public class PortraitAuthPage extends AuthPageBase {

    public PortraitAuthPage(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void setupAuthPage() {
        // The SDK reports each control event as a string code with an optional JSON payload; codes
        // not handled below fall through to the default case and are ignored.
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                // An empty or missing payload leaves an empty object.
                JSONObject jsonObj = new JSONObject();
                try {
                    if (!TextUtils.isEmpty(jsonString)) {
                        jsonObj = new JSONObject(jsonString);
                    }
                } catch (JSONException exception) {
                    // Malformed JSON also falls back to an empty object, so the opt lookups below
                    // then return false or an empty string instead of throwing.
                    jsonObj = new JSONObject();
                }
                switch (code) {
                    // check box 状态变化
                    case "700003":
                        Log.e("全屏竖屏样式", "checkbox状态变为" + jsonObj.optBoolean("isChecked"));
                        break;
                    // 协议点击事件
                    case "700004":
                        // Agreement clicks log the name and url taken from the payload, which are
                        // empty strings when absent.
                        Log.e("全屏竖屏样式", "点击协议，name: " + jsonObj.optString("name")
                                + ", url: " + jsonObj.optString("url"));
                        break;
                    // 切换到其他登录方式（例如：短信）
                    case "700001":
                        Log.e("全屏竖屏样式", "点击了授权页默认切换其他登录方式");
                        break;
                    // 登录
                    case "700002":
                        // A missing isChecked counts as false, so a login click with no payload
                        // also shows the custom toast.
                        if (!jsonObj.optBoolean("isChecked")) {
                            Toast.makeText(PortraitAuthPage.this.context, R.string.custom_toast, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // 点击返回键或者点击左上角返回键
                    case "700000":
                        Log.e("全屏竖屏样式", "点击了授权页默认返回按钮");
                        // Back handling quits the login page and then finishes the host activity;
                        // codes 700010 and 700011 do the same for the cases where back is left to
                        // the caller.
                        authHelper.quitLoginPage();
                        activity.finish();
                        break;
                    // 使用用户调用userControlAuthPageCancel方法后使用左上角返回按钮返回交由sdk接入方控制
                    case "700010":
                        Log.e("全屏竖屏样式", "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                        authHelper.quitLoginPage();
                        activity.finish();
                        break;
                    // 使用用户调用userControlAuthPageCancel方法后使用物理返回键返回交由sdk接入方控制
                    case "700011":
                        Log.e("全屏竖屏样式", "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                        authHelper.quitLoginPage();
                        activity.finish();
                        break;
                    default:
                        break;
                }
            }
        });
        // All four kinds of previously registered custom and privacy views are removed first, so
        // the helper holds only the switch view added below.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        authHelper.removePrivacyAuthRegisterViewConfig();
        authHelper.removePrivacyRegisterXmlConfig();
        // The switch message view is placed with a 350 dp top margin in root view id 0.
        AuthRegisterViewConfig switchMsgViewConfig = new AuthRegisterViewConfig.Builder()
                .setView(createSwitchMsgView(350)).setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // Opens the SMS login screen with request code 1002, so its result comes
                        // back to this activity's onActivityResult, then closes the auth page.
                        Intent intent = new Intent(activity, MessageActivity.class);
                        activity.startActivityForResult(intent, 1002);
                        authHelper.quitLoginPage();
                    }
                })
                .build();
        // 设置切换到短信登录
        authHelper.addAuthRegistViewConfig("switch_msg", switchMsgViewConfig);
        // On API 26 only, SCREEN_ORIENTATION_BEHIND is passed instead, and updateScreenSize swaps
        // it for the activity's requested orientation.
        int orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Only API 26 exactly takes this branch; every other level requests sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        // This must run before w and h are computed, since they read the screen fields it sets.
        updateScreenSize(orientation);
        // The privacy alert is half the screen height and three quarters of the width: for 360 by
        // 780 dp, h is 390 and w is 1080 / 4 = 270.
        int h = (int) (screenHeight / 2f);
        int w = (int) (screenWidth * 3 / 4f);
        // 设置授权页面
        AuthUIConfig config = new AuthUIConfig.Builder()
                .setPrivacyBefore("阅读同意") //协议前置文字
                .setPrivacyOffsetY_B(100)
                //协议 1
                .setAppPrivacyOne("《隐私政策条款》", context.getString(R.string.privacy_url))
                .setAppPrivacyColor(ContextCompat.getColor(activity, R.color.black), Color.parseColor("#002E00")) //协议内容默认颜色与一般协议文字颜色
                .setPrivacyOneColor(Color.RED) //第一个协议颜色
                .setPrivacyTwoColor(Color.BLUE) //第二个协议颜色
                .setPrivacyThreeColor(Color.BLUE) //第三个协议颜色
                .setPrivacyOperatorColor(Color.GREEN) //运营商协议颜色

                .setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》") //增加协议名称前缀后缀
                .setSwitchAccHidden(true) //一键登录页隐藏切换按钮
                .setLogBtnToastHidden(true)
                //一键登录页导航栏UI配置
                .setNavColor(Color.parseColor("#026ED2")) //导航颜色
                .setStatusBarColor(Color.parseColor("#026ED2")) //状态栏颜色
                .setWebViewStatusBarColor(Color.parseColor("#026ED2")) //协议页状态栏颜色
                .setLightColor(true) //状态栏文字颜色
                .setBottomNavColor(0)
                .setWebNavTextSizeDp(20)

                .setAuthPageActIn("in_activity", "out_activity") //授权页打开关闭动画
                .setAuthPageActOut("in_activity", "out_activity")

                .setProtocolShakePath("protocol_shake") //勾选框点击抖动动画

                //授权页背景
                .setPageBackgroundPath("page_background_color")

                //Logo及登录按钮
                .setLogoImgPath("mytel_app_launcher")
                .setLogBtnBackgroundPath("login_btn_bg")

                //授权页横竖屏设置
                .setScreenOrientation(orientation)
                //弹窗模式设置
                .setPrivacyAlertIsNeedShow(true) //开启隐私协议弹窗模式
                .setPrivacyAlertIsNeedAutoLogin(true) //弹窗模式下点击协议同意按钮自动登录
                .setPrivacyAlertBackgroundColor(Color.WHITE) //弹窗颜色
                .setPrivacyAlertMaskAlpha(0.5f) //弹窗蒙层透明度，0-1
                .setPrivacyAlertAlignment(Gravity.CENTER)//弹窗位置
                .setPrivacyAlertWidth(w) //弹窗宽度
                .setPrivacyAlertHeight(h) //弹窗高度
                .setPrivacyAlertCornerRadiusArray(new int[]{10, 10, 10, 10}) //弹窗圆角
                .setPrivacyAlertTitleTextSize(15) //弹窗标题字体大小
                .setPrivacyAlertTitleColor(Color.BLACK) //弹窗标题字体颜色
                .setPrivacyAlertContentTextSize(12) //弹窗隐私栏协议字体大小
                .setPrivacyAlertContentColor(Color.RED) //弹窗隐私栏协议字体颜色
                .setPrivacyAlertContentHorizontalMargin(40) //弹窗隐私栏左右边距
                .setPrivacyAlertContentVerticalMargin(30) //弹窗隐私栏上下边距
                .setPrivacyAlertBtnTextColor(Color.WHITE) //弹窗按钮字体颜色
                .setPrivacyAlertBtnTextColorPath("privacy_alert_btn_color") //弹窗按钮字体颜色选择器地址
                .setPrivacyAlertEntryAnimation("in_activity") //弹窗模式进入动画
                .setPrivacyAlertExitAnimation("out_activity") //弹窗模式退出动画

                .create();
        // Applied last so the helper receives the fully built configuration, with the alert sizes
        // and orientation resolved above.
        authHelper.setAuthUIConfig(config);
    }
}
