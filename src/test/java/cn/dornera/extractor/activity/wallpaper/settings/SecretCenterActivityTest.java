/*
 * Checks that logging off from the security centre without a stored login only shows a toast: no
 * confirmation dialog appears and the screen stays open.
 */
package cn.dornera.extractor.activity.wallpaper.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.util.AppPreferences;

import cn.dornera.extractor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecretCenterActivityTest {

    @Before
    public void resetSingleton() {
        AppPreferences.instance = null;
    }

    @Test
    public void logOffWithoutLoginAsksToLogInFirst() {
        SecretCenterActivity center = Robolectric.buildActivity(SecretCenterActivity.class).setup().get();
        center.findViewById(R.id.ll_log_off).performClick();
        // Runs the posted work so the toast has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还没有登录", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertFalse(center.isFinishing());
    }
}
