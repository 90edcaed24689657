/*
 * Checks the title bar rule of BaseActivity with a small subclass that builds a SystemTitle in
 * code. The first screen opens the second through startActivityBase, and the test adds only the
 * new title to the captured intent. The second screen's back button must then show the first
 * screen's title, and tapping it must finish the second screen.
 */
package com.seldafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.seldafen.R;
import com.seldafen.widget.SystemTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The title bar rule: the next screen's back button names the screen that opened it. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Gives the SystemTitle the system_title id so both BaseActivity's code and the test can find
     * it. The title is decoded from the intent's title extra, with the inherited backClickListener
     * passed for the back button.
     */
    public static class TitledActivity extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            SystemTitle title = new SystemTitle(this);
            title.setId(R.id.system_title);
            setContentView(title);
            decodeSystemTitle(getIntent().getStringExtra("title"), backClickListener);
        }
    }

    @Test
    public void backButtonShowsOpenerTitleAndCloses() {
        TitledActivity first = Robolectric.buildActivity(TitledActivity.class,
                new Intent().putExtra("title", "病历")).setup().get();
        first.startActivityBase(TitledActivity.class, null);
        Intent next = shadowOf(first).getNextStartedActivity();
        // The title is put on the captured intent before the second screen is built from it, since
        // decodeSystemTitle reads it in onCreate.
        next.putExtra("title", "处方详情");

        TitledActivity second = Robolectric.buildActivity(TitledActivity.class, next).setup().get();
        TextView back = (TextView) second.findViewById(R.id.title_left);
        // The test never sets this text. The opener's title 病历 can only arrive through what
        // startActivityBase put in the intent.
        assertEquals("病历", back.getText().toString());
        assertEquals("处方详情", ((SystemTitle) second.findViewById(R.id.system_title)).getTitle());

        back.performClick();
        // The back button closes the screen it sits on.
        assertTrue(second.isFinishing());
    }
}
