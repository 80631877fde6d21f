/*
 * Tests for InstallerActivity, which reads an APK passed by a content or file URI, shows its label
 * and version, and hands a cached copy to the system installer. A non-member first watches a
 * reward ad, at most once a day; a member installs at once, and a broken or missing file shows a
 * parse error. A folder granted through a documents tree URI leads to ACTION_INSTALL_PACKAGE
 * instead of ACTION_VIEW. Static state in the preferences, the ad manager, the dialog manager and
 * FileProvider is reset around each test, and file bytes are served through the shadow content
 * resolver.
 */
package cn.dornera.extractor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.util.AppPreferences;
import app.util2.DialogManager;

import cn.dornera.extractor.R;
import cn.dornera.extractor.config.TTAdManagerHolder;
import cn.dornera.extractor.fragment.FakeMediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InstallerActivityTest {

    /**
     * The MIME type that both the opening intent and the expected install intent carry.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        AppPreferences.instance = null;
        // Clears the ad manager's init flag and callback so each test starts the ad setup anew.
        TTAdManagerHolder.sInit = false;
        TTAdManagerHolder.initCallback = null;
        DialogManager.dialog = null;
        // Called before each test as well as after it.
        forgetFileProviderRoots();
    }

    /** FileProvider keeps its roots for the process, but each test has new storage folders. */
    @After
    public void forgetFileProviderRoots() {
        // Reads FileProvider's static sCache map by reflection and clears it, so its roots are
        // built again for this test's folders.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** A file in the device's Download folder: the app's own resource apk, a small real APK. */
    private static File download(String name, byte[] bytes) throws IOException {
        // Each test gets its own external storage, so the Download folder is created here.
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static File realApk() throws IOException {
        // The build's packaged resources file is a zip with a manifest, enough for the screen to
        // read a label and version.
        return download("tiny.apk", Files.readAllBytes(Paths.get("target", "resources.ap_")));
    }

    /** How another app hands the file over: a content URI of its own provider. */
    private Uri contentUri(File file) {
        // The authority stands for another app's provider; the path ends with the file's name.
        return contentUri(file, Uri.parse("content://com.example.files/Download/" + file.getName()));
    }

    private Uri contentUri(File file, Uri uri) {
        // Each read of the URI opens the file anew, so the screen can read it more than once; a
        // missing file becomes an IllegalStateException.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    private static InstallerActivity open(Uri uri) {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, APK_TYPE);
        // An ACTION_VIEW intent with the APK type is how the screen is opened.
        InstallerActivity installer = Robolectric.buildActivity(InstallerActivity.class, view).setup().get();
        // One second lets the parsing finish.
        idle(1);
        return installer;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(InstallerActivity installer, int id) {
        return ((TextView) installer.findViewById(id)).getText().toString();
    }

    private static int screenLayers(InstallerActivity installer) {
        // 2 while the reward ad covers the screen and 1 otherwise, as the tests check.
        return ((ViewGroup) installer.findViewById(android.R.id.content)).getChildCount();
    }

    /**
     * The install URI points at the copy in install_cache, served by the app's own provider.
     */
    private static final String CACHED_URI = "content://cn.dornera.extractor.provider/share_apk.apk/install_cache/tiny.apk";

    @Test
    public void anApkOpenedByContentOrFileUriShowsItsLabelAndVersion() throws IOException {
        File apk = realApk();
        // A content URI and a file URI to the same APK must give the same label and version.
        for (Uri uri : new Uri[]{contentUri(apk), Uri.fromFile(apk)}) {
            InstallerActivity installer = open(uri);
            assertEquals("APK提取器", text(installer, R.id.tv_app_name));
            assertEquals("版本：1.8.3", text(installer, R.id.tv_app_version));
        }
    }

    @Test
    public void aNonMemberWatchesTheRewardAdOnceADayBeforeInstalling() throws IOException {
        Uri uri = contentUri(realApk());
        InstallerActivity installer = open(uri);
        // The install button asks first; the positive button agrees to watch the ad.
        installer.findViewById(R.id.bt_down).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ios_alert_positive).performClick();
        idle(1);
        // The ad layer is on top and nothing has been started yet.
        assertEquals(2, screenLayers(installer));
        assertNull(shadowOf(installer).getNextStartedActivity());

        // Five more seconds finish the ad, after which the installer is started.
        idle(5);
        Intent install = shadowOf(installer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(APK_TYPE, install.getType());
        assertEquals(CACHED_URI, install.getData().toString());
        // Exactly one install intent is started, and the screen then finishes.
        assertNull(shadowOf(installer).getNextStartedActivity());
        assertTrue(installer.isFinishing());

        // A second install the same day skips both the dialog and the ad.
        InstallerActivity again = open(uri);
        again.findViewById(R.id.bt_down).performClick();
        assertEquals(CACHED_URI, shadowOf(again).getNextStartedActivity().getData().toString());
        assertEquals(1, screenLayers(again));
    }

    @Test
    public void aMemberInstallsWithoutAnAd() throws IOException {
        // Sets the member flag before the screen is built.
        AppPreferences.getInstance(app).setMemberShip(true);
        InstallerActivity installer = open(contentUri(realApk()));
        installer.findViewById(R.id.bt_down).performClick();
        assertEquals(CACHED_URI, shadowOf(installer).getNextStartedActivity().getData().toString());
        // No dialog was shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, screenLayers(installer));
    }

    @Test
    public void aBrokenApkShowsTheParseError() throws IOException {
        InstallerActivity installer = open(contentUri(download("broken.apk", "not an apk".getBytes())));
        // An unreadable file gives one toast text; a missing file (below) gives another; both
        // leave the same text in the version field.
        assertEquals("解析包出问题2", ShadowToast.getTextOfLatestToast());
        assertEquals("解析包出问题", text(installer, R.id.tv_app_version));

        // a file that is gone before the screen could copy it
        InstallerActivity gone = open(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Download/gone.apk")));
        assertEquals("解析包出问题3", ShadowToast.getTextOfLatestToast());
        assertEquals("解析包出问题", text(gone, R.id.tv_app_version));
    }

    /** The system's documents provider over shared storage, as far as a granted folder needs it (bytes through contentUri). */
    public static class StorageDocuments extends FakeMediaStore {
        /**
         * The authority of the system's external storage documents provider, so that
         * DocumentsContract URIs resolve to this class.
         */
        static final String AUTHORITY = "com.android.externalstorage.documents";

        private static File file(String documentId) {
            // Strips the "primary:" prefix, so "primary:Download/tiny.apk" maps to the
            // Download/tiny.apk file under external storage.
            return new File(Environment.getExternalStorageDirectory(), documentId.substring("primary:".length()));
        }

        /** A children query lists the folder, any other one asks for the document itself. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String documentId = DocumentsContract.getDocumentId(uri);
            // Child listing URIs end in "children".
            boolean children = "children".equals(uri.getLastPathSegment());
            // A children query gives one row per folder entry; any other query gives one row for
            // the document itself, through the single null placeholder.
            for (String name : children ? file(documentId).list() : new String[]{null}) {
                String id = children ? documentId + "/" + name : documentId;
                cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, id).add(Document.COLUMN_DISPLAY_NAME, file(id).getName())
                        .add(Document.COLUMN_MIME_TYPE, file(id).isDirectory() ? Document.MIME_TYPE_DIR : APK_TYPE)
                        .add(Document.COLUMN_FLAGS, 0);
            }
            return cursor;
        }
    }

    @Test
    public void anApkInTheGrantedFolderOpensAndInstallsThroughTheSystemInstaller() throws IOException {
        // Registers the fake documents provider for this test only.
        Robolectric.setupContentProvider(StorageDocuments.class, StorageDocuments.AUTHORITY);
        AppPreferences.getInstance(app).setMemberShip(true);
        // The granted folder also holds a file that is not an APK, so its listing has two entries.
        download("notes.apk", "not an apk".getBytes());
        File apk = realApk();
        Uri tree = DocumentsContract.buildTreeDocumentUri(StorageDocuments.AUTHORITY, "primary:Download");
        // Serves the APK's bytes under its document URI inside the granted tree.
        contentUri(apk, DocumentsContract.buildDocumentUriUsingTree(tree, "primary:Download/" + apk.getName()));
        // The type 1 and treeUri extras have the screen reach the file through the granted folder.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(apk), APK_TYPE)
                .putExtra("type", 1).putExtra("treeUri", tree.toString());
        InstallerActivity installer = Robolectric.buildActivity(InstallerActivity.class, view).setup().get();
        idle(1);
        assertEquals("APK提取器", text(installer, R.id.tv_app_name));

        installer.findViewById(R.id.bt_down).performClick();
        Intent install = shadowOf(installer).getNextStartedActivity();
        // This path uses ACTION_INSTALL_PACKAGE rather than ACTION_VIEW, with the same cached URI.
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals(CACHED_URI, install.getData().toString());
    }
}
