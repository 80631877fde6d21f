/*
 * Checks what happens after an activity finishes and is destroyed while a DialogManager dialog is
 * still showing. The next activity's showDialog must then build a dialog on that new activity.
 */
package app.util;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

    @Test
    public void theNextActivityGetsItsOwnDialogAfterTheFirstFinishedWithItsDialogUp() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        DialogManager.showDialog(first.get(), "");
        first.get().finish();
        first.pause().stop().destroy();

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        DialogManager.showDialog(next, "");
        // The static dialog's context must wrap the new activity, not the destroyed one.
        assertSame(next, ((ContextWrapper) DialogManager.dialog.getContext()).getBaseContext());
        assertTrue(DialogManager.dialog.isShowing());
        // Leaves the static dialog dismissed for later tests.
        DialogManager.dismissDialog();
    }
}
