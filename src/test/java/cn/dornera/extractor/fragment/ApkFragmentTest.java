/*
 * Tests the APK list fragment against a fake media store and a Robolectric external storage
 * folder. The fragment scans off the main thread and posts its results, so the helpers wait in
 * three ways: idling the main looper, leaving it paused, or running it one task at a time. Each
 * test writes APK files, starts the fragment, and drives rows and action buttons to check install,
 * selection, share, copy, move, delete, zip, favourite, rename, details, sorting and the
 * all-files-access banner. `setUp` resets the static state these paths share: FileProvider's
 * cache, the RxBus instance and the media store.
 */
package cn.dornera.extractor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.norvilin.file2.manager.explorer.App.activity.StorageActivity;
import com.norvilin.file2.manager.explorer.event.RenameEvent;
import com.norvilin.file2.manager.explorer.utils.BottomSheetFragment;
import com.norvilin.file2.manager.explorer.utils.PreferencesManager;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipFile;
import java.util.Collections;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.dornera.extractor.R;

import com.norvilin.file2.manager.explorer.utils.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ApkFragmentTest {

    private File storage;
    private FragmentActivity activity;
    private ApkFragment fragment;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its resolved roots per authority in the static map `sCache`. Clearing
        // it makes URIs resolve against this test's storage folder instead of one cached by an
        // earlier test.
        java.lang.reflect.Field providerRoots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        providerRoots.setAccessible(true);
        ((java.util.Map<?, ?>) providerRoots.get(null)).clear();
        // A fresh bus per test, so subscribers from earlier tests never receive this test's
        // events.
        RxBus.instance = null;
        FakeMediaStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // Grants the all-files permission. The last test separately denies the matching app op to
        // show the banner.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("emulated");
        storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
    }

    /** Writes an APK-named file of the given size and enters it in the media store. */
    public static File apk(File dir, String name, int size) throws IOException {
        // The file holds `size` zero bytes. Its path is added to the fake media store even when
        // the name or size should not be listed, so the fragment's filtering is what the tests
        // observe.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        FakeMediaStore.paths.add(file.getPath());
        return file;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 3000 rounds of 10 ms, about 30 s. Each round first runs the main looper so results
        // posted by the worker thread land before the condition is checked.
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    /** Waits, running nothing on the main thread, until condition holds. */
    public static void waitOffMain(BooleanSupplier condition) throws InterruptedException {
        // The main looper is left alone here, so anything the worker posts stays queued. This lets
        // a test look at worker-side effects before the main thread applies them.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the main thread's tasks one at a time until done holds, then no more. */
    public static void runMainUntil(BooleanSupplier done) throws InterruptedException {
        // When the queue is empty it sleeps and waits for the worker to post; otherwise it runs
        // exactly one task. It stops the moment `done` holds, leaving any later tasks queued.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            if (main.isIdle()) Thread.sleep(10); else main.runOneTask();
        }
        assertTrue(done.getAsBoolean());
    }

    private void show() {
        fragment = new ApkFragment();
        org.robolectric.android.controller.ActivityController<FragmentActivity> controller =
                Robolectric.buildActivity(FragmentActivity.class);
        // The theme must be set after `get()` and before `setup()`, because `setup()` creates the
        // activity and inflates its views.
        activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        // `commitNow` attaches the fragment at once, so its views exist when `show()` returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private void start() throws InterruptedException {
        show();
        // A finished scan ends either with an adapter set or with the empty view shown, and both
        // count as loaded.
        waitFor(() -> fragment.adapter != null || fragment.llEmpty.getVisibility() == android.view.View.VISIBLE);
    }

    private RecyclerView.ViewHolder row(int position) {
        // Without a measure and layout the RecyclerView binds no holders and
        // `findViewHolderForAdapterPosition` returns null. A 4000 px tall layout leaves room for
        // every row these tests use.
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 1000, 4000);
        return fragment.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private String rowName(int position) {
        return ((TextView) row(position).itemView.findViewById(R.id.txt_folder_name)).getText().toString();
    }

    @Test
    public void listsTheApkFilesOfTheMediaStoreWithNameAndSize() throws Exception {
        apk(new File(storage, "Download"), "game.apk", 2048);
        apk(storage, "empty.apk", 0);
        apk(storage, ".hidden.apk", 10);
        apk(storage, "notes.txt", 10);
        start();

        // Of the four files only game.apk is listed: the empty one, the hidden one and the .txt
        // file are left out. Its 2048 bytes show as "2.0 kB".
        assertEquals(1, fragment.adapter.getItemCount());
        assertEquals("game.apk", rowName(0));
        assertEquals("2.0 kB", ((TextView) row(0).itemView.findViewById(R.id.txt_mime_type)).getText().toString());
    }

    /** Long-presses the first position, then taps the others. */
    private void select(int... positions) {
        // The long press starts selection mode, so the later plain clicks add rows instead of
        // opening them.
        row(positions[0]).itemView.performLongClick();
        for (int i = 1; i < positions.length; i++) {
            row(positions[i]).itemView.performClick();
        }
    }

    private void click(int id) {
        fragment.getView().findViewById(id).performClick();
    }

    private void chooseMore(int menuId) {
        click(R.id.lout_more);
        // The item click is delivered straight to the popup's listener, since the popup is never
        // laid out on screen.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(menuId));
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < fragment.apkList.size(); i++) names.add(fragment.apkList.get(i).getApkName());
        return names;
    }

    @Test
    public void tapOpensTheInstallerWithAProviderUri() throws Exception {
        apk(storage, "game.apk", 100);
        start();
        // Outside selection mode a tap installs the file.
        row(0).itemView.performClick();

        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The file reaches the installer as a content URI under the app's FileProvider authority,
        // not as a file path.
        assertEquals("cn.dornera.extractor.provider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void longPressSelectsAndShowsTheActions() throws Exception {
        apk(storage, "a.apk", 100);
        apk(storage, "b.apk", 100);
        start();
        select(0, 1);

        assertEquals("2 selected", ((TextView) fragment.getView().findViewById(R.id.txt_select)).getText().toString());
        // Selection shows the bottom action bar, and closing it hides the bar and unselects the
        // rows.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.ll_bottom_option).getVisibility());
        click(R.id.iv_close);
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.ll_bottom_option).getVisibility());
        assertFalse(fragment.apkList.get(0).isSelected());
    }

    @Test
    public void shareSendsTheSelectedFiles() throws Exception {
        apk(storage, "a.apk", 100);
        apk(storage, "b.apk", 100);
        start();
        select(0, 1);
        click(R.id.lout_send);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Both selected files are sent as content streams.
        assertEquals(2, streams.size());
        assertEquals("cn.dornera.extractor.provider", streams.get(0).getAuthority());
    }

    /** Picks the copy or move action, pastes into storage/Backup through StorageActivity. */
    private File pasteIntoBackup(int action) throws Exception {
        File backup = new File(storage, "Backup");
        // Backup must exist before StorageActivity lists the storage folder, or there is no row to
        // pick.
        backup.mkdirs();
        select(0);
        click(action);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StorageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("CopyMove", intent.getStringExtra("type"));
        StorageActivity storageActivity = Robolectric.buildActivity(StorageActivity.class, intent).setup().get();
        RecyclerView folders = storageActivity.findViewById(R.id.recycler_view);
        folders.measure(0, 0);
        folders.layout(0, 0, 1000, 4000);
        // Finds the Backup row by its shown name, because the folder's position in the list
        // depends on the other folders present.
        for (int i = 0; i < folders.getAdapter().getItemCount(); i++) {
            View folder = folders.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) folder.findViewById(R.id.txt_folder_name)).getText().toString().equals("Backup")) {
                folder.performClick();
                break;
            }
        }
        storageActivity.findViewById(R.id.lout_past).performClick();
        // The paste posts its work to the main thread, so the looper is idled before checking that
        // the screen finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(storageActivity.isFinishing());
        return new File(backup, "game.apk");
    }

    @Test
    public void copyPastesIntoAnotherFolderAndListsTheCopy() throws Exception {
        File original = apk(storage, "game.apk", 100);
        start();
        File copy = pasteIntoBackup(R.id.lout_copy);

        assertTrue(copy.exists());
        assertTrue(original.exists());
        // Both the original and the pasted copy are listed afterwards.
        assertEquals(2, fragment.adapter.getItemCount());
    }

    @Test
    public void moveTakesTheFileIntoAnotherFolder() throws Exception {
        File original = apk(storage, "game.apk", 100);
        start();
        File moved = pasteIntoBackup(R.id.lout_move);

        assertTrue(moved.exists());
        assertFalse(original.exists());
        // After a move the single entry points to the new path, not the old one.
        assertEquals(1, fragment.apkList.size());
        assertEquals(moved.getPath(), fragment.apkList.get(0).getPath());
    }

    @Test
    public void deleteRemovesTheSelectedFilesAfterConfirmation() throws Exception {
        File a = apk(storage, "a.apk", 100);
        File b = apk(storage, "b.apk", 100);
        File c = apk(storage, "c.apk", 100);
        start();
        select(0, 1);
        click(R.id.lout_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs main tasks one at a time only until the loading dialog is up, then leaves the main
        // thread paused.
        runMainUntil(() -> fragment.loadingDialog.isShowing());
        // While the worker thread deletes, the list under the RecyclerView changes only on the main
        // thread, together with its notification (the main thread runs nothing here).
        waitOffMain(() -> !a.exists() && !b.exists());
        // Waits a while longer with the main thread still paused. The count of 3 shows that the
        // list behind the adapter has not changed off the main thread.
        Thread.sleep(500);
        assertEquals(3, fragment.adapter.getItemCount());
        // Once the main thread runs again, the dialog closes and the list shrinks to the one
        // remaining file.
        waitFor(() -> !fragment.loadingDialog.isShowing());

        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(c.exists());
        assertEquals(Collections.singletonList("c.apk"), names());
    }

    @Test
    public void compressZipsTheSelectedFiles() throws Exception {
        apk(storage, "a.apk", 100);
        apk(storage, "b.apk", 100);
        start();
        select(0, 1);
        click(R.id.lout_compress);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_file_name)).setText("pack");
        dialog.findViewById(R.id.btn_ok).performClick();
        // The archive goes to a fixed folder under storage, named after the text typed in the
        // dialog.
        File zip = new File(storage, "APK提取器/压缩文件/pack.zip");
        waitFor(() -> zip.exists() && !fragment.loadingDialog.isShowing());

        List<String> entries = new ArrayList<>();
        try (ZipFile zipFile = new ZipFile(zip)) {
            zipFile.stream().forEach(e -> entries.add(e.getName()));
        }
        // Each entry sits under a folder named after the archive, so a.apk is stored as
        // "pack/a.apk".
        assertTrue(entries.toString(), entries.containsAll(Arrays.asList("pack/a.apk", "pack/b.apk")));
        // The temporary .ZIP folder is not left behind after compressing.
        assertFalse(new File(storage, "APK提取器/.ZIP").exists());
    }

    @Test
    public void aFailedZipSaysSoAndClosesTheDialogAndTheSelection() throws Exception {
        apk(storage, "a.apk", 100);
        start();
        // the compress folder was removed (e.g. by a cleaner) after the page opened
        new File(storage, "APK提取器/压缩文件").delete();
        select(0);
        click(R.id.lout_compress);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_file_name)).setText("pack");
        dialog.findViewById(R.id.btn_ok).performClick();
        // The failure is reported with a toast posted from the background work, so the wait ends
        // when any toast appears.
        waitFor(() -> ShadowToast.shownToastCount() > 0);

        assertEquals("压缩文件失败", ShadowToast.getTextOfLatestToast());
        assertFalse(fragment.loadingDialog.isShowing());
        // A failed zip also closes the loading dialog and ends selection mode.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.ll_bottom_option).getVisibility());
    }

    @Test
    public void favouriteIsStoredAndMarked() throws Exception {
        File game = apk(storage, "game.apk", 100);
        start();
        select(0);
        click(R.id.ll_favourite);

        // The favourite is stored by full path, and the row shows its favourite mark.
        assertEquals(Collections.singletonList(game.getPath()), PreferencesManager.getFavouriteList(activity));
        assertEquals(View.VISIBLE, row(0).itemView.findViewById(R.id.iv_fav_file).getVisibility());
    }

    @Test
    public void renameRenamesTheFileAndTellsTheBus() throws Exception {
        File game = apk(storage, "game.apk", 100);
        start();
        List<RenameEvent> events = new ArrayList<>();
        // Subscribes before the rename, so the event that carries the old file is captured.
        RxBus.getInstance().toObservable(RenameEvent.class).subscribe(events::add);
        select(0);
        chooseMore(R.id.menu_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_file_name)).setText("puzzle.apk");
        dialog.findViewById(R.id.btn_ok).performClick();
        // The rename's list update is posted, so the main looper is idled before the row is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertFalse(game.exists());
        assertTrue(new File(storage, "puzzle.apk").exists());
        assertEquals("puzzle.apk", rowName(0));
        assertEquals(game.getPath(), events.get(0).getOldFile().getPath());
    }

    @Test
    public void renameToAnotherExtensionAsksFirstThenClosesBothDialogs() throws Exception {
        apk(storage, "game.apk", 100);
        start();
        select(0);
        chooseMore(R.id.menu_rename);
        Dialog renameDialog = ShadowDialog.getLatestDialog();
        ((EditText) renameDialog.findViewById(R.id.edt_file_name)).setText("game.zip");
        renameDialog.findViewById(R.id.btn_ok).performClick();
        // Changing .apk to .zip opens a second, separate warning dialog instead of renaming at
        // once.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning != renameDialog && warning.isShowing());
        // Confirming the warning renames the file and closes both the warning and the rename
        // dialog.
        warning.findViewById(R.id.btn_ok).performClick();

        assertFalse(warning.isShowing());
        assertFalse(renameDialog.isShowing());
        assertTrue(new File(storage, "game.zip").exists());
    }

    @Test
    public void detailsShowNamePathAndSize() throws Exception {
        File game = apk(storage, "game.apk", 2048);
        start();
        select(0);
        chooseMore(R.id.menu_details);
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertEquals("game.apk", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(game.getPath(), ((TextView) dialog.findViewById(R.id.txt_path)).getText().toString());
        // The details show the full path and the same size text as the row.
        assertEquals("2.0 kB", ((TextView) dialog.findViewById(R.id.txt_file_size)).getText().toString());
    }

    @Test
    public void eachSortChoiceOrdersTheListAndIsKept() throws Exception {
        // Sizes 300, 100 and 200 and times 3e12, 1e12 and 2e12 ms give each criterion a distinct
        // order. The name order a, b, C ignores case; a plain code-point compare would put "C"
        // (67) before "a" (97).
        apk(storage, "b.apk", 300).setLastModified(3_000_000_000_000L);
        apk(storage, "a.apk", 100).setLastModified(1_000_000_000_000L);
        apk(storage, "C.apk", 200).setLastModified(2_000_000_000_000L);
        start();
        // The six choices are matched by index to the expected orders, and the stored sort type is
        // the index plus one, 1 to 6.
        int[] choices = {R.id.txt_sort_name_asc, R.id.txt_sort_name_desc, R.id.txt_sort_size_desc,
                R.id.txt_sort_size_asc, R.id.txt_sort_date_asc, R.id.txt_sort_date_desc};
        String[][] orders = {{"a.apk", "b.apk", "C.apk"}, {"C.apk", "b.apk", "a.apk"}, {"b.apk", "C.apk", "a.apk"},
                {"a.apk", "C.apk", "b.apk"}, {"a.apk", "C.apk", "b.apk"}, {"b.apk", "C.apk", "a.apk"}};
        for (int i = 0; i < choices.length; i++) {
            click(R.id.iv_more);
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_sort));
            // The sort menu item opens the bottom sheet through a transaction, which must run
            // before the sheet can be found among the fragments.
            activity.getSupportFragmentManager().executePendingTransactions();
            BottomSheetFragment sheet = null;
            // Takes the last BottomSheetFragment in the manager's list as the sheet just shown.
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof BottomSheetFragment) sheet = (BottomSheetFragment) f;
            }
            sheet.getView().findViewById(choices[i]).performClick();
            activity.getSupportFragmentManager().executePendingTransactions();

            assertEquals(Arrays.asList(orders[i]), names());
            assertEquals(i + 1, PreferencesManager.getSortType(activity));
        }
    }

    @Test
    public void withoutAllFilesAccessTheBannerAsksForItThenTheListLoads() throws Exception {
        apk(storage, "game.apk", 100);
        // The permission stays granted, but the app op set to IGNORED denies all-files access, so
        // the fragment shows its request banner instead of scanning.
        android.app.AppOpsManager ops = RuntimeEnvironment.getApplication().getSystemService(android.app.AppOpsManager.class);
        ops.setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        show();
        assertEquals(View.VISIBLE, fragment.llRequestPermission.getVisibility());

        // Tapping the lock shows a dialog, and its positive button sends the user to the system's
        // all-files-access settings.
        click(R.id.image_lock);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                shadowOf(activity).getNextStartedActivity().getAction());

        // With access now allowed, the next tap on the lock starts the scan.
        ops.setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        click(R.id.image_lock);
        assertNull(fragment.adapter); // the tap returns at once: the scan runs off the main thread
        waitFor(() -> fragment.adapter != null);
        // Once the list is loaded the banner is hidden and the row shows the file.
        assertEquals(View.GONE, fragment.llRequestPermission.getVisibility());
        assertEquals("game.apk", rowName(0));
    }
}
