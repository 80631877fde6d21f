/*
 * Checks that GifmakerPictureActivity refuses empty text with an input error and adds nothing.
 * Typed text must become one picture that is wider than tall, with the pixel next to its corner in
 * the app bar colour.
 */
package cn.dornera.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Native graphics make Robolectric really draw bitmaps, so getPixel returns the drawn colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifmakerPictureActivityTest {

    @Before
    public void resetSingleton() {
        AppPreferences.instance = null;
    }

    @Test
    public void typedTextBecomesAPictureAndEmptyTextIsRefused() {
        GifmakerPictureActivity activity = Robolectric.buildActivity(GifmakerPictureActivity.class).setup().get();
        activity.fab.performClick();
        assertEquals(activity.getString(R.string.请输入文字), activity.textInputLayout.getError().toString());
        assertEquals(0, activity.rv.getAdapter().getItemCount());

        activity.textInputEditText.setText("你好");
        activity.fab.performClick();
        // Runs the work the click posted to the main thread before the list is checked.
        ShadowLooper.idleMainLooper();
        activity.rv.measure(0, 0);
        activity.rv.layout(0, 0, 480, 800);
        assertEquals(1, activity.rv.getAdapter().getItemCount());
        ImageView picture = (ImageView) activity.rv.getChildAt(0);
        BitmapDrawable drawable = (BitmapDrawable) picture.getDrawable();
        assertTrue(drawable.getBitmap().getWidth() > drawable.getBitmap().getHeight());
        // Pixel (1, 1), next to the corner, must be the app bar colour.
        assertEquals(activity.getResources().getColor(R.color.appbarColor), drawable.getBitmap().getPixel(1, 1));
    }
}
