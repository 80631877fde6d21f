/*
 * Drives the user and system app lists the way a user would, in Robolectric. Each test installs
 * fake packages with real APK files, adds a list fragment to a bare activity and waits for its
 * rows. It then taps an app's card, checks one entry of the menu dialog and confirms it. Finally
 * it checks what that entry did: a file in the installers folder, a toast, the clipboard, or the
 * intents that were started. The static helpers install and names are also used by the home page
 * test.
 */
package cn.dornera.extractor.fragment;

import static cn.dornera.extractor.fragment.ApkFragmentTest.runMainUntil;
import static cn.dornera.extractor.fragment.ApkFragmentTest.waitOffMain;
import static cn.dornera.extractor.fragment.ApkFragmentTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.util2.DialogManager;
import cn.dornera.extractor.R;

/** The user and system app lists: each per-app menu job, chosen and confirmed as the user does. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationFragmentsTest {

    /**
     * Path under external storage where extracted APKs land; installer() appends a file name to
     * it, and a leading and trailing slash keep the join correct.
     */
    static final String INSTALLERS = "/apk1提取器/应用管理/安装包/";

    /** Installs a package with a launcher activity and a real source APK file. */
    public static void install(String packageName, String label, String version, boolean system) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The APK is a small text file in the cache dir whose content names the package, so a test
        // can tell which app's APK was copied by comparing bytes.
        File apk = new File(app.getCacheDir(), packageName + ".apk");
        Files.write(apk.toPath(), ("the apk of " + packageName).getBytes());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.nonLocalizedLabel = label;
        // The system flag decides which list shows the app: Calculator is installed as a system
        // app and Notes as a user app.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // Registers a Main activity carrying the same label, so the package has an activity under
        // its own name.
        packages.addActivityIfNotPresent(main).nonLocalizedLabel = label;
        // The MAIN and LAUNCHER filter makes Main the package's launcher activity; the open
        // entry's started intent is expected to target this package.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
    }

    /** Lays the loaded list out and returns its rows' app names. */
    public static List<String> names(RecyclerView rv) throws InterruptedException {
        // The list fills in asynchronously, so rows can only be read once an adapter has been set.
        waitFor(() -> rv.getAdapter() != null);
        // Exact 1080 by 4000 measure and layout make the RecyclerView bind its rows. Only rows
        // that fit become children, which is enough for the few apps these tests install.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // The view R.id.song holds the row's app name.
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.song)).getText().toString());
        }
        return names;
    }

    /**
     * Rebuilt in setUp, so each test starts with a fresh host activity and fragment manager.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // Clears the static dialog so one left over from an earlier test can't leak into this one.
        DialogManager.dialog = null;
        install("com.example.notes", "Notes", "2.1", false);
        install("com.android.calculator", "Calculator", "14", true);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    private RecyclerView show(Fragment list) {
        // commitNow runs the transaction at once, so getView is non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        return list.getView().findViewById(R.id.rv);
    }

    /** Taps the app's card, picks the menu entry and confirms; the main thread has yet to act on it. */
    private void pick(RecyclerView rv, String app, int entry) throws InterruptedException {
        List<String> names = names(rv);
        // The row index is valid because names reads the same laid-out children in the same order.
        rv.getChildAt(names.indexOf(app)).findViewById(R.id.cardview1).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The menu opens with entry 3 preselected; any other entry has to be checked before
        // confirming.
        assertEquals(3, menu.getListView().getCheckedItemPosition());
        menu.getListView().setItemChecked(entry, true);
        menu.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private void choose(RecyclerView rv, String app, int entry) throws InterruptedException {
        pick(rv, app, entry);
        // Runs the main-thread work that the positive button posted, so the chosen job has started
        // by the time choose returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the loading dialog of a share ("生成中") is showing. */
    private static boolean generating() {
        // The latest dialog may not be the loading dialog; a missing message view counts as not
        // generating.
        Dialog shown = ShadowDialog.getLatestDialog();
        TextView message = shown.findViewById(R.id.tv_loading_message);
        return shown.isShowing() && message != null && message.getText().toString().equals("生成中");
    }

    private File installer(String name) {
        return new File(Environment.getExternalStorageDirectory().getPath() + INSTALLERS + name);
    }

    @Test
    public void extractWritesTheApkUnderItsNameAndVersion() throws Exception {
        for (Fragment list : new Fragment[]{new SystemApplicationFragment(), new UserApplicationFragment()}) {
            boolean system = list instanceof SystemApplicationFragment;
            // Entry 3 is the preselected one and extracts the APK.
            choose(show(list), system ? "Calculator" : "Notes", 3);
            // The name is label-version.apk, for example Notes with version 2.1 gives
            // Notes-2.1.apk.
            File extracted = installer(system ? "Calculator-14.apk" : "Notes-2.1.apk");
            // The file is written after choose returns, so the test waits for it to exist before
            // reading it.
            waitFor(extracted::exists);
            assertEquals(system ? "the apk of com.android.calculator" : "the apk of com.example.notes",
                    new String(Files.readAllBytes(extracted.toPath())));
            // Removes the list before the next fragment is added to the same content container.
            activity.getSupportFragmentManager().beginTransaction().remove(list).commitNow();
        }
    }

    @Test
    public void extractingAnAppWhoseApkIsGoneSaysItFailed() throws Exception {
        for (Fragment list : new Fragment[]{new SystemApplicationFragment(), new UserApplicationFragment()}) {
            boolean system = list instanceof SystemApplicationFragment;
            RecyclerView rv = show(list);
            // Waits for the list to load first, so the source path the app holds still points at
            // the APK that gets deleted next.
            names(rv);
            // the app was updated since the list loaded: its old APK is gone
            new File(RuntimeEnvironment.getApplication().getCacheDir(),
                    (system ? "com.android.calculator" : "com.example.notes") + ".apk").delete();
            // Resets the toast record so the wait below only sees toasts from this extraction.
            ShadowToast.reset();
            choose(rv, system ? "Calculator" : "Notes", 3);
            waitFor(() -> ShadowToast.shownToastCount() > 0);
            assertEquals("提取失败", ShadowToast.getTextOfLatestToast());
            // No tip view may be in the activity after a failed extraction.
            assertNull(activity.getWindow().getDecorView().findViewById(R.id.tv_tip_text));
            activity.getSupportFragmentManager().beginTransaction().remove(list).commitNow();
        }
    }

    @Test
    public void copyPackageNamePutsItOnTheClipboard() throws Exception {
        RecyclerView rv = show(new SystemApplicationFragment());
        // Entry 2 copies the package name to the clipboard.
        choose(rv, "Calculator", 2);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("com.android.calculator", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void openUninstallAndDetailsStartTheirIntents() throws Exception {
        RecyclerView rv = show(new UserApplicationFragment());
        // getNextStartedActivity removes each intent it returns, so after every choice the next
        // call sees that choice's intent: entry 0 opens the app, 1 uninstalls it and 4 opens its
        // details.
        choose(rv, "Notes", 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.notes", open.getComponent().getPackageName());
        choose(rv, "Notes", 1);
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:com.example.notes"), uninstall.getData());
        choose(rv, "Notes", 4);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:com.example.notes"), details.getData());
    }

    @Test
    public void shareSendsACopyOfTheApkThroughTheFileProvider() throws Exception {
        // installer("") is the installers folder itself, which must not exist yet; it is created
        // during the share.
        assertFalse(installer("").exists());
        // Share needs external storage present and the all-files permission granted.
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        for (Fragment list : new Fragment[]{new SystemApplicationFragment(), new UserApplicationFragment()}) {
            RecyclerView rv = show(list);
            String app = list instanceof UserApplicationFragment ? "Notes" : "Calculator";
            // pick leaves the posted work unrun, so the test can step the main thread itself.
            pick(rv, app, 5);
            // The main thread runs its tasks until it shows 生成中, then none: the copy for the
            // chooser goes on without it.
            runMainUntil(ApplicationFragmentsTest::generating);
            // The copy handed to the chooser is share_apk.apk inside the app's external files dir
            // of the same name.
            File shared = new File(activity.getExternalFilesDir("share_apk.apk"), "share_apk.apk");
            // The share also writes the app's APK as label.apk, for example Notes.apk, into the
            // installers folder; its bytes are the reference.
            byte[] apk = Files.readAllBytes(installer(app + ".apk").toPath());
            // Length is polled first because the copy may still be under way while the file
            // already exists.
            waitOffMain(() -> shared.length() == apk.length);
            assertArrayEquals(apk, Files.readAllBytes(shared.toPath()));
            // The chooser is started only after the copy, so the test waits for it.
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // The stream is a content URI from the app's file provider authority.
            assertEquals("cn.dornera.extractor.provider", stream.getAuthority());
            activity.getSupportFragmentManager().beginTransaction().remove(list).commitNow();
        }
    }
}
