/*
 * Builds the auth page of type 0 over the real PhoneNumberAuthHelper inside a Robolectric
 * activity. One test checks the page's measured screen size, and the other checks how the SDK's
 * own click listener handles the calls it sends.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.dornera.extractor.R;

import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PortraitAuthPageTest {

    private Activity activity;
    private PhoneNumberAuthHelper helper;
    private AuthPageBase page;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        helper = PhoneNumberAuthHelper.getInstance(activity, null);
        page = AuthPageBase.createPage(0, activity, helper);
        page.setupAuthPage();
    }

    @Test
    public void onAPortraitDisplayThePageIsNarrowerThanItIsTall() {
        // Robolectric's default display is portrait, so the measured width must be below the
        // height; the message shows the size if it is not.
        assertTrue(page.screenWidth + "x" + page.screenHeight, page.screenWidth < page.screenHeight);
    }

    @Test
    public void clicksThatTheSdkSendsWithoutAPayloadAreHandled() throws Exception {
        // The SDK's click listener, as the SDK holds it.
        Field field = PhoneNumberAuthHelper.class.getDeclaredField("uiClickListener");
        // The field is private in the SDK, so reflection has to open it before it can be read.
        field.setAccessible(true);
        AuthUIControlClickListener listener = (AuthUIControlClickListener) field.get(helper);
        // A null payload and an empty payload must both be handled, because any exception thrown
        // here fails the test.
        listener.onClick("700003", activity, null);
        listener.onClick("700004", activity, "");
        // A login tap without the agreement flag asks for the agreement.
        listener.onClick("700002", activity, null);
        // The latest toast must show the app's custom_toast string.
        assertEquals(activity.getString(R.string.custom_toast), ShadowToast.getTextOfLatestToast());
    }
}
