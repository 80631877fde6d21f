/*
 * Tests the "other settings" screen and the screens it opens. The favourite row starts
 * RoleActivity for a result that sets the shown sex and age. The cache row shows the real size of
 * the app's cache directory and clears it. The share row sends a chooser, and the exit and
 * security-centre paths clear the login and return RESULT_OK. The preferences singleton is rebuilt
 * before each test, so user id, token and role start empty.
 */
package cn.dornera.extractor.activity.wallpaper.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.util.AppPreferences;

import cn.dornera.extractor.R;
import cn.dornera.extractor.activity.common.RoleActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherSettingActivityTest {

    private AppPreferences prefs;

    @Before
    public void resetSingleton() {
        AppPreferences.instance = null;
        prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    private static OtherSettingActivity open() {
        return Robolectric.buildActivity(OtherSettingActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks sex and age on the role screen the favourite row opens, and hands its result back. */
    private static void chooseRole(OtherSettingActivity settings, int sexButton, int ageButton) {
        // Drives the whole round trip: the row's request is caught, RoleActivity is built from
        // that intent, two radio buttons are checked and confirmed, and the role's own result code
        // and data are handed back so the settings screen updates as it would on return.
        settings.findViewById(R.id.ll_favorite).performClick();
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(RoleActivity.class.getName(), request.intent.getComponent().getClassName());
        RoleActivity role = Robolectric.buildActivity(RoleActivity.class, request.intent).setup().get();
        ((RadioButton) role.findViewById(sexButton)).setChecked(true);
        ((RadioButton) role.findViewById(ageButton)).setChecked(true);
        role.findViewById(R.id.bt_confirm).performClick();
        assertTrue(role.isFinishing());
        shadowOf(settings).receiveResult(request.intent, shadowOf(role).getResultCode(), shadowOf(role).getResultIntent());
    }

    @Test
    public void theRoleChoiceShowsInOtherSettingsAndIsKept() {
        OtherSettingActivity settings = open();
        // Before any choice both values show the "not set" label.
        assertEquals("未设置", text(settings, R.id.tv_favorite_sex));

        chooseRole(settings, R.id.rb_sex_1, R.id.rb_age_0);
        assertEquals("女", text(settings, R.id.tv_favorite_sex));
        assertEquals("青年", text(settings, R.id.tv_favorite_age));
        // A newly opened screen shows the same sex, so the choice is stored and not only
        // displayed.
        assertEquals("女", text(open(), R.id.tv_favorite_sex));

        // `rb_sex_2` and `rb_age_2` map back to the "not set" label for both values.
        chooseRole(settings, R.id.rb_sex_2, R.id.rb_age_2);
        assertEquals("未设置", text(settings, R.id.tv_favorite_sex));
        assertEquals("未设置", text(settings, R.id.tv_favorite_age));
    }

    @Test
    public void theCacheShowsItsRealSizeAndClearingEmptiesIt() throws IOException {
        File cacheDir = RuntimeEnvironment.getApplication().getCacheDir();
        // The file sits in a subfolder, so the shown size counts nested files too. 2048 bytes /
        // 1024 gives "2.00KB", with two decimals.
        new File(cacheDir, "thumbs").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, "thumbs/a.png"))) {
            out.write(new byte[2048]);
        }
        OtherSettingActivity settings = open();
        assertEquals("2.00KB", text(settings, R.id.tv_cacheSize));

        settings.findViewById(R.id.ll_deleteCache).performClick();
        // Clearing removes the subfolder as well, leaving the cache directory with no entries.
        assertEquals(0, cacheDir.listFiles().length);
        assertEquals("0B", text(settings, R.id.tv_cacheSize));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        // a large cache shows its real size too
        try (RandomAccessFile video = new RandomAccessFile(new File(cacheDir, "video.tmp"), "rw")) {
            // `setLength` gives the file 150 * 1024 * 1024 = 157,286,400 bytes without writing
            // them, which is shown as "150.00MB".
            video.setLength(150L * 1024 * 1024);
        }
        // The size is read when the screen is created, so a newly opened screen is needed to see
        // the new file.
        assertEquals("150.00MB", text(open(), R.id.tv_cacheSize));
    }

    @Test
    public void shareSendsTheShareText() {
        OtherSettingActivity settings = open();
        settings.findViewById(R.id.ll_share).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent as its EXTRA_INTENT. Its text is the
        // share title, one space, then the share URL.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(settings.getString(R.string.shareurltitle) + " " + settings.getString(R.string.shareurl),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitClearsTheSessionAndTellsTheMePage() {
        // Opened before any login is stored: without a user id and token the exit row is hidden.
        assertEquals(View.INVISIBLE, open().findViewById(R.id.ll_exit).getVisibility());
        prefs.setUserId("42");
        prefs.setToken("t0k");
        OtherSettingActivity settings = open();
        View exit = settings.findViewById(R.id.ll_exit);
        assertEquals(View.VISIBLE, exit.getVisibility());

        exit.performClick();
        // Exit only takes effect after the confirmation dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ios_alert_positive).performClick();
        assertEquals("", prefs.getUserId());
        assertEquals("", prefs.getToken());
        assertTrue(settings.isFinishing());
        // RESULT_OK is what the opener receives, telling it that the login is gone.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void logOffInTheSecurityCentreSignsOutAndTellsTheMePage() {
        prefs.setUserId("42");
        prefs.setToken("t0k");
        OtherSettingActivity settings = open();
        settings.findViewById(R.id.ll_security_center).performClick();
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        // The security centre is built from the request the settings screen started, so its result
        // can be handed back to the settings screen.
        SecretCenterActivity center = Robolectric.buildActivity(SecretCenterActivity.class, request.intent).setup().get();

        center.findViewById(R.id.ll_log_off).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ios_alert_positive).performClick();
        assertEquals("", prefs.getUserId());
        assertEquals("", prefs.getToken());
        assertTrue(center.isFinishing());

        // The settings screen hides its exit row on this result. It then reports RESULT_OK when
        // the user goes back, so the page behind it also learns of the sign-out.
        shadowOf(settings).receiveResult(request.intent, shadowOf(center).getResultCode(), null);
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.ll_exit).getVisibility());
        settings.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }
}
