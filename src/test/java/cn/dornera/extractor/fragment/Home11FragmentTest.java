/*
 * Checks the home page: its user and system app tabs and its card for extracted installers. Each
 * test installs a user app and a system app, then adds a fresh home fragment to a new activity.
 * Lists are read through the child fragment that is visible at that moment. Switching tabs hides
 * the other child list rather than removing it.
 */
package cn.dornera.extractor.fragment;

import static cn.dornera.extractor.fragment.ApplicationFragmentsTest.install;
import static cn.dornera.extractor.fragment.ApplicationFragmentsTest.names;
import static cn.dornera.extractor.fragment.ApkFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

import app.util2.DialogManager;
import cn.dornera.extractor.R;

/** The home page: the extracted-installers card and the user and system app tabs. */
@RunWith(RobolectricTestRunner.class)
public class Home11FragmentTest {

    @Before
    public void setUp() throws Exception {
        // Clears the static dialog left by any earlier test.
        DialogManager.dialog = null;
        install("com.example.notes", "Notes", "2.1", false);
        install("com.android.calculator", "Calculator", "14", true);
    }

    private Home11Fragment showHome() {
        // Each call builds its own activity, so the fragment always starts on tab 0.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        Home11Fragment home = new Home11Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return home;
    }

    private RecyclerView shownList(Home11Fragment home) {
        // Tab children stay added when hidden, so the first visible one is the list on screen.
        for (androidx.fragment.app.Fragment list : home.getChildFragmentManager().getFragments()) {
            if (list.isVisible()) return list.getView().findViewById(R.id.rv);
        }
        throw new AssertionError("no list shown");
    }

    @Test
    public void listsUserAppsAndSystemAppsOnTheirTabs() throws Exception {
        Home11Fragment home = showHome();
        List<String> user = names(shownList(home));
        assertTrue(user.contains("Notes"));
        assertFalse(user.contains("Calculator"));
        View notes = shownList(home).getChildAt(user.indexOf("Notes"));
        // The second line of a row shows the version prefixed with "V ".
        assertEquals("V 2.1", ((TextView) notes.findViewById(R.id.packagename)).getText().toString());

        TabLayout tabs = home.getView().findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        // The system list is added as a child fragment tagged "1" once its tab is selected.
        waitFor(() -> home.getChildFragmentManager().findFragmentByTag("1") != null);
        List<String> system = names(shownList(home));
        assertTrue(system.contains("Calculator"));
        assertFalse(system.contains("Notes"));

        tabs.getTabAt(0).select();
        // Going back hides fragment "1" instead of removing it, so findFragmentByTag keeps finding
        // it.
        waitFor(() -> home.getChildFragmentManager().findFragmentByTag("1").isHidden());
        assertTrue(names(shownList(home)).contains("Notes"));
    }

    @Test
    public void cardCountsUpToTheSizeOfTheExtractedInstallers() throws Exception {
        // Same folder as INSTALLERS, so the card measures the files that extraction writes.
        File folder = new File(Environment.getExternalStorageDirectory(), "apk1提取器/应用管理/安装包");
        folder.mkdirs();
        try (RandomAccessFile apk = new RandomAccessFile(new File(folder, "Notes-2.1.apk"), "rw")) {
            // Sets the length without writing data: 3 * 1024 * 1024 = 3145728 bytes.
            apk.setLength(3 * 1024 * 1024);
        }
        Home11Fragment home = showHome();
        TextView size = home.getView().findViewById(R.id.tv_size);
        // The size is counted off the main thread, so the test waits for it. 3145728 bytes should
        // read "3MB", and the progress bar should read 3.
        waitFor(() -> size.getText().toString().equals("3MB"));
        assertEquals(3, ((android.widget.ProgressBar) home.getView().findViewById(R.id.progress_bar)).getProgress());
    }
}
