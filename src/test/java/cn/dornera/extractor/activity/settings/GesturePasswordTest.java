/*
 * Tests the gesture-password flow for websites. A row on SecretSettingActivity opens the switch
 * screen, WebSiteGesturePwdActivity, whose icon shows whether a pattern is stored. Tapping the
 * switch starts PatternLockerActivity to set a pattern when the switch is off, or
 * PatternCheckingActivity to confirm removal when it is on, both for a result that the test hands
 * back with `receiveResult`. The `draw` helper turns a list of cell numbers into one real touch
 * stroke on the 3x3 grid, and the stored key is the cell numbers written as a string.
 */
package cn.dornera.extractor.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppPreferences;

import cn.dornera.extractor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GesturePasswordTest {

    @Before
    public void resetSingleton() {
        // Drops the cached preferences object so `getInstance` builds a new one for this test
        // instead of keeping state from an earlier test.
        AppPreferences.instance = null;
    }

    private static AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Draws the cells (0..8, row by row) with one finger stroke on the 3x3 grid. */
    private static void draw(View view, int... cells) {
        // The grid is taken as square, sized by the view's smaller side. For example, a 900x1200
        // view gives 300 px cells, and cell 5 (column 2, row 1) is touched at its centre (750,
        // 450).
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // All events share the stroke's down time `t`, and their event times rise by 1 ms per
            // point, so the grid sees one continuous gesture.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            float x = (cells[i] % 3 + 0.5f) * cell;
            float y = (cells[i] / 3 + 0.5f) * cell;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            // The stroke ends with an UP at the last point 1 ms later. A single cell yields DOWN
            // then UP, which the tests use as a plain tap.
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    private static WebSiteGesturePwdActivity openSwitchScreen() {
        SecretSettingActivity settings = Robolectric.buildActivity(SecretSettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_website_secret_setting).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(WebSiteGesturePwdActivity.class, next).setup().get();
    }

    private static int icon(Activity activity) {
        ImageView iv = activity.findViewById(R.id.iv_gesture_switch);
        // The switch state is read from the drawable resource the icon was created from, not from
        // any stored flag.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    private static String message(Activity activity) {
        return ((TextView) activity.findViewById(R.id.textMsg)).getText().toString();
    }

    @Test
    public void twoEqualPatternsSetThePasswordAndTurnTheSwitchOn() {
        WebSiteGesturePwdActivity switchScreen = openSwitchScreen();
        // With no key stored the switch starts closed, so tapping it must open the locker that
        // sets a pattern.
        assertEquals(R.drawable.close_image, icon(switchScreen));
        switchScreen.findViewById(R.id.iv_gesture_switch).performClick();
        ShadowActivity.IntentForResult request = shadowOf(switchScreen).getNextStartedActivityForResult();
        assertEquals(PatternLockerActivity.class.getName(), request.intent.getComponent().getClassName());

        PatternLockerActivity locker = Robolectric.buildActivity(PatternLockerActivity.class, request.intent).setup().get();
        View grid = locker.findViewById(R.id.pattern_lock_view);
        draw(grid, 0, 1, 2, 5);
        // The first pattern of four cells is kept, and the screen asks for it a second time.
        assertEquals("请再次绘制解锁图案", message(locker));
        draw(grid, 0, 1, 2, 5);
        assertEquals("手势密码设置成功", message(locker));
        // The stored key is the drawn cells in order, 0,1,2,5 giving "0125".
        assertEquals("0125", prefs().getWebSiteGesturePwdKey());
        draw(grid, 4); // the next touch closes the finished screen
        assertTrue(locker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(locker).getResultCode());

        // Hands the result back as the real return would, so the switch screen refreshes its icon
        // from the new state.
        shadowOf(switchScreen).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(R.drawable.open_image, icon(switchScreen));
    }

    @Test
    public void aTooShortOrDifferentSecondPatternIsRefused() {
        // Built without an intent, since only the locker's own checks are tested here.
        PatternLockerActivity locker = Robolectric.buildActivity(PatternLockerActivity.class).setup().get();
        View grid = locker.findViewById(R.id.pattern_lock_view);
        // Three cells are below the minimum of four, so nothing is kept as a first pattern.
        draw(grid, 0, 1, 2);
        assertEquals("至少连接4个点，请重新绘制", message(locker));
        draw(grid, 0, 1, 2, 5);
        // A too-short second attempt is refused with the same message, and the first pattern 0125
        // is still the one compared next.
        draw(grid, 0, 1);
        assertEquals("至少连接4个点，请重新绘制", message(locker));
        // 0,3,6,7 has the right length but differs from 0125, so the pattern is rejected and no
        // key is saved.
        draw(grid, 0, 3, 6, 7);
        assertEquals("与上次绘制不一致，请重新绘制", message(locker));
        assertEquals("", prefs().getWebSiteGesturePwdKey());
        // Only a screen that has finished setting a pattern closes on the next touch, so this tap
        // leaves it open.
        draw(grid, 8);
        assertFalse(locker.isFinishing());
    }

    @Test
    public void turningOffAsksForThePatternAndAWrongOneKeepsItOn() {
        // A stored key makes the switch start in the on state.
        prefs().setWebSiteGesturePwdKey("0125");
        WebSiteGesturePwdActivity switchScreen = openSwitchScreen();
        assertEquals(R.drawable.open_image, icon(switchScreen));
        switchScreen.findViewById(R.id.iv_gesture_switch).performClick();
        ShadowActivity.IntentForResult request = shadowOf(switchScreen).getNextStartedActivityForResult();
        assertEquals(PatternCheckingActivity.class.getName(), request.intent.getComponent().getClassName());

        PatternCheckingActivity checking = Robolectric.buildActivity(PatternCheckingActivity.class, request.intent).setup().get();
        View grid = checking.findViewById(R.id.pattern_lock_view);
        // 0124 differs from the stored 0125 only in its last cell and is still refused; the screen
        // stays open for another try.
        draw(grid, 0, 1, 2, 4);
        assertEquals("手势密码错误，请重新绘制", message(checking));
        assertFalse(checking.isFinishing());
        // A cancelled result keeps both the icon and the stored key unchanged.
        shadowOf(switchScreen).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(R.drawable.open_image, icon(switchScreen));
        assertEquals("0125", prefs().getWebSiteGesturePwdKey());

        // The same checking screen accepts the right pattern, finishes and reports RESULT_OK.
        draw(grid, 0, 1, 2, 5);
        assertTrue(checking.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(checking).getResultCode());
        shadowOf(switchScreen).receiveResult(request.intent, Activity.RESULT_OK, null);
        // After the OK result the switch shows closed and the stored key is empty.
        assertEquals(R.drawable.close_image, icon(switchScreen));
        assertEquals("", prefs().getWebSiteGesturePwdKey());
    }
}
