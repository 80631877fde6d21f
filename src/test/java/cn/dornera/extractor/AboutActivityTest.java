/*
 * Starts AboutActivity under the manifest's Application and checks the toolbar title and the
 * version text. It then checks that the toolbar's back arrow finishes the activity.
 */
package cn.dornera.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Before
    public void resetSingleton() {
        AppPreferences.instance = null;
    }

    @Test
    public void showsTitleAndVersionAndGoesBackFromTheArrow() {
        // Fails early if Robolectric did not use the app's own Application class from the
        // manifest.
        assertTrue(RuntimeEnvironment.getApplication() instanceof cn.dornera.extractor.base.Application);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("关于我们", toolbar.getTitle().toString());
        assertEquals("1.8.3", ((TextView) activity.findViewById(R.id.tv_app_version)).getText().toString());

        // The arrow is found as an ImageButton child of the toolbar rather than by id; clicking it
        // must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
