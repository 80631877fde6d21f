/*
 * Checks that the boost and optimise buttons each record a "1" in the pharid preferences, under
 * booster and junk, and update the screen. After the boost, the button shows a blue drawable;
 * after optimising, the state text reads "done".
 */
package cn.dornera.extractor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.dornera.extractor.R;
import cn.dornera.extractor.fragment.PhoneBooster_Fragment;

@RunWith(RobolectricTestRunner.class)
public class BoostAndOptimizeTest {

    @Test
    public void boostButtonRecordsBoostAndTurnsBlue() {
        PhoneBoostActivity activity = Robolectric.buildActivity(PhoneBoostActivity.class).setup().get();
        activity.findViewById(R.id.optimizebutton).performClick();
        // Runs the click's posted work before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The default is "", so a key that was never written fails the check.
        assertEquals("1", activity.getSharedPreferences("pharid", Context.MODE_PRIVATE).getString("booster", ""));
        assertEquals(R.drawable.e_button_blue,
                shadowOf(PhoneBooster_Fragment.optimizebutton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void optimizeButtonRecordsOptimisation() {
        HomeOptimizeActivity activity = Robolectric.buildActivity(HomeOptimizeActivity.class).setup().get();
        activity.findViewById(R.id.btnOptimize).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1", activity.getSharedPreferences("pharid", Context.MODE_PRIVATE).getString("junk", ""));
        assertEquals(activity.getString(R.string.optimize_done),
                ((TextView) activity.findViewById(R.id.tvOptimizeState)).getText().toString());
    }
}
