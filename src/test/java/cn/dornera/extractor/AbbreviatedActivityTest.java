/*
 * Exercises AbbreviatedActivity against the test backend. An empty input is refused with an error.
 * A known abbreviation lists the server's guesses as buttons that copy their text on a long click.
 * An unknown abbreviation clears the list.
 */
package cn.dornera.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import backend.BackendRule;

import common.DialogHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbbreviatedActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheServersGuessesAsButtonsAndRefusesAnEmptyInput() throws Exception {
        AbbreviatedActivity activity = Robolectric.buildActivity(AbbreviatedActivity.class).setup().get();
        // Nothing has been typed yet, so the click only sets the input error.
        activity.fab.performClick();
        assertEquals(activity.getString(R.string.请输入缩写内容), activity.textInputLayout.getError().toString());
        activity.textInputEditText.setText("y");
        assertFalse(activity.textInputLayout.isErrorEnabled());

        activity.textInputEditText.setText("yyds");
        activity.fab.performClick();
        // The adapter is set once the answer arrives on the main looper.
        backend.await(() -> activity.rv.getAdapter() != null);
        // Measuring and laying out makes the RecyclerView create its row views, which
        // getChildCount then counts.
        activity.rv.measure(0, 0);
        activity.rv.layout(0, 0, 480, 800);
        assertEquals(2, activity.rv.getChildCount());
        TextView second = activity.rv.getChildAt(1).findViewById(R.id.button1);
        assertEquals("永远单身", second.getText().toString());

        second.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("永远单身", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // a word the service does not know: no guesses, and the earlier ones are gone
        activity.textInputEditText.setText("qqqq");
        activity.fab.performClick();
        // The adapter already exists from the first answer, so the wait is on the dialog closing
        // instead.
        backend.await(() -> !DialogHolder.isShowing(activity));
        activity.rv.measure(0, 0);
        activity.rv.layout(0, 0, 480, 800);
        assertEquals(0, activity.rv.getChildCount());
    }
}
