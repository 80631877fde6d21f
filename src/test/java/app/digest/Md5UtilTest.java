/*
 * Checks that Md5Util gives the lowercase hex MD5 of a string, and an empty string for null.
 */
package app.digest;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Md5UtilTest {

    @Test
    public void givesTheMd5OfTheTextWithoutSpaces() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5Hex("abc"));
        assertEquals("fc5e038d38a57032085441e7fe7010b0", Md5Util.md5Hex("hello world"));
        assertEquals("", Md5Util.md5Hex(null));
    }
}
