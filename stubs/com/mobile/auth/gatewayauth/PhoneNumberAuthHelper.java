/*
 * Stand-in for the phone-number (one-key) login SDK com.mobile.auth.gatewayauth (not served by any
 * registry). The real SDK asks the carrier for a token of the SIM's number on its own login page.
 * This one shows a plain login page (a full-screen dialog with the configured custom views); its
 * login button hands the listener a fresh token, which the app's server (here the server stand-in)
 * turns into a login. Leaving the page reports code 700000 to the UI click listener.
 */
package com.mobile.auth.gatewayauth;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneNumberAuthHelper {

    private final TokenResultListener tokenResultListener;
    private AuthUIControlClickListener uiClickListener;
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private AuthUIConfig uiConfig = new AuthUIConfig.Builder().create();
    private Dialog loginPage;

    private PhoneNumberAuthHelper(TokenResultListener tokenResultListener) {
        this.tokenResultListener = tokenResultListener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener tokenResultListener) {
        return new PhoneNumberAuthHelper(tokenResultListener);
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        registerViews.put(name, config);
    }

    public void removeAuthRegisterViewConfig() {
        registerViews.clear();
    }

    /** Layouts registered from XML: the stand-in takes none. */
    public void removeAuthRegisterXmlConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    /** Shows the login page; its login button hands the token to the TokenResultListener. */
    public void getLoginToken(Context context, int timeout) {
        RelativeLayout page = new RelativeLayout(context);
        page.setBackgroundColor(Color.WHITE);
        float dp = context.getResources().getDisplayMetrics().density;

        TextView title = new TextView(context);
        title.setId(View.generateViewId());
        title.setText("本机号码一键登录");
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(uiConfig.navColor);
        page.addView(title, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (56 * dp)));

        Button login = new Button(context);
        login.setText("一键登录");
        RelativeLayout.LayoutParams loginParams = new RelativeLayout.LayoutParams((int) (260 * dp), ViewGroup.LayoutParams.WRAP_CONTENT);
        loginParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        loginParams.topMargin = (int) (260 * dp);
        page.addView(login, loginParams);

        TextView privacy = new TextView(context);
        privacy.setText(uiConfig.privacyText);
        RelativeLayout.LayoutParams privacyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        privacyParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        privacyParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        privacyParams.bottomMargin = (int) (40 * dp);
        page.addView(privacy, privacyParams);

        for (AuthRegisterViewConfig config : registerViews.values()) {
            if (config.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) config.view.getParent()).removeView(config.view);
            }
            page.addView(config.view);
            if (config.customInterface != null) {
                config.view.setOnClickListener(v -> config.customInterface.onClick(context));
            }
        }

        loginPage = new Dialog(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        loginPage.setContentView(page);
        loginPage.setOnCancelListener(d -> click("700000", context, "{}"));
        login.setOnClickListener(v -> {
            click("700002", context, "{\"isChecked\":true}");
            tokenResultListener.onTokenSuccess(TokenRet.toJson(TokenRet.CODE_SUCCESS, "获取token成功",
                    UUID.randomUUID().toString().replace("-", "")));
        });
        loginPage.show();
    }

    public void quitLoginPage() {
        if (loginPage != null) {
            loginPage.dismiss();
            loginPage = null;
        }
    }

    private void click(String code, Context context, String json) {
        if (uiClickListener != null) {
            uiClickListener.onClick(code, context, json);
        }
    }
}
