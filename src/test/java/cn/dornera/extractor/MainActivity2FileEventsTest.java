/*
 * Runs MainActivity2 over an external storage directory filled with test files and follows file
 * events through the activity: copying, renaming, marking a favourite, and opening files from the
 * recent list or the favourites page. setUp resets static state a previous test could leave
 * behind, namely FileProvider's cached roots and the preference and RxBus singletons. It also
 * grants all-files access and creates the storage directory. start then builds the activity and
 * waits until its ApkFragment shows either a list or its empty view. row, recentRow and
 * selectFirstApk reach list rows by laying the RecyclerView out, because rows only exist once they
 * are laid out.
 */
package cn.dornera.extractor;

import static cn.dornera.extractor.fragment.ApkFragmentTest.apk;
import static cn.dornera.extractor.fragment.ApkFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppPreferences;

import backend.BackendRule;

import cn.dornera.extractor.fragment.ApkFragment;
import cn.dornera.extractor.fragment.FakeMediaStore;
import cn.dornera.extractor.fragment.Home33Fragment;

import com.norvilin.file2.manager.explorer.App.activity.DisplayImageActivity;
import com.norvilin.file2.manager.explorer.App.activity.OpenZipFileActivity;
import com.norvilin.file2.manager.explorer.App.activity.StorageActivity;
import com.norvilin.file2.manager.explorer.App.activity.VideoPlayActivity;
import com.norvilin.file2.manager.explorer.utils.PreferencesManager;
import com.norvilin.file2.manager.explorer.utils.RxBus;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** MainActivity2's recent files, its file events and openFile, and the favourites page. */
@RunWith(RobolectricTestRunner.class)
public class MainActivity2FileEventsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private File storage;
    private MainActivity2 activity;
    private ApkFragment apkPage;

    @Before
    public void setUp() throws Exception {
        // FileProvider caches its path roots in a static map; clearing it makes the next lookup
        // build them against this test's storage.
        java.lang.reflect.Field providerRoots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        providerRoots.setAccessible(true);
        ((java.util.Map<?, ?>) providerRoots.get(null)).clear();
        AppPreferences.instance = null;
        RxBus.instance = null;
        FakeMediaStore.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("emulated");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Gives the app's package one signature, as AppStart does, for code that reads the
        // package's signatures at start-up.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        storage = Environment.getExternalStorageDirectory();
        // The directory must exist before files are written into it;
        // storageThatCannotBeListedLeavesTheRecentListEmpty deletes it again.
        storage.mkdirs();
    }

    private void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof ApkFragment) apkPage = (ApkFragment) page;
        }
        // Either an adapter or the visible empty view means the APK page has shown its result.
        waitFor(() -> apkPage.adapter != null || apkPage.llEmpty.getVisibility() == View.VISIBLE);
    }

    /**
     * Walks the adapter positions, scrolling each one into place and laying the list out so its
     * holder exists. It returns the first row whose nameId text equals name and fails when no row
     * matches.
     */
    private static View row(RecyclerView list, String name, int nameId) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) item.findViewById(nameId)).getText().toString().equals(name)) return item;
        }
        throw new AssertionError(name + " not listed");
    }

    private View recentRow(String name) {
        RecyclerView recent = activity.findViewById(R.id.rv_recent);
        // The recent list must be visible before a row is looked up in it.
        assertEquals(View.VISIBLE, recent.getVisibility());
        return row(recent, name, R.id.txt_folder_name_grid);
    }

    private void selectFirstApk() {
        apkPage.recyclerView.measure(0, 0);
        // A 4000-pixel-tall layout makes row 0's holder exist; its long click selects that APK for
        // the page's action buttons.
        apkPage.recyclerView.layout(0, 0, 1000, 4000);
        apkPage.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
    }

    @Test
    public void storageThatCannotBeListedLeavesTheRecentListEmpty() throws Exception {
        // Deleting the storage directory before start leaves nothing to list, so the recent list
        // stays empty and its view is hidden.
        storage.delete();
        start();
        assertEquals(0, activity.recentList.size());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_recent).getVisibility());
    }

    @Test
    public void copyingAddsTheCopyToTheRecentList() throws Exception {
        apk(storage, "game.apk", 100);
        new File(storage, "Backup").mkdirs();
        start();
        selectFirstApk();
        apkPage.getView().findViewById(R.id.lout_copy).performClick();
        // Copy starts StorageActivity to pick a destination; that activity is built from the
        // intent MainActivity2 recorded.
        StorageActivity paste = Robolectric.buildActivity(StorageActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Opens the Backup folder, then pastes there.
        row(paste.findViewById(R.id.recycler_view), "Backup", R.id.txt_folder_name).performClick();
        paste.findViewById(R.id.lout_past).performClick();
        // Runs the copy's posted work so the recent list is updated before it is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The copy, not the source, is the newest recent entry.
        assertEquals(new File(storage, "Backup/game.apk").getPath(), activity.recentList.get(0).getFilePath());
        recentRow("game.apk");
    }

    private void renameFirstApk(String name) {
        selectFirstApk();
        apkPage.getView().findViewById(R.id.lout_more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The rename item is chosen by calling the popup's listener directly. The rename dialog
        // then gets the new name and is confirmed.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_rename));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_file_name)).setText(name);
        dialog.findViewById(R.id.btn_ok).performClick();
        // Runs the rename's posted work so the recent and favourite lists are updated.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void renamingRenamesTheRecentEntryAndTheFavourite() throws Exception {
        apk(storage, "game.apk", 100);
        start();
        // game.apk is in the recent list before the rename.
        recentRow("game.apk");
        renameFirstApk("puzzle.apk");

        assertEquals(new File(storage, "puzzle.apk").getPath(), activity.recentList.get(0).getFilePath());
        recentRow("puzzle.apk");

        selectFirstApk();
        // Marks puzzle.apk as a favourite. After the recent list is emptied, the second rename
        // must turn the favourite into exactly chess.apk's path.
        apkPage.getView().findViewById(R.id.ll_favourite).performClick();
        activity.recentList.clear();
        renameFirstApk("chess.apk");
        assertEquals(Collections.singletonList(new File(storage, "chess.apk").getPath()),
                PreferencesManager.getFavouriteList(activity));
    }

    @Test
    public void recentImageVideoAndZipOpenInTheirViewers() throws Exception {
        // Creates three files of different kinds, each opened from its recent row: a 4×4 PNG, an
        // empty mp4, and a zip whose one entry a.apk holds the single byte 1.
        try (FileOutputStream out = new FileOutputStream(new File(storage, "cat.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new FileOutputStream(new File(storage, "clip.mp4")).close();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(storage, "pack.zip")))) {
            out.putNextEntry(new ZipEntry("a.apk"));
            out.write(1);
            out.closeEntry();
        }
        start();

        recentRow("cat.png").performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayImageActivity.class.getName(), image.getComponent().getClassName());
        DisplayImageActivity display = Robolectric.buildActivity(DisplayImageActivity.class, image).setup().get();
        // The image viewer's header shows the file name.
        assertEquals("cat.png", ((TextView) display.findViewById(R.id.txt_header_title)).getText().toString());

        recentRow("clip.mp4").performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, video).setup().get();
        // The player is given the mp4's full path.
        assertEquals(new File(storage, "clip.mp4").getPath(),
                shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoPath());

        recentRow("pack.zip").performClick();
        Intent zip = shadowOf(activity).getNextStartedActivity();
        OpenZipFileActivity archive = Robolectric.buildActivity(OpenZipFileActivity.class, zip).setup().get();
        assertEquals("pack.zip", ((TextView) archive.findViewById(R.id.txt_header_title)).getText().toString());
        // The zip viewer lists the entry and extracts it under the .zipExtract folder in the app
        // name's folder, where its length matches the one byte written.
        assertEquals("a.apk", ((ListView) archive.findViewById(R.id.list_zip_entries)).getAdapter().getItem(0));
        File unpacked = new File(storage, activity.getString(R.string.app_name) + "/.zipExtract/a.apk");
        assertEquals(1, unpacked.length());
    }

    @Test
    public void aFavouriteShowsOnPageThreeAndOpensFromThere() throws Exception {
        apk(storage, "game.apk", 100);
        start();
        selectFirstApk();
        apkPage.getView().findViewById(R.id.ll_favourite).performClick();
        // card_3 switches to page three, Home33Fragment, which lists the favourites.
        activity.findViewById(R.id.card_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Home33Fragment favourites = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof Home33Fragment) favourites = (Home33Fragment) page;
        }
        // Tapping the favourite APK starts an install intent for that file.
        row(favourites.getView().findViewById(R.id.rv_favourite), "game.apk", R.id.txt_folder_name_grid).performClick();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertTrue(install.getData().getPath().endsWith("game.apk"));
    }
}
