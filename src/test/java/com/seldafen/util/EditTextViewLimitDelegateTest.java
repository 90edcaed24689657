/*
 * Attaches EditTextViewLimitDelegate to a plain EditText with a limit of 5, then sets text twice.
 * The listener must report the characters left after each change, and text over the limit must be
 * cut back to the limit.
 */
package com.seldafen.util;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The length limit the feedback and description boxes use: counts down and cuts at the limit. */
@RunWith(RobolectricTestRunner.class)
public class EditTextViewLimitDelegateTest {

    @Test
    public void reportsRemainingAndCutsAtLimit() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        // Starts at -1 so a listener that never ran fails the first check.
        final int[] remained = {-1};
        EditTextViewLimitDelegate.attach(new EditTextViewLimitDelegate.Listener() {
            @Override
            public void updateLimitedStringCount(int r) {
                remained[0] = r;
            }
        }, edit, 5);

        edit.setText("abc");
        // Three characters against a limit of 5 leave 2.
        assertEquals(2, remained[0]);

        edit.setText("abcdefgh");
        // Eight characters are cut to the first five, and 0 remain.
        assertEquals("abcde", edit.getText().toString());
        assertEquals(0, remained[0]);
    }
}
