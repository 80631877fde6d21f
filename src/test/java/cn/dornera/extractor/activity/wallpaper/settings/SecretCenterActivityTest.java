package cn.dornera.extractor.activity.wallpaper.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import app.util.AppPreferences;

import cn.dornera.extractor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecretCenterActivityTest {

    @Before
    public void resetSingleton() {
        AppPreferences.instance = null;
    }

    @Test
    public void logOffClearsTheSessionAndReportsItOrAsksToLogInFirst() {
        SecretCenterActivity loggedOut = Robolectric.buildActivity(SecretCenterActivity.class).setup().get();
        loggedOut.findViewById(R.id.ll_log_off).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还没有登录", ShadowToast.getTextOfLatestToast());
        assertFalse(loggedOut.isFinishing());

        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId("42");
        prefs.setToken("t0k");
        SecretCenterActivity center = Robolectric.buildActivity(SecretCenterActivity.class).setup().get();
        center.findViewById(R.id.ll_log_off).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ios_alert_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs.getUserId());
        assertEquals("", prefs.getToken());
        assertTrue(center.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(center).getResultCode());
    }
}
