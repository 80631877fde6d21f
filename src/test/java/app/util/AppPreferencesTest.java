/*
 * Checks that the saved ad-load date counts as stale on a fresh preferences instance and stops
 * being stale once saveLastAdLoadDate has run.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Before
    public void resetSingleton() {
        // Forces getInstance to build a new instance for this test's Application.
        AppPreferences.instance = null;
    }

    @Test
    public void adLoadDateIsStaleUntilSavedToday() {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(prefs.isLastAdLoadDateStale());
        prefs.saveLastAdLoadDate();
        assertFalse(prefs.isLastAdLoadDateStale());
    }
}
