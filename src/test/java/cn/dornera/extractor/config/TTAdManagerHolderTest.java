/*
 * Tests the static start-up holder of the ad SDK and its callbacks. Each `initWithCallback` must
 * report the outcome to its own callback, even when the SDK has already started. A callback given
 * after a failed plain `init` must still hear the failure. The static flag and stored callback are
 * reset before and after each test, so no state leaks between tests.
 */
package cn.dornera.extractor.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class TTAdManagerHolderTest {

    /**
     * Collects the callbacks in the order they fire, as "name ok;" or "name fail;", so one string
     * check covers both which callbacks ran and their order.
     */
    private final StringBuilder heard = new StringBuilder();

    /** Also after: a later test class's Application starts the SDK afresh, not after a failed start. */
    @Before
    @After
    public void reset() {
        AppPreferences.instance = null;
        TTAdManagerHolder.sInit = false;
        TTAdManagerHolder.initCallback = null;
    }

    private TTAdManagerHolder.InitCallback callback(String name) {
        return new TTAdManagerHolder.InitCallback() {
            @Override
            public void onSuccess() {
                heard.append(name).append(" ok;");
            }

            @Override
            public void onFail(int code, String msg) {
                heard.append(name).append(" fail;");
            }
        };
    }

    @Test
    public void everyInitWithCallbackHearsTheResult() {
        Context context = RuntimeEnvironment.getApplication();
        TTAdManagerHolder.initWithCallback(context, callback("first"));
        // The outcome is delivered through the main looper, so it is idled before the next call.
        ShadowLooper.idleMainLooper();
        TTAdManagerHolder.initWithCallback(context, callback("second"));
        ShadowLooper.idleMainLooper();
        // The second call comes after a successful start and is still answered with success.
        assertEquals("first ok;second ok;", heard.toString());
    }

    @Test
    public void aCallbackGivenAfterAFailedStartHearsTheFailure() {
        Context context = RuntimeEnvironment.getApplication();
        // without an ad app id the start fails; the app starts the SDK before the splash asks
        context.getSharedPreferences("wallPaper", Context.MODE_PRIVATE).edit().putString("ad_application", "").commit();
        // The plain start has no callback, so the failure can only reach the callback given
        // afterwards.
        TTAdManagerHolder.init(context);
        ShadowLooper.idleMainLooper();
        TTAdManagerHolder.initWithCallback(context, callback("splash"));
        ShadowLooper.idleMainLooper();
        assertEquals("splash fail;", heard.toString());
    }
}
