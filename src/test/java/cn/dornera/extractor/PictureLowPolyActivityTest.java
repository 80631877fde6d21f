/*
 * Tests for PictureLowPolyActivity, which shows a picture picked through ACTION_GET_CONTENT and
 * then has TriangulationThread redraw it as triangles filled with flat colour. A DialogHolder
 * progress dialog is open while a run lasts, and awaitDrawn waits for it to close. Native graphics
 * mode makes Bitmap pixels real, so the result can be checked pixel by pixel.
 */
package cn.dornera.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import app.braretia.TriangulationThread;
import app.util.AppPreferences;

import common.DialogHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureLowPolyActivityTest {

    @Before
    public void resetSingleton() {
        // Drops the shared preferences instance so each test builds it on its own Application.
        AppPreferences.instance = null;
    }

    @Test
    @Config(qualifiers = "w2000dp-h500dp") // wider than the fixed super triangle once held
    public void pickedPictureIsRedrawnAsFlatTriangles() throws Exception {
        // setup() runs the activity through create, start and resume before the picker button is
        // tapped.
        PictureLowPolyActivity activity = Robolectric.buildActivity(PictureLowPolyActivity.class).setup().get();
        // The fab starts the picture picker.
        activity.fab.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A gradient: every column has its own colour.
        Bitmap gradient = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 256; x++) {
            for (int y = 0; y < 256; y++) {
                // Red is x, green is 255 - x and blue is y, so any two side-by-side pixels differ;
                // for example, (10, 5) and (9, 5) differ in red and green.
                gradient.setPixel(x, y, Color.rgb(x, 255 - x, y));
            }
        }
        File file = new File(activity.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            gradient.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the saved file back as the picker's result.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Before the triangulation runs, the picture is shown unchanged.
        assertEquals(gradient.getPixel(100, 100), ((BitmapDrawable) activity.img.getDrawable()).getBitmap().getPixel(100, 100));

        // Runs the posted start of the triangulation.
        ShadowLooper.idleMainLooper();
        awaitDrawn();
        Bitmap lowPoly = ((BitmapDrawable) activity.img.getDrawable()).getBitmap();
        // Each triangle is filled with one colour: many pixels repeat their left neighbour,
        // where in the gradient none did.
        int repeats = 0, pixels = 0;
        Set<Integer> colours = new HashSet<>();
        for (int y = 0; y < lowPoly.getHeight(); y++) {
            // x starts at 1 so each pixel has a left neighbour; each row adds width - 1 compared
            // pairs to pixels.
            for (int x = 1; x < lowPoly.getWidth(); x++, pixels++) {
                colours.add(lowPoly.getPixel(x, y));
                if (lowPoly.getPixel(x, y) == lowPoly.getPixel(x - 1, y)) repeats++;
            }
        }
        // More than a quarter of the pairs must repeat; a 256 by 256 result has 65280 pairs and so
        // needs more than 16320 repeats.
        assertTrue("repeats " + repeats + " of " + pixels, repeats * 4 > pixels);
        // Rules out a picture filled with one colour.
        assertTrue(colours.size() > 10);
    }

    @Test
    public void aSecondRunRedrawsTheShownResult() throws Exception {
        PictureLowPolyActivity activity = Robolectric.buildActivity(PictureLowPolyActivity.class).setup().get();
        // A 2 by 2 picture of four colours is the starting image.
        activity.img.setImageBitmap(Bitmap.createBitmap(new int[]{Color.RED, Color.GREEN, Color.BLUE, Color.WHITE}, 2, 2, Bitmap.Config.ARGB_8888));
        // The second run starts from the first run's result.
        for (int run = 0; run < 2; run++) {
            // As the screen starts it: on the UI thread, once img is laid out.
            activity.img.post(() -> {
                DialogHolder.showLoading(activity);
                new TriangulationThread(activity).start();
            });
            ShadowLooper.idleMainLooper();
            awaitDrawn();
        }
        Bitmap shown = ((BitmapDrawable) activity.img.getDrawable()).getBitmap();
        // The shown bitmap must still be usable after the second run.
        assertFalse(shown.isRecycled());
    }

    private static void awaitDrawn() throws InterruptedException {
        // The dialog must be open first, otherwise the loop below would end at once without any
        // run having started.
        assertTrue(DialogHolder.progressDialog.isShowing());
        // Sixty seconds of real time at most; the last assert fails if the run is still going.
        long end = System.currentTimeMillis() + 60_000;
        while (DialogHolder.progressDialog.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Idling lets the thread's posted result and the dialog's dismissal run on the main
            // looper.
            ShadowLooper.idleMainLooper();
        }
        assertFalse(DialogHolder.progressDialog.isShowing());
    }
}
