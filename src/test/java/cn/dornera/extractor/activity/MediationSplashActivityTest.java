/*
 * Robolectric tests that start the splash activity and check where it leads. On a first run it
 * shows a consent dialog: agreeing shows a splash ad and then opens the main screen, and declining
 * closes the app. The dialog's two links open the agreement and privacy pages. Later starts skip
 * the dialog and let the backend's answers decide whether an ad appears and whether a stored
 * membership still holds. The AppPreferences flags are the state these paths share, and
 * `runSplash` drives the main looper's clock and the backend rule until the splash finishes.
 */
package cn.dornera.extractor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.util.AppPreferences;
import app.util2.PrivacyPolicyDialog;

import backend.BackendRule;

import cn.dornera.extractor.MainActivity2;
import cn.dornera.extractor.PrivacyActivity;
import cn.dornera.extractor.R;
import cn.dornera.extractor.UserAgreementActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MediationSplashActivityTest {

    /**
     * The rule stands behind the server the splash queries, and tests change its answers through
     * `backend.server` before the splash starts.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private android.app.Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears the dialog's static instance so a dialog left over from an earlier test's
        // activity is not reused by this test's splash.
        PrivacyPolicyDialog.setInstance(null);
    }

    /** A later start: a new process whose Application starts after the first run's consent. */
    private void laterStart() {
        // The flag must be cleared before `onCreate` runs again, so the Application's startup sees
        // a run that comes after consent, as a fresh process would.
        AppPreferences.getInstance(app).setFirstInstall(false);
        app.onCreate();
    }

    /** Runs the splash (its delayed work on the app's clock, the server's answers) until it finishes. */
    private MediationSplashActivity runSplash(Runnable onStart) throws InterruptedException {
        // `setup()` takes the activity through create, start and resume, so the consent dialog or
        // the server query is already under way when `onStart` runs.
        MediationSplashActivity splash = Robolectric.buildActivity(MediationSplashActivity.class).setup().get();
        onStart.run();
        // Each time the condition is checked it moves the main looper's clock on by 200 ms, so the
        // splash's posted delays fire, and it reports whether the splash has finished.
        backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return splash.isFinishing();
        });
        return splash;
    }

    private void assertOpensTheMainScreenOnce() {
        // `getNextStartedActivity` removes the intent it returns from the queue, so the null on
        // the next call proves the main screen was started exactly once.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static boolean showedTheSplashAd(MediationSplashActivity splash) {
        ViewGroup content = splash.findViewById(R.id.fl_content);
        // A shown ad is recognised as exactly one child in `fl_content`, a TextView carrying the
        // ad label. The count is checked first, so an empty container never reaches the cast.
        return content.getChildCount() == 1 && "广告".contentEquals(((TextView) content.getChildAt(0)).getText());
    }

    @Test
    public void firstRunAgreeingGoesThroughTheSplashAdToTheMainScreen() throws Exception {
        // The dialog must already be showing when the splash is set up. Its agree button is
        // checked by its label and then clicked.
        MediationSplashActivity splash = runSplash(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("同意并继续", ((TextView) dialog.findViewById(R.id.tv_privacy_agree)).getText().toString());
            dialog.findViewById(R.id.tv_privacy_agree).performClick();
        });
        assertTrue(showedTheSplashAd(splash));
        assertOpensTheMainScreenOnce();
        // Agreeing clears the first-install flag, so the next start counts as a later start.
        assertFalse(AppPreferences.getInstance(app).isFirstInstall());
    }

    @Test
    public void firstRunDecliningClosesTheApp() {
        // Declining needs no server answer, so a plain `idle()` of the main looper is enough to
        // run the posted finish.
        MediationSplashActivity splash = Robolectric.buildActivity(MediationSplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_disagree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // No activity is started and the first-install flag stays set, so the next launch asks for
        // consent again.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(AppPreferences.getInstance(app).isFirstInstall());
    }

    @Test
    public void consentLinksOpenTheAgreementAndThePrivacyPolicy() throws Exception {
        Robolectric.buildActivity(MediationSplashActivity.class).setup();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_content);
        Spanned text = (Spanned) content.getText();
        // `links[0]` is checked to cover the agreement title and must open UserAgreementActivity;
        // `links[1]` must open PrivacyActivity.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(content);
        Intent agreement = shadowOf(app).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        Thread.sleep(350); // the two links share a 300 ms click guard
        links[1].onClick(content);
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());

        // Each page is built from the intent the link started, so the test checks what the link
        // actually sent: the toolbar title and the bundled asset page loaded in the WebView.
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        assertEquals("隐私政策", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("file:///android_asset/privacy_policy.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        UserAgreementActivity agreementPage = Robolectric.buildActivity(UserAgreementActivity.class, agreement).setup().get();
        assertEquals("file:///android_asset/user_agreement.html",
                shadowOf((WebView) agreementPage.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void laterStartQueriesTheAdSwitchThenShowsTheSplashAd() throws Exception {
        laterStart();
        // On a later start no consent dialog may appear before the server is asked.
        MediationSplashActivity splash = runSplash(() -> assertNull(ShadowDialog.getLatestDialog()));
        assertTrue(showedTheSplashAd(splash));
        assertOpensTheMainScreenOnce();
        // The server's ad switch, on by default in the backend, is stored in the preferences.
        assertTrue(AppPreferences.getInstance(app).isShowAd());
    }

    @Test
    public void laterStartWithTheAdSwitchOffGoesStraightToTheMainScreen() throws Exception {
        // The switch is turned off before the splash starts, so the first query already receives
        // it.
        backend.server.adEnable = false;
        laterStart();
        MediationSplashActivity splash = runSplash(() -> { });
        assertFalse(showedTheSplashAd(splash));
        assertOpensTheMainScreenOnce();
        assertFalse(AppPreferences.getInstance(app).isShowAd());
    }

    @Test
    public void storedExpiryDecidesWhetherAMemberIsAskedAgain() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(app);
        // With a far-future expiry the stored membership is still valid, so the splash shows no ad
        // and the member keeps the flag.
        prefs.setMemberShip(true);
        prefs.setExpireTime("2999-01-01 00:00:00");
        laterStart();
        MediationSplashActivity member = runSplash(() -> { });
        assertFalse(showedTheSplashAd(member));
        assertOpensTheMainScreenOnce();
        assertTrue(prefs.isMemberShip());

        // an expiry the launcher cannot read counts as expired: the server is asked, and says no
        prefs.setExpireTime("null");
        // A second splash in the same test: the queue of started intents was emptied by the
        // earlier check, so `assertOpensTheMainScreenOnce` sees only this run's start.
        MediationSplashActivity expired = runSplash(() -> { });
        assertTrue(showedTheSplashAd(expired));
        assertOpensTheMainScreenOnce();
        // The server's "no" clears the stored membership, and the ad shows again.
        assertFalse(prefs.isMemberShip());
    }
}
