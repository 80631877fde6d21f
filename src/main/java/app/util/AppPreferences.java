/*
 * Persists app settings and account fields in one private SharedPreferences file and exposes a
 * typed getter, and for some keys a setter, per key. A process-wide instance comes from
 * getInstance. Each getter reads its key with a fixed default, so an unset key never fails. Each
 * setter opens an editor for one key: some use apply, which writes in the background, and others
 * use commit, which writes before returning. The display locale is held only in a field, apart
 * from the stored locale index, and resets to the system default with each new instance.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

public class AppPreferences {
    /**
     * Opened once in the constructor; the file name and private mode fix which file every key
     * below lives in.
     */
    public final SharedPreferences preferences;
    /**
     * volatile so the double-checked lock in getInstance never hands another thread a partly built
     * instance.
     */
    public static volatile AppPreferences instance;
    /**
     * Starts as the system default when the instance is built; only setLocale changes it, and it
     * is never written to preferences.
     */
    public Locale locale = Locale.getDefault();

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("wallPaper", Context.MODE_PRIVATE);
    }

    /**
     * Checks without the lock first, then again inside it, so concurrent first calls create only
     * one instance. Only the first caller's context is used; contexts passed later are ignored.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences(context);
                }
            }
        }
        return instance;
    }

    public String getAdInformationFlow() {
        // When the key was never saved, the fixed non-empty default is returned as is; the other
        // ad getters behave the same way.
        return preferences.getString("ad_information_flow", "FZCyR63mFuxekKKi1yJ+Tw==");
    }

    public boolean isShowAd() {
        return preferences.getBoolean("show_ad", true);  // 默认显示广告
    }

    public int getRoleAge() {
        return preferences.getInt("role_age", 2);
    }

    public String getAdApplication() {
        return preferences.getString("ad_application", "xAhueV1x/caB/uXsw4zpOQ==");
    }

    public String getExpireTime() {
        return preferences.getString("expireTime", "1990-01-01 15:51:55");
    }

    public String getFileThirdUrl(){
        // An empty string means no URL is stored; the same holds for the two URL getters below.
        return preferences.getString("file_third_url","");
    }

    public String getFileOneUrl(){
        return preferences.getString("file_one_url","");
    }

    public String getFileTwoUrl(){
        return preferences.getString("file_two_url","");
    }

    public String getAdFullScreenManner() {
        return preferences.getString("ad_full_screen_manner", "ceVTHrsOMTk7ajUUpu0vNQ==");
    }

    public String getAdInsertFullScreen() {
        return preferences.getString("ad_insert_full_screen", "1zDF8ay4lL8EmuDbiu0n9w==");
    }

    public boolean isCoolStart() {
        return preferences.getBoolean("is_cool_start", false);
    }

    public boolean isMemberShip() {
        return preferences.getBoolean("isMemberShip", false);
    }

    public boolean isFirstInstall() {
        return preferences.getBoolean("is_first_install", true); // 默认首次安装
    }

    public Integer getMemberType() {
        // Stored as an int and boxed on return, so the result is never null; -1 when unset.
        return preferences.getInt("memberType", -1);
    }

    public Set<String> getNewAppIds() {
        // Returns null when the key was never saved. Under the SharedPreferences contract the
        // returned set must not be modified, so copy it before changing it.
        return preferences.getStringSet("new_app_id", null);
    }

    public String getAdRewardVideo() {
        return preferences.getString("ad_reward_video", "Pr+nXp0hL0l9Or9hUvYevw==");
    }

    public String getPassword() {
        return preferences.getString("password", "");
    }

    public String getSecret() {
        return preferences.getString("secret", "");
    }

    public float getTransformFactor1() {
        // Returns 0f when unset, as do the other two transform factors.
        return preferences.getFloat("transform_factor_1", 0f);
    }

    public int getSex() {
        return preferences.getInt("sex", 2);
    }

    public int getLocaleIndex(){
        // Read straight from preferences and independent of the in-memory locale returned by
        // getLocale.
        return preferences.getInt("locale",0);
    }

    public Locale getLocale() {
        return locale;
    }

    public String getToken() {
        return preferences.getString("token", "");
    }

    public float getTransformFactor2() {
        return preferences.getFloat("transform_factor_2", 0f);
    }

    public float getTransformFactor3() {
        return preferences.getFloat("transform_factor_3", 0f);
    }

    public String getUserId() {
        return preferences.getString("user_id", "");
    }

    public String getVideoPath() {
        return preferences.getString("video_path", "");
    }

    public String getUserName() {
        return preferences.getString("user_name", "");
    }

    public String getWebSiteGesturePwdKey() {
        return preferences.getString("web_site_gesture_pwd_key", "");
    }

    public boolean hasClickHelp() {
        return preferences.getBoolean("has_click_help", false);
    }

    // 设置方法
    public void setToken(String token) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("token", token);
        editor.apply();
    }

    public void setExpireTime(String expireTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("expireTime", expireTime);
        editor.apply();
    }

    public void setShowAd(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("show_ad", value);
        editor.apply();
    }

    public void setRoleAge(int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("role_age", value);
        // commit writes to disk before returning, unlike the apply calls used by most other
        // setters; its boolean result is discarded.
        editor.commit();
    }

    public void setHasClickHelp(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("has_click_help", value);
        editor.apply();
    }

    public void setFirstRoleSet(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("is_first_role_set", value);
        editor.commit();
    }

    public void setMemberShip(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isMemberShip", value);
        editor.apply();
    }

    public void setNewAppIds(Set<String> value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet("new_app_id", value);
        editor.commit();
    }

    /**
     * putInt unboxes the Integer, so a null argument throws NullPointerException.
     */
    public void setMemberType(Integer value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("memberType", value);
        editor.apply();
    }

    public void setSex(int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("sex", value);
        editor.commit();
    }

    public void saveLastAdLoadDate() {
        // Day granularity in the device's default time zone; isLastAdLoadDateStale formats the
        // same way, so the two strings compare directly.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDate = sdf.format(new Date());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("last_ad_load_date", currentDate);
        editor.apply();
    }

    public void setCoolStart(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("is_cool_start", value);
        editor.apply();
    }

    public void setUserName(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user_name", value);
        editor.apply();
    }

    public void setUserId(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user_id", value);
        editor.commit();
    }

    public void setWebSiteGesturePwdKey(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("web_site_gesture_pwd_key", value);
        editor.apply();
    }

    public void setFirstInstall(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("is_first_install", value);
        editor.commit();
    }

    public void setLocale(Locale locale) {
        // Only the field changes; the value is lost when the process restarts and a new instance
        // is built.
        this.locale = locale;
    }

    public boolean isLastAdLoadDateStale() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDate = sdf.format(new Date());
        // Stale when nothing was saved, since the empty default never equals a formatted day, or
        // when the saved day differs from today; a value saved late one evening reads as stale
        // after midnight.
        return !currentDate.equals(preferences.getString("last_ad_load_date", ""));
    }

    public void setPassword(String password) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("password", password);
        editor.apply();
    }
}
