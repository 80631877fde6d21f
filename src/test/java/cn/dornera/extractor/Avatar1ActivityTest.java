/*
 * Checks that Avatar1Activity shows the four avatar pictures the test backend lists, and that each
 * one ends up with a loaded drawable.
 */
package cn.dornera.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import backend.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Avatar1ActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheServersAvatarPictures() throws Exception {
        Avatar1Activity activity = Robolectric.buildActivity(Avatar1Activity.class).setup().get();
        backend.await(() -> activity.rv.getAdapter() != null);
        activity.rv.measure(0, 0);
        // The layout is tall enough for all four pictures to get views.
        activity.rv.layout(0, 0, 480, 2000);
        assertEquals(4, activity.rv.getChildCount());
        for (int i = 0; i < 4; i++) {
            ImageView picture = (ImageView) activity.rv.getChildAt(i);
            // Pictures load separately from the list, so each one is awaited on its own.
            backend.await(() -> picture.getDrawable() != null);
            assertNotNull(picture.getDrawable());
        }
    }
}
