/*
 * SgameActivity loads a hero list into rv and an item list into rv1 from the test server. The test
 * waits until both adapters are set, then checks the counts and the third item's row.
 */
package cn.dornera.extractor;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import backend.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SgameActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheHeroesAndTheItems() throws Exception {
        SgameActivity activity = Robolectric.buildActivity(SgameActivity.class).setup().get();
        // The adapters are only set once the server's answers arrive.
        backend.await(() -> activity.rv.getAdapter() != null && activity.rv1.getAdapter() != null);
        assertEquals(6, activity.rv.getAdapter().getItemCount());
        assertEquals(4, activity.rv1.getAdapter().getItemCount());
        // Rows exist only after measure and layout; a height of 2000 fits all four items.
        activity.rv1.measure(0, 0);
        activity.rv1.layout(0, 0, 480, 2000);
        // Child 2 is the third item: text1 holds its name and text2 its number.
        assertEquals("神速之靴", ((TextView) activity.rv1.getChildAt(2).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("710", ((TextView) activity.rv1.getChildAt(2).findViewById(android.R.id.text2)).getText().toString());
    }
}
