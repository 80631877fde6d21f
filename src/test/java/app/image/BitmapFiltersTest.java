/*
 * Runs the fade and saturation filters on a single half-transparent pixel and compares the output
 * channel by channel within a small tolerance. Native graphics mode makes Robolectric compute real
 * pixels.
 */
package app.image;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapFiltersTest {

    @Test
    public void aTranslucentPixelKeepsItsAlphaAndTakesOnlyTheFilteredColour() {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, Color.argb(128, 200, 100, 50));

        // Fade 40 raises each colour channel by 40, so 200, 100 and 50 become 240, 140 and 90,
        // while alpha 128 is kept.
        assertColour(Color.argb(128, 240, 140, 90), BitmapFilters.applyFade(bitmap, 40).getPixel(0, 0));
        // grey level 0.213 * 200 + 0.715 * 100 + 0.072 * 50 = 117.7
        assertColour(Color.argb(128, 118, 118, 118), BitmapFilters.applySaturation(bitmap, 0f).getPixel(0, 0));
    }

    /** Each channel within 2, as a translucent pixel is stored premultiplied. */
    private static void assertColour(int expected, int actual) {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        // Alpha is compared as well, since the filters must leave it unchanged.
        assertEquals(message, Color.alpha(expected), Color.alpha(actual), 2);
        assertEquals(message, Color.red(expected), Color.red(actual), 2);
        assertEquals(message, Color.green(expected), Color.green(actual), 2);
        assertEquals(message, Color.blue(expected), Color.blue(actual), 2);
    }
}
