package cn.dornera.extractor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The README's start command: the Application from the manifest, the manifest's launcher activity,
 * then each activity it starts in turn, printing the texts each screen (and dialog) shows. Each
 * screen runs, with its delayed work and the server's answers, until it starts the next one; the
 * first run's consent dialog is agreed to. Then the app is started a second time (a later start).
 * The backend stand-in (stubs/backend) serves the app's requests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        System.out.println("backend stand-in: " + backend.server.url);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        if (launchers.isEmpty()) {
            System.out.println("no launcher activity in the manifest yet");
            return;
        }
        // an installed app is signed (the main screen logs its certificate); Robolectric installs it unsigned
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("00")};
        System.out.println("=== first start");
        run(app, new Intent().setClassName(app, launchers.get(0).activityInfo.name));
        System.out.println("=== later start (a new process: the Application starts again)");
        app.onCreate();
        run(app, new Intent().setClassName(app, launchers.get(0).activityInfo.name));
    }

    private static void run(android.app.Application app, Intent next) throws Exception {
        for (int screens = 0; next != null && screens < 8; screens++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("== " + type.getSimpleName());
            next = follow(app, activity);
        }
    }

    /** Runs the screen for up to 20 s of app time, until it starts another activity or finishes. */
    private static Intent follow(android.app.Application app, Activity activity) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Set<String> seen = new HashSet<>();
        print(activity.getWindow().getDecorView(), seen);
        String agree = app.getString(R.string.agreeandcontinuance);
        Dialog shown = null;
        for (int step = 0; step < 200; step++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != shown && dialog.isShowing()) {
                shown = dialog;
                System.out.println("  [dialog]");
                print(dialog.getWindow().getDecorView(), seen);
                View button = find(dialog.getWindow().getDecorView(), agree);
                if (button != null) {
                    System.out.println("  -> " + agree);
                    button.performClick();
                }
            }
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null || activity.isFinishing()) {
                print(activity.getWindow().getDecorView(), seen); // what came on the screen since
                return started;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void print(View view, Set<String> seen) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && seen.add(((TextView) view).getText().toString())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), seen);
        }
    }
}
