/*
 * Checks that AdBlockFilter flags an ad-serving URL and lets an ordinary video page through.
 */
package app.blocking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdBlockFilterTest {

    @Test
    public void matchesAnAdUrlAndNotAPage() {
        // The filter is handed the Robolectric application as its context on each call.
        assertTrue(AdBlockFilter.isAdUrl(RuntimeEnvironment.getApplication(), "https://googleads.g.doubleclick.net/pagead/ads?id=1"));
        assertFalse(AdBlockFilter.isAdUrl(RuntimeEnvironment.getApplication(), "https://www.douyin.com/video/7012345"));
    }
}
