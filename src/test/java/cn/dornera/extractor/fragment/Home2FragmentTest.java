/*
 * Opens MainActivity and finds the tools page through its RecyclerView. The test switches the list
 * between list and grid style through the "ym" preference, then lays out every tool entry. It
 * checks each entry's title and that tapping it starts the matching screen class, which then
 * builds and shows. The titles and screens arrays of Home2Fragment are read by index in parallel.
 */
package cn.dornera.extractor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppPreferences;

import cn.dornera.extractor.MainActivity;
import cn.dornera.extractor.R;

import backend.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Home2FragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void resetSingleton() {
        // Clears the preferences singleton so the "ym" value written below is read afresh and not
        // cached from another test.
        AppPreferences.instance = null;
    }

    @Test
    public void listsTheToolsInGridOrListStyleAndEachEntryOpensItsScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A "ym" value of 2 gives a plain linear list, and 1 gives a grid once updateData runs.
        app.getSharedPreferences("ym", Context.MODE_PRIVATE).edit().putInt("ym", 2).commit();
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-thread work so the pager's page and its list are attached before the
        // lookup.
        ShadowLooper.idleMainLooper();
        RecyclerView rv = host.viewPager.findViewById(R.id.rv);
        // findFragment walks up from the view to the fragment that owns it.
        Home2Fragment page = androidx.fragment.app.FragmentManager.findFragment(rv);
        assertTrue(rv.getLayoutManager() instanceof LinearLayoutManager);
        assertTrue(!(rv.getLayoutManager() instanceof GridLayoutManager));

        app.getSharedPreferences("ym", Context.MODE_PRIVATE).edit().putInt("ym", 1).commit();
        page.updateData();
        assertTrue(rv.getLayoutManager() instanceof GridLayoutManager);

        rv.measure(0, 0);
        // A 10000 pixel tall layout makes every entry a child, so the child count must equal the
        // number of screens.
        rv.layout(0, 0, 1080, 10000);
        assertEquals(Home2Fragment.screens.length, rv.getChildCount());
        for (int i = 0; i < rv.getChildCount(); i++) {
            assertEquals(host.getString(Home2Fragment.titles[i]),
                    ((TextView) rv.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
            rv.getChildAt(i).performClick();
            // Each click starts exactly one activity, and getNextStartedActivity removes it before
            // the next entry.
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(Home2Fragment.screens[i].getName(), started.getComponent().getClassName());
            // Builds the started screen from that same intent and checks that its window is shown.
            Activity screen = Robolectric.buildActivity(Home2Fragment.screens[i].asSubclass(Activity.class), started).setup().get();
            assertTrue(screen.getWindow().getDecorView().isShown());
        }
    }
}
