/*
 * SmallDigitActivity writes a typed number in capital numerals, in a money form (button1) or a
 * plain form (button2), shows the result in a card and can copy it. The static toCapital(text,
 * money) does the conversion; it returns null for a number that is too large.
 */
package cn.dornera.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallDigitActivityTest {

    @Before
    public void resetSingleton() {
        // Drops the shared preferences instance so each test builds it on its own Application.
        AppPreferences.instance = null;
    }

    @Test
    public void typedNumberBecomesCapitalNumeralsInBothFormsAndCopies() {
        SmallDigitActivity activity = Robolectric.buildActivity(SmallDigitActivity.class).setup().get();
        activity.textInputEditText.setText("1024.5");

        // In the money form, 1024.5 gets the yuan and jiao units; in the plain form (button2), the
        // decimal point is spelled out.
        activity.button1.performClick();
        assertEquals("壹仟零贰拾肆元伍角", activity.textView.getText().toString());
        assertEquals(View.VISIBLE, activity.card.getVisibility());
        activity.button2.performClick();
        assertEquals("壹仟零贰拾肆点伍", activity.textView.getText().toString());

        // Copy takes whatever form is shown last, here the plain one.
        activity.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("壹仟零贰拾肆点伍", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Input that is not a number sets an error rather than a result.
        activity.textInputEditText.setText("12a");
        activity.button1.performClick();
        assertEquals(activity.getString(R.string.请输入数字), activity.textInputLayout.getError().toString());
    }

    @Test
    public void zerosAndGroupsFollowTheWritingRules() {
        // Runs of zeros inside a number are written once: 100010 has one zero between the
        // ten-thousand group and the tens.
        assertEquals("壹拾万零壹拾", SmallDigitActivity.toCapital("100010", false));
        assertEquals("壹亿零壹", SmallDigitActivity.toCapital("100000001", false));
        // A whole amount in the money form ends with the mark that says nothing follows.
        assertEquals("贰仟万零壹仟元整", SmallDigitActivity.toCapital("20001000", true));
        assertEquals("壹拾元零伍分", SmallDigitActivity.toCapital("10.05", true));
        // In the money form, a zero integer part is left out; in the plain form, -0.07 keeps the
        // zero and a minus word.
        assertEquals("伍角", SmallDigitActivity.toCapital("0.5", true));
        assertEquals("负零点零柒", SmallDigitActivity.toCapital("-0.07", false));
        // Twelve digits are still converted; thirteen give null.
        assertNotNull(SmallDigitActivity.toCapital("999999999999", false));
        assertNull(SmallDigitActivity.toCapital("1000000000000", false));
    }
}
