/*
 * Tests SearchActivity's filtering over installed apps, with two user apps and two system apps
 * installed through ApplicationFragmentsTest.install. The screen keeps the user list in the
 * fragment tagged "0" and the system list in the one tagged "1", and names reads the app names a
 * list shows. A query typed before a list exists must be applied to that list once it is created.
 */
package cn.dornera.extractor;

import static cn.dornera.extractor.fragment.ApplicationFragmentsTest.install;
import static cn.dornera.extractor.fragment.ApplicationFragmentsTest.names;
import static cn.dornera.extractor.fragment.ApkFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import app.util2.DialogManager;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clears the dialog that a previous test left in the shared static field.
        DialogManager.dialog = null;
        install("com.example.notes", "Notes", "2.1", false);
        install("com.example.maps", "Maps", "7.0", false);
        // The last argument puts the package in the system list, as tab 1's result shows.
        install("com.android.calculator", "Calculator", "14", true);
        install("com.android.camera", "Camera", "14", true);
    }

    private RecyclerView list(SearchActivity activity, String tag) {
        Fragment list = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Each list fragment shows its apps in the RecyclerView with id rv.
        return list.getView().findViewById(R.id.rv);
    }

    @Test
    public void typingNarrowsTheListToMatchingNamesAndAnEmptyQueryShowsAll() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.et_search);
        // Matching ignores case: "NOT" finds "Notes".
        search.setText("NOT"); // while the user list may still be loading
        assertEquals(Collections.singletonList("Notes"), names(list(activity, "0")));
        search.setText("");
        // containsAll, because other user apps may also be listed.
        assertTrue(names(list(activity, "0")).containsAll(List.of("Notes", "Maps")));

        // Typed before the system list exists: it is narrowed when its tab is first chosen.
        search.setText("calc");
        // "calc" matches no user app, so the user list is empty.
        assertEquals(Collections.emptyList(), names(list(activity, "0")));
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The system list fragment is only created when its tab is first selected.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("1") != null);
        assertEquals(Collections.singletonList("Calculator"), names(list(activity, "1")));
    }
}
