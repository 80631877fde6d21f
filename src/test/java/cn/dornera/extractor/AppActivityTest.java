/*
 * Checks that AppActivity lists the apps the test backend returns, and that tapping one starts a
 * VIEW intent for that app's page.
 */
package cn.dornera.extractor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import backend.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheAppsAndOpensTheTappedOnesPage() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The list adapter is only set after the backend answers.
        backend.await(() -> activity.rv.getAdapter() != null);
        activity.rv.measure(0, 0);
        // A 2000-pixel-tall layout leaves room for all three rows to be created.
        activity.rv.layout(0, 0, 480, 2000);
        assertEquals(3, activity.rv.getChildCount());
        assertEquals("极简笔记", ((TextView) activity.rv.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());

        activity.rv.getChildAt(1).performClick();
        // Robolectric records the started intent rather than launching it, and
        // getNextStartedActivity returns it.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://app.example/notes", page.getDataString());
    }
}
