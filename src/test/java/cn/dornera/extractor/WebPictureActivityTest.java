/*
 * WebPictureActivity is pointed at a gallery page on the test server and lists that page's
 * pictures in rv. The test checks that three rows appear and that the third loads a picture 32
 * pixels wide.
 */
package cn.dornera.extractor;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import backend.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPictureActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsEveryPictureOfTheTypedPage() throws Exception {
        WebPictureActivity activity = Robolectric.buildActivity(WebPictureActivity.class).setup().get();
        // The page address is built from the test server's base URL.
        activity.textInputEditText.setText(backend.server.url + "pages/gallery.html");
        activity.fab.performClick();
        backend.await(() -> activity.rv.getAdapter() != null);
        // Rows exist only after measure and layout.
        activity.rv.measure(0, 0);
        activity.rv.layout(0, 0, 480, 2000);
        assertEquals(3, activity.rv.getChildCount());
        // Each picture loads after its row exists, so the test waits for a drawable separately.
        backend.await(() -> ((ImageView) activity.rv.getChildAt(2)).getDrawable() != null);
        assertEquals(32, ((ImageView) activity.rv.getChildAt(2)).getDrawable().getIntrinsicWidth());
    }
}
