package cn.dornera.extractor.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class TTAdManagerHolderTest {

    private final StringBuilder heard = new StringBuilder();

    @Before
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
        ShadowLooper.idleMainLooper();
        TTAdManagerHolder.initWithCallback(context, callback("second"));
        ShadowLooper.idleMainLooper();
        assertEquals("first ok;second ok;", heard.toString());
    }
}
