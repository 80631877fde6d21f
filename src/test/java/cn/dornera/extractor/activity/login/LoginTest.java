package cn.dornera.extractor.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppPreferences;

import backend.BackendRule;

import cn.dornera.extractor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The view of the login SDK's page whose text is the given one. */
    private static View pageView(Dialog page, String text) {
        ViewGroup root = (ViewGroup) page.findViewById(android.R.id.content);
        ViewGroup body = (ViewGroup) root.getChildAt(0);
        for (int i = 0; i < body.getChildCount(); i++) {
            View child = body.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no " + text + " on the login page");
    }

    @Test
    public void oneKeyLoginStoresTheServersUserAndReturnsOk() throws Exception {
        OneKeyLoginActivity login = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();
        Button loginButton = (Button) pageView(ShadowDialog.getLatestDialog(), "一键登录");
        loginButton.performClick();
        AppPreferences prefs = AppPreferences.getInstance(login);
        backend.await(login::isFinishing);

        assertEquals("138****8000", prefs.getUserName());
        assertEquals("10001", prefs.getUserId());
        assertTrue(!prefs.getToken().isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void smsLoginFromTheLoginPageSendsPhoneAndCode() throws Exception {
        OneKeyLoginActivity login = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();
        Dialog page = ShadowDialog.getLatestDialog();
        pageView(page, login.getString(R.string.switch_msg)).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(OneKeyLoginActivity.SMS_LOGIN_REQUEST_CODE, request.requestCode);
        assertTrue(!page.isShowing());

        MessageActivity sms = Robolectric.buildActivity(MessageActivity.class, request.intent).setup().get();
        ((EditText) sms.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) sms.findViewById(R.id.et_code)).setText("12x4");
        sms.findViewById(R.id.btn_login).performClick();
        backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        ((EditText) sms.findViewById(R.id.et_code)).setText("1234");
        sms.findViewById(R.id.btn_login).performClick();
        backend.await(sms::isFinishing);
        assertEquals("139****5678", AppPreferences.getInstance(sms).getUserName());

        shadowOf(login).receiveResult(request.intent, shadowOf(sms).getResultCode(), shadowOf(sms).getResultIntent());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }
}
