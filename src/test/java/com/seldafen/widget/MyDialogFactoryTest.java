/*
 * Builds a common dialog through MyDialogFactory with no left text and a right button labelled 确认.
 * It checks that the left button is hidden, and that tapping the right button runs its listener
 * once and dismisses the dialog.
 */
package com.seldafen.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.seldafen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Confirm dialogs: an empty button is hidden; a tap closes the dialog and runs its action. */
@RunWith(RobolectricTestRunner.class)
public class MyDialogFactoryTest {

    @Test
    public void tapClosesDialogAndRunsAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] confirmed = {0};
        // The left-button text and its listener are passed as null, which is what leaves btn_left
        // GONE below.
        Dialog dialog = MyDialogFactory.getDialogFactory().showCommonDialog(activity, "解绑成功", null, "确认",
                null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmed[0]++;
                    }
                }, 0, 0);

        assertEquals(View.GONE, dialog.findViewById(R.id.btn_left).getVisibility());
        dialog.findViewById(R.id.btn_right).performClick();
        // Exactly one run: the tap must call the listener once, not twice.
        assertEquals(1, confirmed[0]);
        // The same tap that ran the action also dismissed the dialog.
        assertFalse(dialog.isShowing());
    }
}
